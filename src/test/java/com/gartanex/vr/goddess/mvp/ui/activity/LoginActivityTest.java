/*
 * Drives LoginActivity and LoginActionActivity under Robolectric against TestServer. A phone
 * number is typed and the send view clicked, then the code the server recorded for that number is
 * read back and typed, and the login button finishes the screen with RESULT_OK and a stored user.
 * setUp builds a fresh LoginActivity before each test and looks up its phone, code and send views.
 * The static toast helper is also used by the other screens' tests to read the latest toast text.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Log in by phone with the server's verify code; its error messages; QQ/WeChat go to LoginActionActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Rebuilt in setUp before every test, so clicks and typed text from one test never reach the
     * next.
     */
    private LoginActivity activity;
    private EditText phone, sms;
    private TextView send;

    /** The text of the latest VrToast. */
    static String toast() {
        // Returns null when no toast has been shown. Otherwise the text is read from the toast
        // view's android.R.id.message TextView, so a toast view without that id would throw here.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Before
    public void setUp() {
        // TestServer.get() runs before the activity is built, so whatever it sets up is already in
        // place when onCreate runs.
        TestServer.get();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        phone = activity.findViewById(R.id.et_phone);
        sms = activity.findViewById(R.id.et_sms);
        send = activity.findViewById(R.id.tv_send_sms);
    }

    @Test
    public void phoneAndServerCodeLogInAndStoreTheUser() {
        phone.setText("13900008101");
        send.performClick();
        // The countdown label appears only after the send request went through. While it runs, the
        // send view is disabled, and the login button stays disabled because the code field is
        // still empty.
        TestServer.await(() -> send.getText().toString().equals("59秒后可以再次发送"));
        assertFalse(send.isEnabled());
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());

        // The code is taken from the server's record for this number rather than written into the
        // test. Typing it is all it takes to enable the login button.
        sms.setText(TestServer.get().lastVerifyCode("13900008101"));
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        activity.findViewById(R.id.btn_login).performClick();
        // isFinishing turns true only once the login reply has been handled, so this wait also
        // covers storing the user.
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("用户8101", UserManager.getInstance().getUserInfo().getNickname());

        // Advancing the main looper's clock by 60 seconds runs out the countdown, which restores
        // the label and re-enables sending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void emptyOrShortPhoneAndWrongCodeGetTheirMessages() {
        // Validation runs on click before any request is made: an empty field gets one error, and
        // a number shorter than 11 digits (here 7) gets another.
        send.performClick();
        assertEquals("请填写手机号码", phone.getError().toString());
        phone.setText("1390000");
        send.performClick();
        assertEquals("手机号码不足11位", phone.getError().toString());

        phone.setText("13900008102");
        send.performClick();
        TestServer.await(() -> TestServer.get().lastVerifyCode("13900008102") != null);
        // Picks a six-digit code that surely differs from the real one: if the server's code is
        // 000000 it types 111111, otherwise it types 000000.
        sms.setText(TestServer.get().lastVerifyCode("13900008102").equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.btn_login).performClick();
        // A wrong code leaves the screen open with nobody logged in, and only the toast reports
        // it.
        TestServer.await(() -> "验证码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void qqSignInLogsInAtTheServerThenBindsAPhone() {
        TestServer.fresh(); // the QQ user is new to it
        Application app = RuntimeEnvironment.getApplication();
        // QQ counts as installed once a package named by the first entry of qq_pkg_names is
        // registered with the shadow package manager. Its ApplicationInfo carries the same package
        // name.
        PackageInfo qq = new PackageInfo();
        qq.packageName = app.getResources().getStringArray(R.array.qq_pkg_names)[0];
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(app.getPackageManager()).installPackage(qq);
        // extra_type 0 selects QQ and 1 selects WeChat, matching what qqAndWechatGoToLoginAction
        // checks from the LoginActivity side.
        Intent intent = new Intent(app, LoginActionActivity.class).putExtra("extra_type", 0);
        LoginActionActivity action = Robolectric.buildActivity(LoginActionActivity.class, intent).setup().get();
        TestServer.await(action::isFinishing);
        Intent bind = shadowOf(action).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The bind screen gets the token UserManager has just stored, so the phone is bound to the
        // account that just signed in.
        assertEquals(UserManager.getInstance().getToken(), bind.getStringExtra("extra_token"));
        assertTrue(UserManager.getInstance().getUserInfo().getNickname().startsWith("QQ用户"));

        intent.putExtra("extra_type", 1); // WeChat is not installed here
        // With no WeChat package installed, the activity finishes during setup. Its toast is
        // posted to the main looper, so the looper must idle before the text can be read.
        assertTrue(Robolectric.buildActivity(LoginActionActivity.class, intent).setup().get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请安装微信！", toast());
    }

    @Test
    public void qqAndWechatGoToLoginAction() {
        activity.findViewById(R.id.ll_login_qq).performClick();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActionActivity.class.getName(), qq.getComponent().getClassName());
        assertEquals(0, qq.getIntExtra("extra_type", -1));
        activity.findViewById(R.id.ll_login_wechat).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("extra_type", -1));

        activity.sendBroadcast(new Intent("aaaaa")); // LoginActionActivity's news of a finished login
        // The receiver runs on the main looper. After idling, LoginActivity has finished with
        // RESULT_OK, just as it does after a phone login.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
