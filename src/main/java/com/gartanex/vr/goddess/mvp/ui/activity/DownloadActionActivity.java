/*
 * Turns an issue passed in the launching intent into a download task. initViews builds a
 * DownloadTaskItem from the issue's title, cover and id, then asks the presenter for the video's
 * download URL. The presenter answers through the DownloadUrlView callbacks. showDownloadUrl,
 * showMessage, showError and showLoading each show a toast and then call finish, so the screen
 * closes after one answer.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.DownloadActionActivityComponent;
import com.gartanex.vr.goddess.DownloadTaskManager;
import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.DownloadPresenter;
import com.gartanex.vr.goddess.DownloadUrlModule;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.database.DownloadTaskItem;
import com.gartanex.vr.goddess.mvp.model.entity.DownloadUrl;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.view.DownloadUrlView;
import com.gartanex.vr.goddess.utils.DownloadDirectory;
import com.gartanex.vr.goddess.utils.VrToast;

import java.util.Calendar;

public class DownloadActionActivity extends BaseActivity<DownloadPresenter> implements DownloadUrlView {
    /**
     * Built in initViews and completed with its URL in showDownloadUrl; it is queued only when no
     * task with that URL already exists.
     */
    private DownloadTaskItem mDownloadTaskItem;
    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Wires this activity in as the presenter's view through DownloadUrlModule.
        DownloadActionActivityComponent.builder().appComponent(appComponent).module(new DownloadUrlModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Shows the presenter's own text, then closes, so any message ends the request.
        VrToast.showMessage(message);
        finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
        VrToast.showMessage("下载失败，请稍候重试");
        finish();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        VrToast.showMessage(R.string.network_error);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_action;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // The extra is required: when 'extra_download' is absent, issueInfo is null and the next
        // lines throw.
        IssueDetail.Data.IssueInfo issueInfo = (IssueDetail.Data.IssueInfo) getIntent().getSerializableExtra("extra_download");
        mDownloadTaskItem = new DownloadTaskItem();
        mDownloadTaskItem.setDate(Calendar.getInstance().getTime());
        // The path is the download directory, the sanitized title and '.mp4'; e.g. title 'A/B'
        // becomes '<dir>/A_B.mp4'.
        mDownloadTaskItem.setFilePath(DownloadDirectory.getDownloadPath() + "/" + toFileName(issueInfo.getTitle()) + ".mp4");
        mDownloadTaskItem.setIconUrl(issueInfo.getVideoCoverUrl());
        mDownloadTaskItem.setTitle(issueInfo.getTitle());
        mDownloadTaskItem.setIssueId(issueInfo.getItemId());
        // Without a presenter no request is sent and the screen stays open.
        if (mPresenter != null) {
            mPresenter.requestDownloadUrl(issueInfo.getItemId());
        }
    }

    /**
     * Replaces both path separators so the title stays a single file name; String.valueOf turns a
     * null title into the text 'null' instead of throwing.
     */
    private static String toFileName(String title) {
        return String.valueOf(title).replace('/', '_').replace('\\', '_');
    }

    @Override
    public void showDownloadUrl(DownloadUrl downloadUrl) {
        mDownloadTaskItem.setUrl(downloadUrl.getData().getVideoDownloadUrl());
        // The URL lookup decides between reusing an existing task and queuing the new item.
        DownloadTaskItem downloadedItem = DownloadTaskManager.getInstance().findTaskByUrl(downloadUrl.getData().getVideoDownloadUrl());
        if (downloadedItem != null) {
            int downStatus = downloadedItem.getState();
            // Existing tasks in state 0 or 2 are restarted with startTask; any other state only
            // gets a toast and nothing is restarted.
            if (downStatus != 0 && downStatus != 2) {
                VrToast.showMessage("已经存在下载记录，快去观看吧");
            } else {
                DownloadTaskManager.getInstance().startTask(downloadedItem.getUrl());
                VrToast.showMessage("加入下载：" + downloadedItem.getTitle() + ".mp4");
            }
        } else {
            // The new item carries the date, path, icon, title and issue id set in initViews, plus
            // the URL set above.
            DownloadTaskManager.getInstance().addTask(mDownloadTaskItem);
            VrToast.showMessage("加入下载：" + mDownloadTaskItem.getTitle() + ".mp4");
        }
        finish();
    }
}
