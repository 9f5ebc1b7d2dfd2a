/*
 * Finds the comment RecyclerView by id in the inflated fragment layout and assigns it to
 * rvComment. unbind drops only this object's reference to the fragment, so the field stays set.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class IssueDetailCommentFragment_ViewBinding implements Unbinder {
  private IssueDetailCommentFragment target;

  @UiThread
  public IssueDetailCommentFragment_ViewBinding(IssueDetailCommentFragment target, View source) {
    this.target = target;

    // Throws an exception naming rvComment if the id is missing or is not a RecyclerView.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
