/*
 * Binds a phone number to the account named by the token passed in the intent, using a code sent
 * by SMS. The user enters a phone number and asks for a code: sendSmsCode checks the number and
 * hands it to the presenter, which answers through showCodeSent or showCodeSendFailed. The user
 * then enters the code: bindPhone checks it and sends the token, phone, code and the fixed bind
 * type to the presenter. On success, showUserInfo saves the returned user, sends a broadcast and
 * closes the screen. The bind button is enabled only while the SMS field holds at least six
 * characters.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.BindAccountPresenter;
import com.gartanex.vr.goddess.BindPhoneActivityComponent;
import com.gartanex.vr.goddess.BindPhoneModule;
import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.mvp.view.UserInfoView;
import com.gartanex.vr.goddess.utils.VrToast;

import java.util.Locale;

public class BindPhoneActivity extends BaseActivity<BindAccountPresenter> implements
        TextWatcher, UserInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.btn_bind)
    Button btnBind;

    private String token;
    private String bindType;

    private String avatarUrl;
    private String nickname;

    /**
     * Start value of the resend countdown. The Runnable in showCodeSent shows 59, 58, … 1 one
     * second apart, and then 0, which re-enables sending. The send control therefore stays locked
     * for about 59 seconds.
     */
    private final int maxCountdown = 59;
    /**
     * Shared by sendSmsCode, which resets it, and the Runnable in showCodeSent, which counts it
     * down to 0 and stops there.
     */
    private int countdown;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view and injects mPresenter. This must
        // happen before either click handler uses mPresenter.
        BindPhoneActivityComponent.builder()
                .appComponent(appComponent)
                .bindPhoneModule(new BindPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    protected void initViews() {
        // Read as it stands, null if the extra is absent, and later passed unchanged to
        // bindAccount.
        token = getIntent().getStringExtra("extra_token");
        bindType = "telephone";
        avatarUrl = getIntent().getStringExtra("extra_user_avatar");
        nickname = getIntent().getStringExtra("extra_user_nickname");
    }

    @Override
    protected void initData() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The watcher is attached only to the SMS field, so the Editable in afterTextChanged is
        // always the code text.
        etSms.addTextChangedListener(this);

        // Glide loads the avatar URL from the intent asynchronously into the image view.
        Glide.with(this).load(avatarUrl).into(ivUserAvatar);
        tvUserNickname.setText(nickname);
    }

    @Override
    protected boolean isHomeAsUp() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //返回键
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_send_sms, R.id.btn_bind})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_sms:
                sendSmsCode();
                break;

            case R.id.btn_bind:
                bindPhone();
                break;
        }
    }

    /**
     * The checks run in order and only the first failure is shown. An empty code fails, then a
     * code under six characters, then anything that is not all digits. For example, "12a456"
     * passes the length check but fails the digit check, while "1234567" passes. The phone number
     * is not checked here.
     */
    private void bindPhone() {
        String phone = etPhone.getEditableText().toString();
        String sms = etSms.getEditableText().toString();
        if (TextUtils.isEmpty(sms)) {
            etSms.setError("请填写验证码");
        } else if (sms.length() < 6) {
            etSms.setError("验证码长度为6位");
        } else if (!sms.matches("[0-9]+")) {
            etSms.setError("验证码格式不正确");
        } else {
            mPresenter.bindAccount(token, phone, sms, bindType);
        }
    }

    private void sendSmsCode() {
        // Reset before validation, so a rejected number still restarts the count at 59 for the
        // next successful send.
        countdown = maxCountdown;
        //发送验证码
        String phone = etPhone.getEditableText().toString();
        // Same ordered pattern as bindPhone: the number must be non-empty, at least 11 characters
        // and all digits. A 10-digit entry stops at the length error, and the presenter is reached
        // only when all three checks pass.
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("请填写手机号码");
        } else if (phone.length() < 11) {
            etPhone.setError("手机号码不足11位");
        } else if (!phone.matches("[0-9]+")) {
            etPhone.setError("手机格式不正确");
        } else {
            mPresenter.sendBindCode(phone);
        }
    }

    @Override
    public void showMessage(String message) {
        VrToast.showMessage(message);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Success path of the bind request. The returned user is stored, a toast is shown, a
        // broadcast with a fixed action string is sent for any receiver listening for it, and the
        // screen finishes.
        UserManager.getInstance().saveUserInfo(userInfo);
        VrToast.showMessage(R.string.bind_phone_success);
        sendBroadcast(new Intent("aaaaa"));
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showCodeSent() {
        VrToast.showMessage("验证码发送成功，请注意查收！");
        etSms.requestFocus();
        final int whiteColor = getResources().getColor(R.color.white);
        final int loginTextColor = getResources().getColor(R.color.login_text);
        // The Runnable reposts itself every 1000 ms while countdown is nonzero. Each run first
        // draws the current value and then decrements it. At 0 it restores the send text and white
        // colour, re-enables the send control and phone field, and does not repost, which ends the
        // loop.
        tvSendSms.post(new Runnable() {
            @Override
            public void run() {
                tvSendSms.setText(countdown == 0 ? "发送验证码" : String.format(Locale.CHINA, "%d秒后可以再次发送", countdown));
                tvSendSms.setEnabled(countdown == 0);
                // The phone field is locked together with the send control, so the number cannot
                // be edited until a resend is allowed.
                etPhone.setEnabled(countdown == 0);
                tvSendSms.setTextColor(countdown == 0 ? whiteColor : loginTextColor);
                if (countdown != 0) {  //倒计时没有结束
                    countdown--;
                    tvSendSms.postDelayed(this, 1000);
                }
            }
        });
    }

    @Override
    public void showCodeSendFailed() {
        VrToast.showMessage("验证码发送失败，请稍候重试！");
    }

    @Override
    public void showError() {
        VrToast.showMessage(R.string.network_error);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The threshold of 6 matches the minimum code length that bindPhone requires. The
        // background and the enabled state change together.
        btnBind.setBackgroundResource(s.length() >= 6 ? R.drawable.button_selector : R.drawable.btn_login);
        btnBind.setEnabled(s.length() >= 6);
    }
}
