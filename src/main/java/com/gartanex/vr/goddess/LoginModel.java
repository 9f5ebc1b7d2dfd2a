/*
 * Account model that asks for a bind verification code for a telephone number and binds an
 * account, each as one asynchronous Retrofit call reporting to an ApiCallback. Both methods follow
 * one pattern: onError at once when there is no network, else extend the base JSON from
 * RequestParams, enqueue the call and forward the body or the failure.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 帐号处理的model类
 */
public class LoginModel implements AccountContract {

    @Override
    public void cancel() {

    }

    /**
     * Sends telephone on top of the base params from RequestParams.
     */
    @Override
    public void sendBindCode(final ApiCallback<UniResult> callback, final String telephone) {
        // Without a network, onError runs synchronously on the caller's thread and no request is
        // made.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
        } else {
            try {
                JSONObject requestParams = RequestParams.buildRequestParams();
                requestParams.put("telephone", telephone);
                Call<UniResult> verifyCode = ApiClient.getInstance().createService(VerifyCodeApi.class).getVerifyCode(RequestParams.buildJsonBody(requestParams.toString()));
                verifyCode.enqueue(new Callback<UniResult>() {
                    @Override
                    public void onResponse(Call<UniResult> call, Response<UniResult> response) {
                        // Retrofit calls onResponse for any HTTP status; for a non-2xx status
                        // body() is null, so onSuccess can receive null.
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<UniResult> call, Throwable t) {
                        callback.onError();
                    }
                });
            } catch (Exception e) {
                callback.onSuccess(null);
            }
        }
    }

    /**
     * Sends accessToken under the key token, with bindType, telephone and verifyCode; org.json
     * removes a key whose value is null instead of sending it.
     */
    @Override
    public void bindAccount(final ApiCallback<UserInfo> callback, final String accessToken, final String telephone, final String verifyCode, final String bindType) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
        } else {
            try {
                JSONObject requestParams = RequestParams.buildRequestParams();
                requestParams.put("token", accessToken);
                requestParams.put("bindType", bindType);
                requestParams.put("telephone", telephone);
                requestParams.put("verifyCode", verifyCode);
                Call<UserInfo> bindCall = ApiClient.getInstance().createService(UserBindApi.class).bindUser(RequestParams.buildJsonBody(requestParams.toString()));
                bindCall.enqueue(new Callback<UserInfo>() {
                    @Override
                    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                        // As with the bind code, a failed HTTP status still arrives here with a
                        // null body.
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onFailure(Call<UserInfo> call, Throwable t) {
                        callback.onError();
                    }
                });
            } catch (Exception e) {
                // An exception before enqueue is reported as onSuccess(null), the same value a
                // bodiless response gives, so callers get null for both.
                callback.onSuccess(null);
            }
        }
    }
}
