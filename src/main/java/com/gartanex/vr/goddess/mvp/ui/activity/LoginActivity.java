/*
 * Phone-number and SMS-code login screen. The user requests a code, and a 59-second countdown then
 * locks the phone field and send button; a code of six or more digits is submitted through the
 * presenter together with the phone. Presenter results arrive through the UserProfileView
 * callbacks, which show toasts, store the user and token in UserManager, and either end the
 * activity with a result or open MainActivity. Third-party login is handed to LoginActionActivity,
 * and a receiver registered for the activity's lifetime finishes it with RESULT_OK whenever its
 * action is broadcast.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.LoginActivityComponent;
import com.gartanex.vr.goddess.UserProfileModule;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.UserInfoPresenter;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.mvp.view.UserProfileView;
import com.gartanex.vr.goddess.utils.VrToast;

import java.util.Locale;

public class LoginActivity extends BaseActivity<UserInfoPresenter> implements UserProfileView, TextWatcher, View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.ll_login_wechat)
    LinearLayout llLoginWechat;
    @BindView(R.id.ll_login_qq)
    LinearLayout llLoginQq;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the number prefilled from the SIM in initViews, then the last number read by
     * requestSmsCode.
     */
    private String phone;

    private final int SMS_COUNTDOWN_SECONDS = 59;

    /**
     * Seconds left before a new code may be requested; the runnable posted in showCodeSent counts
     * it down to 0.
     */
    private int smsCountdown;

    /**
     * Receives the action registered in initData and unregistered in onDestroy; any such broadcast
     * reports success to the caller and closes the screen.
     */
    private BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LoginActivity.this.setResult(RESULT_OK);
            LoginActivity.this.finish();
        }
    };

    private void startLoginActionActivity(int type) {
        Intent intent = new Intent(this, LoginActionActivity.class);
        // onClick sends type 1 for the WeChat row and 0 for the QQ row.
        intent.putExtra("extra_type", type);
        startActivity(intent);
    }

    private void attemptLogin() {
        String sms = etSms.getEditableText().toString();

        // Checks run in order, so only the first failure is shown: empty, shorter than 6, then
        // non-digit. Any all-digit code of 6 or more, e.g. "1234567", passes and is sent with the
        // current phone text.
        if (TextUtils.isEmpty(sms)) {
            etSms.setError("请填写验证码");
        } else if (sms.length() < 6) {
            etSms.setError("验证码长度为6位");
        } else if (!sms.matches("[0-9]+")) {
            etSms.setError("验证码格式不正确");
        } else {
            mPresenter.login(etPhone.getEditableText().toString(), sms);
        }
    }

    private void requestSmsCode() {
        // The countdown is reset before validation, even when the number is then rejected.
        smsCountdown = SMS_COUNTDOWN_SECONDS;
        phone = etPhone.getEditableText().toString();

        // Same ordering as attemptLogin: empty, under 11 characters, then non-digits; longer
        // all-digit numbers are accepted.
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("请填写手机号码");
        } else if (phone.length() < 11) {
            etPhone.setError("手机号码不足11位");
        } else if (!phone.matches("[0-9]+")) {
            etPhone.setError("手机格式不正确");
        } else {
            mPresenter.sendVerifyCode(phone);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showCodeSent() {
        VrToast.showMessage("验证码发送成功，请注意查收！");
        etSms.requestFocus();

        final int textEnableColor = getResources().getColor(R.color.white);
        final int textDisableColor = getResources().getColor(R.color.login_text);

        // The runnable reposts itself every 1000 ms. At 59 it shows 59 seconds, disables tvSendSms
        // and etPhone and decrements; after 59 repeats it runs at 0, restores the send text,
        // enabled state and white colour, and stops reposting.
        tvSendSms.post(new Runnable() {
            @Override
            public void run() {
                String text = smsCountdown == 0 ? "发送验证码" : String.format(Locale.CHINA, "%d秒后可以再次发送", smsCountdown);

                tvSendSms.setText(text);
                tvSendSms.setEnabled(smsCountdown == 0);
                etPhone.setEnabled(smsCountdown == 0);
                tvSendSms.setTextColor(smsCountdown == 0 ? textEnableColor : textDisableColor);

                if (smsCountdown != 0) {
                    smsCountdown--;
                    tvSendSms.postDelayed(this, 1000);
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCodeSendFailed() {
        VrToast.showMessage("验证码发送失败，请稍候重试！");
    }

    @Override
    public void showLoginError(String message) {
        VrToast.showMessage(message);
    }

    @Override
    public void showError() {
        VrToast.showMessage(R.string.network_error);
    }

    @Override
    public void showUserInfo(UserInfo info) {
        VrToast.showMessage("登录成功！");
        UserManager.getInstance().saveUserInfo(info);
        UserManager.getInstance().saveToken(info.getData().getToken());

        // getCallingActivity is non-null only when this screen was started for a result. A
        // SplashActivity caller leads on to MainActivity, while any other caller receives
        // RESULT_OK.
        ComponentName component = getCallingActivity();

        if (component != null && component.getClassName().equals(SplashActivity.class.getName())) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The caller sees RESULT_CANCELED on back; the toolbar up arrow in onOptionsItemSelected
        // finishes without setting a result.
        setResult(RESULT_CANCELED);

        finish();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component with a UserProfileModule wrapping this activity as the view, then
        // injects this activity.
        LoginActivityComponent.builder().appComponent(appComponent).module(new UserProfileModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isHomeAsUp() {
        return true;
    }

    @SuppressLint("MissingPermission")
    @Override
    protected void initViews() {
        try {
            // getLine1Number can return null or throw without the phone permission; either case
            // lands in the catch and leaves phone unchanged.
            phone = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();

            // A number with a leading "+" loses its first three characters, e.g. "+99123456"
            // becomes "123456".
            if (phone.startsWith("+")) {
                phone = phone.substring(3, phone.length());
            }
        } catch (Exception e) {
            //Ignore
        }
    }

    @Override
    protected void initData() {
        etPhone.setText(phone);
        etSms.addTextChangedListener(this);
        tvSendSms.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        llLoginWechat.setOnClickListener(this);
        llLoginQq.setOnClickListener(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must stay paired with unregisterReceiver in onDestroy, or the receiver outlives the
        // activity.
        registerReceiver(resultReceiver, new IntentFilter("aaaaa"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(resultReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Once the code field holds at least 6 characters, the login button is enabled with the
        // active background; attemptLogin still checks for digits.
        btnLogin.setBackgroundResource(editable.length() >= 6 ? R.drawable.button_selector : R.drawable.btn_login);
        btnLogin.setEnabled(editable.length() >= 6);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                requestSmsCode();
                break;
            case R.id.ll_login_wechat:
                startLoginActionActivity(1);
                break;
            case R.id.ll_login_qq:
                startLoginActionActivity(0);
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
        }
    }
}
