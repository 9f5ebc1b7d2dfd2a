/*
 * Binds IssueDetailVideoFragment's view fields to the views in an inflated layout and later clears
 * them. The constructor looks up each field's view by its resource id with Butterknife's required
 * lookup, which fails instead of leaving a field null when a view is missing or of the wrong type.
 * unbind nulls every field and drops the fragment reference, so calling it a second time throws
 * IllegalStateException.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class IssueDetailVideoFragment_ViewBinding implements Unbinder {
  private IssueDetailVideoFragment target;

  @UiThread
  public IssueDetailVideoFragment_ViewBinding(IssueDetailVideoFragment target, View source) {
    // The target is kept only so that unbind can reach the same fragment's fields.
    this.target = target;

    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvFavCount = Utils.findRequiredViewAsType(source, R.id.tv_fav_count, "field 'tvFavCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnPlayByPhone = Utils.findRequiredViewAsType(source, R.id.btn_play_by_phone, "field 'btnPlayByPhone'", Button.class);
    target.btnPlayByGlass = Utils.findRequiredViewAsType(source, R.id.btn_play_by_glass, "field 'btnPlayByGlass'", Button.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", Button.class);
    target.ivLimitedFree = Utils.findRequiredViewAsType(source, R.id.iv_limited_free, "field 'ivLimitedFree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDetailVideoFragment target = this.target;
    // The null target acts as the already-unbound marker, so unbinding twice is reported instead
    // of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any fragment code that touches these fields, such as bindIssueInfo or a
    // download-state callback, would hit null views.
    target.ivThumbnail = null;
    target.tvTitle = null;
    target.tvViewCount = null;
    target.tvFavCount = null;
    target.tvDesc = null;
    target.btnPlayByPhone = null;
    target.btnPlayByGlass = null;
    target.btnDownload = null;
    target.ivLimitedFree = null;
  }
}
