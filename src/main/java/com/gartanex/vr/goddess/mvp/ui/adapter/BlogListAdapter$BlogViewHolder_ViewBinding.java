/*
 * Binds and releases the six views of a blog row holder. The constructor looks each one up by id
 * in the row view and stores it on the holder. unbind later nulls every one of those fields and
 * forgets the holder, so unbind can succeed only once per binding.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class BlogListAdapter$BlogViewHolder_ViewBinding implements Unbinder {
  private BlogListAdapter.BlogViewHolder viewHolder;

  @UiThread
  public BlogListAdapter$BlogViewHolder_ViewBinding(BlogListAdapter.BlogViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not of the requested class.
    viewHolder.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    viewHolder.tvMonth = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewHolder.tvDay = Utils.findRequiredViewAsType(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvTag = Utils.findRequiredViewAsType(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    viewHolder.tvPreview = Utils.findRequiredViewAsType(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
  }

  @Override
  public void unbind() {
    BlogListAdapter.BlogViewHolder viewHolder = this.viewHolder;
    // Checking the held reference is what makes a second unbind throw instead of silently clearing
    // again.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    viewHolder.ivBg = null;
    viewHolder.tvMonth = null;
    viewHolder.tvDay = null;
    viewHolder.tvTitle = null;
    viewHolder.tvTag = null;
    viewHolder.tvPreview = null;
  }
}
