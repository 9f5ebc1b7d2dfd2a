/*
 * Performs a QQ or WeChat authorization, selected by the extra_type extra (0 for QQ, 1 for
 * WeChat). It sends the resulting credential with the stored user token to the bind API and
 * reports the outcome to the caller through setResult. QQ results come back through
 * onActivityResult as a JSON string. WeChat results arrive through onWxResponse, part of the
 * NetworkStateListener interface, which the activity registers with NetworkStateManager in
 * onCreate and unregisters in onDestroy. Every path ends in finish. Paths that finish without
 * calling setResult give the caller RESULT_CANCELED with null data.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import retrofit2.Call;
import retrofit2.Callback;
import com.gartanex.vr.goddess.ApiClient;
import retrofit2.Response;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.RequestParams;
import com.gartanex.vr.goddess.UserBindApi;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.utils.Logger;
import com.gartanex.vr.goddess.utils.NetworkStateManager;
import com.gartanex.vr.goddess.utils.VrToast;

import org.json.JSONException;
import org.json.JSONObject;

public class BindThirdPartyAccountActionActivity extends AppCompatActivity
        implements NetworkStateManager.NetworkStateListener {

    //QQ登录
    private Tencent qqAuth;
    /**
     * Passed to the QQ login only for logging. The access token is read from the result intent in
     * onActivityResult instead.
     */
    private final IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            Logger.debug(response.toString());
        }

        @Override
        public void onError(UiError e) {
            Logger.debug(e.errorDetail);
        }

        @Override
        public void onCancel() {
            Logger.debug("cancel");
        }
    };

    private void launchWechatAuth() {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Authorization proceeds only if WeChat is installed and its supported API level is at
        // least OPENID_SUPPORTED_SDK_INT. Otherwise a toast is shown and the activity finishes
        // with no result set, so the caller shows its generic failure message.
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.OPENID_SUPPORTED_SDK_INT) {
            // Registration and the auth request run 200 ms later on a Handler created on the main
            // thread during onCreate.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    final SendAuth.Req req = new SendAuth.Req();
                    // The auth code from the matching SendAuth.Resp reaches bindThirdParty through
                    // onWxResponse.
                    req.scope = "snsapi_userinfo";
                    req.openId = "YOUR_WECHAT_APP_ID";
                    api.sendReq(req);
                }
            }, 200);
        } else {
            VrToast.showMessage("请安装微信！");
            finish();
        }
    }

    private void launchQqAuth() {
        try {
            // getApplicationInfo throws when the QQ package is not installed. The broad catch
            // below turns that, or any exception from createInstance or login, into the install
            // message and finish.
            getPackageManager().getApplicationInfo("com.tencent.mobileqq", 0);
            qqAuth = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            // Login is started only when the Tencent session is not already valid.
            if (!qqAuth.isSessionValid()) {
                qqAuth.login(this, "all", qqListener);
            }
        } catch (Exception e) {
            VrToast.showMessage("请安装QQ！");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login_action);

        // -1 matches neither case, so no authorization starts, but the listener is still
        // registered.
        final int type = getIntent().getIntExtra("extra_type", -1);


        Logger.debug("bind activity, type=%d", type);
        switch (type) {
            case 0:
                launchQqAuth();
                break;

            case 1:
                launchWechatAuth();
                break;
        }

        NetworkStateManager.getInstance().registerListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkStateManager.getInstance().unregisterListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including a user cancel, shows a toast and finishes without
        // setResult.
        if (resultCode != RESULT_OK) {
            VrToast.showMessage("您取消了授权");
            finish();
            return;
        }

        // optString returns an empty string for any missing key, so absent fields reach
        // setAccessToken and bindThirdParty as "".
        final String resultStr = data.getExtras().getString("key_response");
        //拿到AccessToken
        JSONObject responseObj;
        try {
            responseObj = new JSONObject(resultStr);
            String accessToken = responseObj.optString("access_token");
            String openId = responseObj.optString("openid");
            String expireTime = responseObj.optString("expires_in");
            qqAuth.setAccessToken(accessToken, expireTime);
            qqAuth.setOpenId(openId);

            // For QQ, the access token itself is sent as authCode, paired with bind type "qq".
            bindThirdParty(accessToken, "qq");
        } catch (JSONException e) {
            e.printStackTrace();
            VrToast.showMessage("信息获取有误，请重新获取");
            finish();
        }
    }

    @Override
    public void onWxResponse(BaseResp resp) {
        // ERR_BAN and ERR_AUTH_DENIED share the denial message. Error codes not listed leave the
        // activity open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_BAN:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                VrToast.showMessage("授权被拒绝");
                finish();
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                VrToast.showMessage("您取消了授权");
                finish();
                break;

            case BaseResp.ErrCode.ERR_OK:
                bindThirdParty(((SendAuth.Resp) resp).code, "wechat");
                break;
        }
    }

    private void bindThirdParty(final String authCode, final String bindType) {
        // The request is prepared on a new thread. enqueue then runs the call asynchronously, and
        // its callbacks set the result and finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The body is the shared base parameters plus token, bindType and authCode,
                    // serialized to JSON.
                    JSONObject params = RequestParams.buildRequestParams();
                    final String token = UserManager.getInstance().getToken();

                    params.put("token", token);
                    params.put("bindType", bindType);
                    params.put("authCode", authCode);

                    final String json = params.toString();
                    ApiClient.getInstance().createService(UserBindApi.class)
                            .bindUserResult(RequestParams.buildJsonBody(json))
                            .enqueue(new Callback<UniResult>() {
                                @Override
                                public void onResponse(Call<UniResult> call, Response<UniResult> response) {
                                    UniResult result = response.body();
                                    // rc 0 gives RESULT_OK. A nonzero rc gives RESULT_CANCELED
                                    // with the server's msg under "reason". A null body, as
                                    // Retrofit returns for unsuccessful responses, gives
                                    // RESULT_CANCELED with no data.
                                    if (result != null && result.getRc() == 0) {
                                        setResult(RESULT_OK);
                                    } else if (result != null) {
                                        Intent intent = new Intent();
                                        intent.putExtra("reason", result.getMsg());
                                        setResult(RESULT_CANCELED, intent);
                                    } else {
                                        setResult(RESULT_CANCELED);
                                    }
                                    finish();
                                }

                                @Override
                                public void onFailure(Call<UniResult> call, Throwable throwable) {
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                            });

                } catch (Exception e) {
                    // Any exception while building or sending the request is reported to the
                    // caller as a plain cancel.
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        }).start();
    }
}
