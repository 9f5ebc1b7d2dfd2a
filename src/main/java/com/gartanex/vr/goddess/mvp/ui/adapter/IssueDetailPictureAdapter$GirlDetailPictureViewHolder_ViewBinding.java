/*
 * Wires the picture row holder's two view fields to the views with ids iv_image and tv_view_count
 * inside the row, and later clears them again. The constructor does all the lookups at once.
 * unbind nulls both the stored target and its fields, so the holder drops its view references.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class IssueDetailPictureAdapter$GirlDetailPictureViewHolder_ViewBinding implements Unbinder {
  private IssueDetailPictureAdapter.GirlDetailPictureViewHolder target;

  @UiThread
  public IssueDetailPictureAdapter$GirlDetailPictureViewHolder_ViewBinding(IssueDetailPictureAdapter.GirlDetailPictureViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    IssueDetailPictureAdapter.GirlDetailPictureViewHolder target = this.target;
    // unbind may run only once: the first call nulls target before clearing the fields, so a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvViewCount = null;
  }
}
