/*
 * Shows whether WeChat and QQ are already bound, using the stored user info, and starts
 * BindThirdPartyAccountActionActivity for the row the user taps. The same number is used as the
 * extra_type and as the request code: 0 for QQ, 1 for WeChat. onActivityResult routes each result
 * back to the matching label. A success marks the label as bound. A failure shows the server's
 * reason when the result carries data, or a generic message when it does not.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.utils.Logger;
import com.gartanex.vr.goddess.utils.VrToast;

public class BindThirdPartyAccountActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_wechat_account)
    TextView tvWechatAccount;
    @BindView(R.id.tv_qq_account)
    TextView tvQQAccount;

    /**
     * Read in initViews and used in initData, so initData needs initViews to have run first.
     */
    private UserInfo.Data.UserInfoEntity userInfo;

    //绑定
    private void bindQQ() {
        Logger.debug("bindQQ");

        Intent intent = new Intent(this, BindThirdPartyAccountActionActivity.class);
        // 0 selects the QQ path in the action activity, and request code 0 selects the QQ branch
        // in onActivityResult.
        intent.putExtra("extra_type", 0);
        startActivityForResult(intent, 0);
    }

    private void bindWechat() {
        Logger.debug("bindWechat");

        Intent intent = new Intent(this, BindThirdPartyAccountActionActivity.class);
        intent.putExtra("extra_type", 1);
        startActivityForResult(intent, 1);
    }

    /**
     * Left empty: this screen uses no presenter.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_third_party_account;
    }

    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();
    }

    @Override
    protected void initData() {
        setSupportActionBar(toolbar);

        // For an account that is already bound, the label is set and the row's click listener is
        // replaced with null.
        if (userInfo.isBindWechat()) {
            tvWechatAccount.setText("已绑定");
            findViewById(R.id.ll_wechat).setOnClickListener(null);
        }

        if (userInfo.isBindQQ()) {
            tvQQAccount.setText("已绑定");
            findViewById(R.id.ll_qq).setOnClickListener(null);
        }

    }

    @Override
    protected boolean isHomeAsUp() {
        return true;
    }

    @OnClick({R.id.ll_qq, R.id.ll_wechat})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_qq:
                bindQQ();
                break;
            case R.id.ll_wechat:
                bindWechat();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch has three outcomes. RESULT_OK marks the label bound. Other results with data
        // show the "reason" extra that the action activity set from the server's msg. A null
        // intent, as from cancels, denials, network failures or missing apps, shows a generic
        // failure.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    tvQQAccount.setText("已绑定");
                    VrToast.showMessage("绑定QQ成功！");
                    UserManager.getInstance().setListener(null);
                } else if (data != null) {
                    VrToast.showMessage(data.getStringExtra("reason"));
                } else {
                    VrToast.showMessage("绑定QQ失败！请稍候重试");
                }
                break;

            case 1:
                if (resultCode == RESULT_OK) {
                    tvWechatAccount.setText("已绑定");
                    VrToast.showMessage("绑定微信成功！");
                    UserManager.getInstance().setListener(null);
                } else if (data != null) {
                    VrToast.showMessage(data.getStringExtra("reason"));
                } else {
                    VrToast.showMessage("绑定微信失败！请稍候重试");
                }
                break;

            default:
                break;
        }
    }
}
