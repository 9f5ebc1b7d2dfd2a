package com.gartanex.vr.goddess.mvp.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.ViewFinder;

/**
 * Assigns all six BlogViewHolder fields from the card view; every id must be present with the
 * stated view type, because each lookup is a required one.
 */
public class BlogListAdapter$BlogViewHolder_ViewBinding implements Unbinder {
  private BlogListAdapter.BlogViewHolder viewHolder;

  @UiThread
  public BlogListAdapter$BlogViewHolder_ViewBinding(BlogListAdapter.BlogViewHolder viewHolder,
      View view) {
    // Keeps a reference to the holder whose fields were just filled.
    this.viewHolder = viewHolder;
    viewHolder.ivBg = ViewFinder.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    viewHolder.tvMonth = ViewFinder.findRequiredViewAsType(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewHolder.tvDay = ViewFinder.findRequiredViewAsType(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewHolder.tvTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvTag = ViewFinder.findRequiredViewAsType(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    viewHolder.tvPreview = ViewFinder.findRequiredViewAsType(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
  }
}
