/*
 * Binds the six view fields of a blog card holder to views found by id and clears them on unbind.
 * These are the background image plus the date, title, tag, preview and view-count texts.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class CardBlogViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private CardBlogViewHolder.ViewHolder target;

  @UiThread
  public CardBlogViewHolder$ViewHolder_ViewBinding(CardBlogViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order, and a missing id or a wrong view type throws at that step. Fields
    // already assigned before it stay set on the target.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    CardBlogViewHolder.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvDate = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvPreview = null;
    target.tvViewCount = null;
  }
}
