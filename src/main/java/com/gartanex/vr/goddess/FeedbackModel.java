/*
 * Submits user feedback. After a connectivity check it adds contact, title and description to the
 * shared request fields and posts them as JSON to the feedback service. The server's UniResult, or
 * an error, goes back through the callback. Unlike most requests in these models, no user token is
 * sent.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FeedbackContract 的 Model 层实现：意见反馈
 * MVP pattern
 */

public class FeedbackModel implements FeedbackContract {

    @Override
    public void submitFeedback(final ApiCallback<UniResult> callback,
                               String contact, String title, String desc) {
        // When the device is offline, onError fires and nothing is sent.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            // Android's JSONObject.put drops the key when the value is null, so a null contact,
            // title or desc is left out of the body.
            jo.put("contact", contact);
            jo.put("title", title);
            jo.put("desc", desc);

            // 调用接口提交反馈
            ApiClient.getInstance().createService(FeedbackApi.class).submitFeedback(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<UniResult>() {
                @Override
                public void onResponse(Call<UniResult> call, Response<UniResult> resp) {
                    // A non-2xx reply still lands here, with a null body.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<UniResult> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // A failure while building the request reaches the caller as a null success.
            callback.onSuccess(null);
        }
    }

    @Override
    public void cancel() {

    }
}
