package com.gartanex.vr.goddess.mvp.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.ViewFinder;

/**
 * Assigns all eight row views to the holder. Each id must exist in item_download_task with the
 * matching type, because every lookup is a required one.
 */
public class DownloadManagerRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadManagerRecyclerViewAdapter.ViewHolder viewHolder;

  @UiThread
  public DownloadManagerRecyclerViewAdapter$ViewHolder_ViewBinding(
      DownloadManagerRecyclerViewAdapter.ViewHolder viewHolder, View view) {
    // Keeps the holder whose fields this binding filled.
    this.viewHolder = viewHolder;
    viewHolder.ivIcon = ViewFinder.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    viewHolder.ivDelete = ViewFinder.findRequiredViewAsType(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewHolder.tvTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvProgress = ViewFinder.findRequiredViewAsType(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    viewHolder.tvPlay = ViewFinder.findRequiredViewAsType(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    viewHolder.pbProgress = ViewFinder.findRequiredViewAsType(view, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    viewHolder.ivAction = ViewFinder.findRequiredViewAsType(view, R.id.iv_action, "field 'ivAction'", ImageView.class);
    viewHolder.tvSpeed = ViewFinder.findRequiredViewAsType(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
  }
}
