/*
 * Drives the account screens under Robolectric against TestServer: each test logs in at the
 * server, starts a screen with the intent the app would use, clicks its views, then waits with
 * TestServer.await for a toast, a closing screen or a stored user flag. The binding tests follow
 * the app's result chain: a row on BindThirdPartyAccountActivity starts
 * BindThirdPartyAccountActionActivity for a result, that screen finishes with a result code, and
 * receiveResult hands the code back to the accounts screen. WeChat answers arrive through the
 * SDK's own MMessageActV2 channel, so WXEntryActivity reads them as it would from the installed
 * app. Several pieces of state are process-wide and shared by all tests: UserManager's user and
 * token, the NetworkStateManager listener list, and MyApplication.wxApi.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartanex.vr.goddess.ApiClient;
import com.gartanex.vr.goddess.LoginApi;
import com.gartanex.vr.goddess.MyApplication;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.RequestParams;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.utils.NetworkStateManager;
import com.gartanex.vr.goddess.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Bind a phone, bind QQ/WeChat, the WeChat callback screen and share, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * The Robolectric application, taken again in setUp for every test. It is the context for
     * intents, and its shadow gives the activities and broadcasts the screens started.
     */
    private Application app;

    /**
     * Runs before each test, so every test has the server in place and the current application.
     * The listener list must be cleared before any screen of the test is built.
     */
    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // The relay is one per process: screens that earlier tests left undestroyed must not take these answers.
        ReflectionHelpers.<List<?>>getField(NetworkStateManager.getInstance(), "listeners").clear();
    }

    /**
     * Returns null while no toast has been shown. Otherwise it reads the text of the
     * android.R.id.message TextView in the toast's view, which exists only for a toast made with
     * the standard layout.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Polls until the latest toast reads exactly text. Calling equals on text rather than on
     * toast() keeps the check false, not throwing, while there is no toast yet.
     */
    private static void awaitToast(String text) {
        TestServer.await(() -> text.equals(toast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds an 11-digit number: "139" plus the low eight decimal digits of nanoTime, zero-padded.
     * For example, a nanoTime of 12345678901234 gives 13978901234, and the value changes between
     * calls.
     */
    private static String newPhone() {
        return String.format("139%08d", System.nanoTime() % 100000000);
    }

    /** WeChat answers: the intent WeChat sends to the app's WXEntryActivity, built by the SDK's own channel. */
    private WXEntryActivity wechatAnswers(BaseResp resp) {
        // The response writes its own fields into the bundle through the SDK's toBundle, so the
        // screen parses the same fields a real reply carries.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        args.launchMode = 1;
        // MMessageActV2.send starts an activity in targetPkgName, but Robolectric only records
        // that intent. The next started activity is therefore this reply, and setup runs
        // WXEntryActivity through create, start and resume with it; callers check the returned
        // screen for isFinishing.
        MMessageActV2.send(app, args);
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The accounts screen (ProfileActivity's "bind accounts" row) with one row tapped: the action screen it starts. */
    private IntentForResult tapOnAccounts(BindThirdPartyAccountActivity accounts, int row) {
        // Idles the main looper first, so whatever the accounts screen posted while starting has
        // run before the row is clicked. The returned record holds the intent and request code of
        // the screen that row started for a result.
        shadowOf(Looper.getMainLooper()).idle();
        accounts.findViewById(row).performClick();
        return shadowOf(accounts).getNextStartedActivityForResult();
    }

    @Test
    public void bindsAPhoneToTheAccountJustLoggedInByQq() throws Exception {
        // A QQ login at the server, stored as LoginActionActivity stores it: the account has no phone.
        JSONObject login = RequestParams.buildRequestParams();
        login.put("platform", "qq");
        // The nanoTime suffix gives each run its own auth code.
        login.put("authCode", "qq-" + System.nanoTime());
        UserInfo qq = ApiClient.getInstance().createService(LoginApi.class)
                .login(RequestParams.buildJsonBody(login.toString())).execute().body();
        // User and token are stored as after a real login. The last assertions read this stored
        // user back to see the phone flag change.
        UserManager.getInstance().saveUserInfo(qq);
        UserManager.getInstance().saveToken(qq.getData().getToken());
        UserInfo.Data.UserInfoEntity user = qq.getData().getUserInfo();

        // The three extras are the ones the screen shows and sends: avatar URL, nickname and
        // token.
        Intent intent = new Intent(app, BindPhoneActivity.class)
                .putExtra("extra_user_avatar", user.getIconUrl())
                .putExtra("extra_user_nickname", user.getNickname())
                .putExtra("extra_token", qq.getData().getToken());
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        assertEquals(user.getNickname(), text(screen, R.id.tv_user_nickname));
        // The avatar loads asynchronously, so the test waits until the ImageView has a drawable
        // instead of checking at once.
        TestServer.await(() -> ((ImageView) screen.findViewById(R.id.iv_user_avatar)).getDrawable() != null);

        // Empty phone: the code's message, nothing asked.
        screen.findViewById(R.id.tv_send_sms).performClick();
        EditText phoneField = screen.findViewById(R.id.et_phone);
        // An empty number is refused locally: the error goes on the field itself and no code is
        // requested.
        assertEquals("请填写手机号码", phoneField.getError().toString());

        String phone = newPhone();
        phoneField.setText(phone);
        // Idles the main looper so the text change has been handled before the click reads the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_send_sms).performClick();
        awaitToast("验证码发送成功，请注意查收！");
        // After a successful send the button shows a countdown, which reads 59 seconds right after
        // the toast.
        assertEquals("59秒后可以再次发送", text(screen, R.id.tv_send_sms));
        // The code the server issued for this phone, read from the server instead of from an SMS.
        String code = TestServer.get().lastVerifyCode(phone);

        // A wrong code: the server's message.
        EditText codeField = screen.findViewById(R.id.et_sms);
        // Picks a six-digit code that cannot be the issued one: "000000", or "111111" when the
        // server issued exactly "000000".
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        // The button is enabled as soon as any code is typed; a wrong code is only rejected by the
        // server's reply.
        assertTrue(screen.findViewById(R.id.btn_bind).isEnabled());
        screen.findViewById(R.id.btn_bind).performClick();
        awaitToast("验证码错误");

        codeField.setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_bind).performClick();
        // A successful bind closes the screen, and the test waits for that before checking the
        // toast and broadcast.
        TestServer.await(screen::isFinishing);
        awaitToast("手机绑定成功");
        // The first broadcast sent in this test carries the action "aaaaa", pinned as it stands.
        assertEquals("aaaaa", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(UserManager.getInstance().getUserInfo().isHasTelephone());
        // The server has the phone on this account: logging in by it gives the QQ user.
        assertEquals(user.getNickname(), TestServer.login(phone).getData().getUserInfo().getNickname());
    }

    @Test
    public void bindsQqFromTheAccountsScreenAndTheNextQqLoginFindsTheAccount() {
        TestServer.fresh(); // the QQ user is new to it
        // The phone login's nickname is kept so the same account can be recognised after the QQ
        // login at the end.
        String nickname = TestServer.login(newPhone()).getData().getUserInfo().getNickname();
        BindThirdPartyAccountActivity accounts = Robolectric.buildActivity(BindThirdPartyAccountActivity.class).setup().get();
        assertNotEquals("已绑定", text(accounts, R.id.tv_qq_account));
        // Registers a package under QQ's package name with the shadow package manager. The QQ row
        // then goes on to sign in instead of asking to install QQ.
        PackageInfo qqApp = new PackageInfo();
        qqApp.packageName = "com.tencent.mobileqq";
        qqApp.applicationInfo = new ApplicationInfo();
        qqApp.applicationInfo.packageName = qqApp.packageName;
        shadowOf(app.getPackageManager()).installPackage(qqApp);

        IntentForResult started = tapOnAccounts(accounts, R.id.ll_qq);
        // The QQ row asks with request code 0; the WeChat row, in the next test, uses 1.
        assertEquals(0, started.requestCode);
        ActivityController<BindThirdPartyAccountActionActivity> action =
                Robolectric.buildActivity(BindThirdPartyAccountActionActivity.class, started.intent).setup();
        // The QQ stand-in signs in, the action screen binds its token at the server.
        TestServer.await(action.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(action.get()).getResultCode());
        // The action screen is destroyed once its result is read, before that result reaches the
        // accounts screen.
        action.destroy();

        // Hands RESULT_OK back to the accounts screen as onActivityResult would. The row then
        // shows bound, and the stored user gets the QQ flag.
        shadowOf(accounts).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("已绑定", text(accounts, R.id.tv_qq_account));
        awaitToast("绑定QQ成功！");
        TestServer.await(() -> UserManager.getInstance().getUserInfo().isBindQQ());

        // Logged out, the same QQ user logs in by QQ: the account with the phone, no phone to bind.
        UserManager.getInstance().logout();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clears what LoginActivity started during setup, so the next started activity is the one
        // the QQ button launches.
        shadowOf(login).clearNextStartedActivities();
        login.findViewById(R.id.ll_login_qq).performClick();
        LoginActionActivity qqLogin = Robolectric.buildActivity(LoginActionActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        TestServer.await(login::isFinishing); // the logged-in broadcast
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The QQ login screen closed itself and started nothing after it: no bind-phone screen,
        // since the account already has a phone.
        assertTrue(qqLogin.isFinishing());
        assertNull(shadowOf(qqLogin).getNextStartedActivity());
        // The same nickname as the phone login shows the QQ sign-in reached the account bound
        // above.
        assertEquals(nickname, UserManager.getInstance().getUserInfo().getNickname());
        assertTrue(UserManager.getInstance().getUserInfo().isBindQQ());
    }

    @Test
    public void wechatAuthAnswerReachesTheActionScreenThroughWxEntry() {
        TestServer.login(newPhone());
        BindThirdPartyAccountActivity accounts = Robolectric.buildActivity(BindThirdPartyAccountActivity.class).setup().get();
        IntentForResult started = tapOnAccounts(accounts, R.id.ll_wechat);
        // The WeChat row uses request code 1.
        assertEquals(1, started.requestCode);
        ActivityController<BindThirdPartyAccountActionActivity> action =
                Robolectric.buildActivity(BindThirdPartyAccountActionActivity.class, started.intent).setup();
        awaitToast("请安装微信！"); // the real SDK finds no WeChat on this machine

        // A successful auth reply with a unique code, as WeChat sends it after the user approves.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "wx-" + System.nanoTime();
        // WXEntryActivity closes itself once it has passed the answer on.
        assertTrue(wechatAnswers(auth).isFinishing());
        // The action screen sets RESULT_OK only after the bind comes back, so the test polls for
        // the code rather than checking once.
        TestServer.await(() -> shadowOf(action.get()).getResultCode() == Activity.RESULT_OK);
        action.destroy();

        // As in the QQ test, the result is replayed by hand so the row updates.
        shadowOf(accounts).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("已绑定", text(accounts, R.id.tv_wechat_account));
        TestServer.await(() -> UserManager.getInstance().getUserInfo().isBindWechat());
    }

    @Test
    public void missingAppsAndCancelledAuthBindNothing() {
        TestServer.login(newPhone());
        BindThirdPartyAccountActivity accounts = Robolectric.buildActivity(BindThirdPartyAccountActivity.class).setup().get();
        IntentForResult started = tapOnAccounts(accounts, R.id.ll_wechat);
        ActivityController<BindThirdPartyAccountActionActivity> action =
                Robolectric.buildActivity(BindThirdPartyAccountActionActivity.class, started.intent).setup();
        awaitToast("请安装微信！");
        // Without WeChat the action screen finishes on its own, right after the toast.
        assertTrue(action.get().isFinishing());
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The cancel still reaches the already finishing action screen, which reports it with its
        // own toast.
        wechatAnswers(cancelled);
        awaitToast("您取消了授权");
        action.destroy();
        // Passes on whatever result code and data the action screen set, so the accounts screen
        // judges failure from them, not from a value the test picked.
        shadowOf(accounts).receiveResult(started.intent, shadowOf(action.get()).getResultCode(), shadowOf(action.get()).getResultIntent());
        awaitToast("绑定微信失败！请稍候重试");
        assertNotEquals("已绑定", text(accounts, R.id.tv_wechat_account));

        // No QQ installed.
        started = tapOnAccounts(accounts, R.id.ll_qq);
        BindThirdPartyAccountActionActivity qq =
                Robolectric.buildActivity(BindThirdPartyAccountActionActivity.class, started.intent).setup().destroy().get();
        assertTrue(qq.isFinishing());
        awaitToast("请安装QQ！");
    }

    @Test
    public void sharesTitleAndTextAsAWechatMessage() {
        // Title and description extras, as the app passes them to ShareActivity.
        Intent intent = new Intent(app, ShareActivity.class)
                .putExtra("extra_title", "VR女神-Alice-海边")
                .putExtra("extra_desc", "我在VR女神发现了一枚女神『Alice』，赶快跟我一起来看看吧");
        // Without WeChat the real SDK sends nothing.
        assertTrue(Robolectric.buildActivity(ShareActivity.class, intent).setup().get().isFinishing());
        awaitToast("请安装微信！");

        // With a WeChat that takes requests: the request it gets.
        List<BaseReq> sent = new ArrayList<>();
        // Replaces the static WeChat API with a proxy that records every sendReq argument. Boolean
        // methods answer true, int methods 0 and all others null, so every yes-or-no check the
        // screen makes answers yes and the request goes out.
        MyApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null;
                });
        // With the proxy in place, the screen sends its request and still closes itself.
        assertTrue(Robolectric.buildActivity(ShareActivity.class, intent).setup().get().isFinishing());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // checkArgs is the SDK's own validation of the request's fields.
        assertTrue(req.checkArgs());
        assertEquals("VR女神-Alice-海边", req.message.title);
        assertEquals(intent.getStringExtra("extra_desc"), req.message.description);
        // The description is sent twice: as the message description and as the text of its
        // WXTextObject.
        assertEquals(intent.getStringExtra("extra_desc"), ((WXTextObject) req.message.mediaObject).text);

        // WeChat's answer: WXEntryActivity tells the share result and closes.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // WXEntryActivity turns the share reply into a toast and closes.
        assertTrue(wechatAnswers(resp).isFinishing());
        awaitToast("分享成功");
    }
}
