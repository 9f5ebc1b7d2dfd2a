/*
 * Runs a third-party login and then finishes. extra_type 0 starts QQ, 1 starts WeChat, and any
 * other value starts nothing. Both flows end in loginWithPlatform with a platform name and a code
 * or token. On rc 0 the user info and token are saved, and the screen then either opens phone
 * binding or sends a broadcast before closing. Most failure paths show a toast and finish. The
 * activity registers with NetworkStateManager in onCreate and unregisters in onDestroy, and WeChat
 * results come in through onWxResponse.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.BindArray;
import butterknife.ButterKnife;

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
import com.gartanex.vr.goddess.LoginApi;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.RequestParams;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.utils.ActivityLauncher;
import com.gartanex.vr.goddess.utils.Logger;
import com.gartanex.vr.goddess.utils.NetworkStateManager;
import com.gartanex.vr.goddess.utils.VrToast;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Description: 授权登录 </p>
 *
 */

public class LoginActionActivity extends AppCompatActivity implements NetworkStateManager.NetworkStateListener {
  /**
   * Created on first use in startQqLogin and reused after that. onActivityResult stores the token
   * and open id on it.
   */
  private Tencent tencentAuth;

  @BindArray(R.array.qq_pkg_names) String[] qqPkgNames;

  /**
   * Only logs. The token is read in onActivityResult.
   */
  private final IUiListener qqLoginListener = new IUiListener() {
    @Override public void onComplete(Object o) {
      Logger.debug("complete");
    }

    @Override public void onError(UiError error) {
      Logger.debug(error.errorDetail);
    }

    @Override public void onCancel() {
      Logger.debug("cancel");
    }
  };

  private void startWechatLogin() {

    final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    // WeChat counts as usable only if it is installed and its supported API level is at least
    // OPENID_SUPPORTED_SDK_INT.
    boolean isInstalled = wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= Build.OPENID_SUPPORTED_SDK_INT;

    if (!isInstalled) {
      VrToast.showMessage("请安装微信！");
      finish();
      return;
    }

    // Registers and sends the auth request after a 200 ms delay on this thread's Handler.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.openId = "YOUR_WECHAT_APP_ID";
        wxApi.sendReq(req);
      }
    }, 200);
  }

  /**
   * The JSON body is built on a new thread and the call is enqueued, so onResponse and onFailure
   * run asynchronously. Any exception while building the body ends in a failure toast and finish.
   */
  private void loginWithPlatform(final String authCode, final String platform) {

    new Thread(new Runnable() {
      @Override public void run() {
        try {
          JSONObject jsonObject = RequestParams.buildRequestParams();
          jsonObject.put("platform", platform);
          jsonObject.put("authCode", authCode);
          ApiClient.getInstance()
              .createService(LoginApi.class)
              .login(RequestParams.buildJsonBody(jsonObject.toString()))
              .enqueue(new Callback<UserInfo>() {
                @Override public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {

                  UserInfo userInfo = response.body();
                  // A null body counts as failure, as does any rc other than 0.
                  if (userInfo != null && userInfo.getRc() == 0) {
                    UserManager.getInstance().saveUserInfo(userInfo);
                    UserManager.getInstance().saveToken(userInfo.getData().getToken());
                    // An account with no phone number is sent to the bind-phone screen with its
                    // token, icon URL and nickname.
                    if (!userInfo.getData().getUserInfo().isHasTelephone()) {
                      ActivityLauncher.startBindPhone(LoginActionActivity.this,
                          userInfo.getData().getToken(), userInfo.getData().getUserInfo().getIconUrl(), userInfo.getData().getUserInfo().getNickname());
                    } else {
                      UserManager.getInstance().saveUserInfo(userInfo);
                      UserManager.getInstance().saveToken(userInfo.getData().getToken());
                      LoginActionActivity.this.sendBroadcast(new Intent("aaaaa"));
                    }
                  } else {
                    VrToast.showMessage("登录失败，请重试");
                  }
                  // Every onResponse outcome closes this screen.
                  finish();
                }

                @Override public void onFailure(Call<UserInfo> call, Throwable t) {
                  VrToast.showMessage("登录失败，请重试");
                  finish();
                }
              });

        } catch (Exception e) {
          VrToast.showMessage("登录失败，请重试");
          finish();
        }
      }
    }).start();

  }

  private void startQqLogin() {

    // QQ counts as installed if any installed package's name appears in qqPkgNames.
    List<String> installedPkgNames =
        Arrays.asList(qqPkgNames);

    List<ApplicationInfo> installList = getPackageManager().getInstalledApplications(0);//获取已经安装的

    boolean isInstalled = false;
    for (ApplicationInfo info : installList) {
      if (installedPkgNames.contains(info.packageName)) {
        isInstalled = true;
        break;
      }
    }
    if (!isInstalled) {
      VrToast.showMessage("请安装QQ！");
      finish();
      return;
    }
    if (tencentAuth == null) {
      tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    // Depending on tencentAuth.isSessionValid(), this either starts the interactive login or goes
    // straight to the server with tencentAuth.getAccessToken().
    if (!tencentAuth.isSessionValid()) {
      tencentAuth.login(this, "all", qqLoginListener);
    } else {
      loginWithPlatform(tencentAuth.getAccessToken(), "qq");
    }
  }

  @Override
  public void onWxResponse(BaseResp resp) {
    // On ERR_OK the response is cast to SendAuth.Resp and its code is sent as the auth code. Codes
    // that are not listed here are ignored, and the activity stays open.
    switch (resp.errCode) {
      case BaseResp.ErrCode.ERR_OK:
        loginWithPlatform(((SendAuth.Resp) resp).code, "wechat");
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        VrToast.showMessage("您取消了授权");
        finish();
        break;
      case BaseResp.ErrCode.ERR_BAN:
        VrToast.showMessage("授权被拒绝");
        finish();
        break;
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        VrToast.showMessage("授权被拒绝");
        finish();
        break;
      default:
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // data and its extras are assumed non-null. The access token is sent as the authCode with
    // platform "qq".
    if (resultCode == RESULT_OK) {
      // Expects a JSON response that holds access_token, openid and expires_in.
      String jsonResult = data.getExtras().getString("key_response");
      try {
        JSONObject jsonObject = new JSONObject(jsonResult);
        String token = jsonObject.optString("access_token");
        String openID = jsonObject.optString("openid");
        String expiresIn = jsonObject.optString("expires_in");
        // Stored on tencentAuth, so a later startQqLogin can use isSessionValid and skip the
        // interactive login.
        tencentAuth.setAccessToken(token, expiresIn);
        tencentAuth.setOpenId(openID);
        //开始登录业务
        loginWithPlatform(token, "qq");
      } catch (JSONException e) {
        e.printStackTrace();
        VrToast.showMessage("信息获取有误，请重新获取");
        finish();
      }
    } else {
      // Any result other than RESULT_OK, for any request code, is treated as a cancel.
      VrToast.showMessage("您取消了授权");
      finish();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Has to come before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_login_action);
    // Binds qqPkgNames before startQqLogin reads it just below.
    ButterKnife.bind(this);

    // Without the extra, loginType is -1, no login starts and the activity stays open.
    int loginType = getIntent().getIntExtra("extra_type", -1);
    switch (loginType) {
      case 0:
        startQqLogin();
        break;
      case 1:
        startWechatLogin();
        break;
      default:
        break;
    }

    NetworkStateManager.getInstance().registerListener(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pairs with the registration in onCreate.
    NetworkStateManager.getInstance().unregisterListener(this);
  }
}
