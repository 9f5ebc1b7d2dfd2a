/*
 * Starts an asynchronous config load at launch and waits for its callback. Success and failure
 * both lead to startMain, which routes by login state. A logged-out user goes to LoginActivity for
 * a result, and onActivityResult decides whether MainActivity follows before the splash closes.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.gartanex.vr.goddess.ApiCallback;
import com.gartanex.vr.goddess.AppConfigManager;
import com.gartanex.vr.goddess.SettingsModel;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;

/**
 * 启动页：加载应用配置（/vr/app/get_config），然后进入首页；未登录时先进入登录页（startActivityForResult）
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No content view is set here; the activity only lives until the callback reaches
        // startMain.
        new SettingsModel().loadAppConfig(new ApiCallback<AppConfig>() {
            @Override
            public void onSuccess(AppConfig appConfig) {
                // Only a complete answer is kept; without one MainActivity uses its default pages.
                if (appConfig != null && appConfig.getRc() == 0 && appConfig.getData() != null) {
                    AppConfigManager.getInstance().setAppConfig(appConfig);
                }
                startMain();
            }

            @Override
            public void onError() {
                // A failed load still goes on, so a network error never keeps the app from
                // starting.
                startMain();
            }
        });
    }

    private void startMain() {
        if (UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            // The splash stays alive here so its onActivityResult can act on the login outcome;
            // request code 1 is not checked there.
            startActivityForResult(new Intent(this, LoginActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK: QQ/WeChat login; a phone login has started MainActivity itself; back leaves the app
        if (resultCode == RESULT_OK) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // The splash closes whatever the result, so back from MainActivity never returns here.
        finish();
    }
}
