/*
 * Fetches the download address for one issue. After a connectivity check it starts from the shared
 * RequestParams fields, adds the issue id and the current user's token, and posts them as a JSON
 * body through a Retrofit service from ApiClient. The parsed DownloadUrl, or an error, goes back
 * through the caller's callback.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.DownloadUrl;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * DownloadContract 的 Model 层实现：下载地址获取
 * MVP pattern
 */

public class DownloadUrlModel implements DownloadContract {

    @Override
    public void loadDownloadUrl(final ApiCallback<DownloadUrl> callback, int id) {
        // When the device is offline, onError fires at once and no request is built or sent.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("issueId", id);
            jo.put("token", UserManager.getInstance().getToken());

            // 调用接口获取下载地址
            ApiClient.getInstance().createService(IssueDownloadApi.class).getDownloadUrl(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<DownloadUrl>() {
                @Override
                public void onResponse(Call<DownloadUrl> call, Response<DownloadUrl> resp) {
                    // Retrofit calls onResponse for every HTTP status, and body() is null for a
                    // non-2xx reply, so the caller can receive null here.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<DownloadUrl> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // An exception while building the JSON or the service reaches the caller as onSuccess
            // with null, not as onError.
            callback.onSuccess(null);
        }
    }

    @Override
    public void cancel() {

    }
}
