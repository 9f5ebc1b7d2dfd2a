/*
 * Lists every task known to DownloadTaskManager and keeps that list current while the screen is in
 * the foreground. initViews loads the tasks into the adapter once. onResume registers this
 * activity as a listener and onPause removes it, so onDownloadStateChanged reloads the whole list
 * and toggles the empty view only between those two calls.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.DownloadTaskManager;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.database.DownloadTaskItem;
import com.gartanex.vr.goddess.mvp.ui.adapter.DownloadManagerRecyclerViewAdapter;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DownloadManagerActivity extends BaseActivity implements DownloadTaskManager.DownloadTaskListener {
    @BindView(R.id.civ_user_avatar)      CircleImageView civUserAvatar;
    @BindView(R.id.tv_user_nickname)     TextView tvUserNickname;
    @BindView(R.id.toolbar)              Toolbar toolbar;
    @BindView(R.id.rv_downloading_items) RecyclerView rvDownloadItems;
    @BindView(R.id.ll_empty_view)        EmptyView emptyView;
    /**
     * Holds the task list; onDownloadStateChanged replaces its items instead of creating a new
     * adapter.
     */
    private DownloadManagerRecyclerViewAdapter adapter;
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_manager;
    }

    @Override
    protected void initData() {
        setSupportActionBar(toolbar);
    }

    @Override
    protected boolean isHomeAsUp() {
        return true;
    }

    @Override
    protected void initViews() {
        List<DownloadTaskItem> downloadTaskItems = DownloadTaskManager.getInstance().getAllTasks();
        adapter = new DownloadManagerRecyclerViewAdapter(downloadTaskItems);
        rvDownloadItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDownloadItems.setAdapter(adapter);
        // This branch only makes the empty view visible; hiding it again when tasks appear happens
        // in onDownloadStateChanged.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(1);
            emptyView.setErrorText("还不赶紧去下载女神的大作！");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here mirrors the registration in onResume, so updates arrive only while
        // the screen is resumed.
        DownloadTaskManager.getInstance().removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DownloadTaskManager.getInstance().addListener(this);
    }

    @Override
    public void onDownloadStateChanged(String downloadUrl) {
        // The changed URL itself is not used; the full list is fetched again and handed to the
        // adapter.
        List<DownloadTaskItem> downloadTaskItems = DownloadTaskManager.getInstance().getAllTasks();
        adapter.setItems(downloadTaskItems);
        // Shows the same empty state as initViews when the reloaded list has no tasks, and hides it
        // once there are some.
        if (downloadTaskItems.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(1);
            emptyView.setErrorText("还不赶紧去下载女神的大作！");
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }
}
