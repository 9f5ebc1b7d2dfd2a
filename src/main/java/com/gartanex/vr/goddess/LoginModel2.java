/*
 * Handles phone-number login through two requests. sendVerifyCode asks the server to send a code
 * to a number. loginByPhone posts the number and the code, with platform "telephone", to the login
 * endpoint and returns the UserInfo. Neither request carries a token, and the model stores
 * nothing, so any saving of the returned user happens outside this class.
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
 * LoginContract 的 Model 层实现：手机号验证码登录
 * MVP pattern
 */

public class LoginModel2 implements LoginContract {

    @Override
    public void sendVerifyCode(final ApiCallback<UniResult> callback, String telephone) {
        // When the device is offline, onError fires and no code is requested.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("telephone", telephone);
            ApiClient.getInstance().createService(VerifyCodeApi.class).getVerifyCode(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<UniResult>() {
                @Override
                public void onResponse(Call<UniResult> call, Response<UniResult> resp) {
                    // A non-2xx reply gives a null UniResult here.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<UniResult> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // A failure while building the request is reported as a null success.
            callback.onSuccess(null);
        }
    }

    @Override
    public void loginByPhone(final ApiCallback<UserInfo> callback,
                             String telephone, String verifyCode) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            // The login body names its method in platform, and here it is always "telephone".
            jo.put("platform", "telephone");
            jo.put("telephone", telephone);
            jo.put("verifyCode", verifyCode);
            ApiClient.getInstance().createService(LoginApi.class).login(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> resp) {
                    // A non-2xx reply arrives with a null UserInfo.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // Build exceptions reach the caller as onSuccess(null).
            callback.onSuccess(null);
        }
    }

    @Override
    public void cancel() {

    }
}
