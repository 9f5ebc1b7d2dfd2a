/*
 * Binds and releases the eight views of a download task row. The constructor resolves each one by
 * id from the row view into the holder's fields. unbind, which is allowed once, clears the holder
 * reference and sets all eight fields back to null.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class DownloadManagerRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadManagerRecyclerViewAdapter.ViewHolder viewHolder;

  @UiThread
  public DownloadManagerRecyclerViewAdapter$ViewHolder_ViewBinding(
      DownloadManagerRecyclerViewAdapter.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // A missing id, or a view of a different class, makes the lookup fail with the quoted field
    // name in the message.
    viewHolder.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    viewHolder.ivDelete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    viewHolder.tvPlay = Utils.findRequiredViewAsType(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
    viewHolder.pbProgress = Utils.findRequiredViewAsType(view, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    viewHolder.ivAction = Utils.findRequiredViewAsType(view, R.id.iv_action, "field 'ivAction'", ImageView.class);
    viewHolder.tvSpeed = Utils.findRequiredViewAsType(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field is cleared first, so a second unbind sees null
    // and throws.
    DownloadManagerRecyclerViewAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    viewHolder.ivIcon = null;
    viewHolder.ivDelete = null;
    viewHolder.tvTitle = null;
    viewHolder.tvProgress = null;
    viewHolder.tvPlay = null;
    viewHolder.pbProgress = null;
    viewHolder.ivAction = null;
    viewHolder.tvSpeed = null;
  }
}
