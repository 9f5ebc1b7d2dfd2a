/*
 * Loads one page of items for an app page and reports it to an ApiCallback. With no network it
 * calls onError at once and sends nothing; otherwise it adds appPageId, pageNo and pageSize to the
 * base JSON from RequestParams and enqueues an asynchronous Retrofit call through PageDetailApi,
 * forwarding the body or the failure.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 按页面分页加载内容的model类
 */
public class AppPageModel implements PageSearchContract{

    @Override
    public void cancel() {

    }

    @Override
    public void searchPages(final ApiCallback<Page> callback, final int appPageId, int pageNo) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
        } else {
            try {
                JSONObject requestParams = RequestParams.buildRequestParams();
                requestParams.put("appPageId", appPageId);
                requestParams.put("pageNo", pageNo);
                // Page size is fixed at 20 whatever pageNo is; pageNo is sent as given, with no
                // range check.
                requestParams.put("pageSize", 20);
                Call<Page> pageDetail = ApiClient.getInstance().createService(PageDetailApi.class).getPageDetail(RequestParams.buildJsonBody(requestParams.toString()));
                pageDetail.enqueue(new Callback<Page>() {
                    @Override
                    public void onResponse(Call<Page> call, Response<Page> response) {
                        // Retrofit calls onResponse for any HTTP status, and body() is null for a
                        // non-2xx one, so onSuccess can receive null.
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<Page> call, Throwable t) {
                        callback.onError();
                    }
                });
            } catch (Exception e) {
                // An exception while building the request is reported as onSuccess(null), not
                // onError.
                callback.onSuccess(null);
            }
        }
    }
}
