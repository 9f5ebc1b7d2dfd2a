/*
 * Loads one page of a category's list and reports it to an ApiCallback. With no network it calls
 * onError right away; otherwise it sends the base params plus pageSize, pageNum and categoryId
 * through BlogListApi.getBlogList as an asynchronous Retrofit call.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 按分类分页加载列表的model类
 */
public class CategoryPageModel implements PageListContract{

    @Override
    public void cancel() {

    }

    @Override
    public void loadPageList(final ApiCallback<Page> callback, final int categoryId, int pageNum) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
        } else {
            try {
                JSONObject requestParams = RequestParams.buildRequestParams();
                // Page size is fixed at 20; pageNum is sent as given, with no range check.
                requestParams.put("pageSize", 20);
                requestParams.put("pageNum", pageNum);
                requestParams.put("categoryId", categoryId);
                Call<Page> blogList = ApiClient.getInstance().createService(BlogListApi.class).getBlogList(RequestParams.buildJsonBody(requestParams.toString()));
                blogList.enqueue(new Callback<Page>() {
                    @Override
                    public void onResponse(Call<Page> call, Response<Page> response) {
                        // A non-2xx response also lands here, with a null body.
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<Page> call, Throwable t) {
                        callback.onError();
                    }
                });
            } catch (Exception e) {
                // An exception while building the request becomes onSuccess(null).
                callback.onSuccess(null);
            }
        }
    }
}
