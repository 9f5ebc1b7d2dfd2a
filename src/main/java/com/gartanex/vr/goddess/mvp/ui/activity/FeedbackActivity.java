/*
 * Collects a feedback report (contact, optional title, content) and passes it to the injected
 * ReportPresenter. The anonymous checkbox both disables the contact field and drops the contact
 * from the report. The submit click checks the required fields before calling submitReport. The
 * presenter replies through the LoadingView callbacks: showFeedbackSent thanks the user and closes
 * the screen, while the message, loading and error callbacks show a toast and leave the form open
 * for another try.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.FeedbackActivityComponent;
import com.gartanex.vr.goddess.FeedbackModule;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.ReportPresenter;
import com.gartanex.vr.goddess.mvp.view.LoadingView;
import com.gartanex.vr.goddess.utils.VrToast;

public class FeedbackActivity extends BaseActivity<ReportPresenter> implements CompoundButton.OnCheckedChangeListener, LoadingView {

    @BindView(R.id.toolbar)      Toolbar toolbar;
    @BindView(R.id.et_contact)   EditText etContact;
    @BindView(R.id.et_title)     EditText etTitle;
    @BindView(R.id.et_content)   EditText etContent;
    @BindView(R.id.cb_anonymous) CheckBox cbAnonymous;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        FeedbackActivityComponent.builder().appComponent(appComponent).module(new FeedbackModule(this)).build().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // From here on, checking anonymous toggles whether the contact field can be edited.
        cbAnonymous.setOnCheckedChangeListener(this);
    }

    @Override
    protected boolean isHomeAsUp() {
        return true;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void showMessage(String message) {
        VrToast.showMessage("出现错误无法提交，请稍候再试");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showFeedbackSent() {
        VrToast.showMessage("感谢您的反馈！");
        finish();
    }

    @Override
    public void showLoading() {
        VrToast.showMessage("出现错误无法提交，请稍候再试");
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        VrToast.showMessage(R.string.network_error);
    }

    @OnClick(R.id.btn_submit)
    void onBtnSubmitClick() {
        // Contact is required only when not anonymous; an empty box gives an empty string, which
        // TextUtils.isEmpty rejects just like null.
        if (!cbAnonymous.isChecked() && (etContact.getEditableText() == null || TextUtils.isEmpty(etContact.getEditableText().toString()))) {
            VrToast.showMessage("请填写联系方式以便我们联系您");
            return;
        }
        if (etContent.getEditableText() == null || TextUtils.isEmpty(etContent.getEditableText().toString())) {
            VrToast.showMessage("请描述问题的具体表现");
            return;
        }

        // Anonymous reports send an empty contact even if the disabled field still holds text.
        String contact = cbAnonymous.isChecked() ? "" : etContact.getEditableText().toString();
        // A blank title is sent as an empty string, never as null.
        String title = (etTitle.getEditableText() == null || TextUtils.isEmpty(etTitle.getEditableText().toString())) ? "" : etTitle.getEditableText().toString();
        String content = etContent.getEditableText().toString();
        mPresenter.submitReport(contact,title, content);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The contact text is kept while the field is disabled, but submit ignores it as long as
        // anonymous stays checked.
        etContact.setEnabled(!isChecked);
    }
}
