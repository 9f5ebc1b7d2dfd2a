/*
 * Finds the picture grid, progress bar and empty-state text by id in the inflated layout and
 * assigns them to the fragment's fields. unbind drops only this object's reference to the
 * fragment.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class IssueDetailPictureFragment_ViewBinding implements Unbinder {
  private IssueDetailPictureFragment target;

  @UiThread
  public IssueDetailPictureFragment_ViewBinding(IssueDetailPictureFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view
    // there has a different type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
