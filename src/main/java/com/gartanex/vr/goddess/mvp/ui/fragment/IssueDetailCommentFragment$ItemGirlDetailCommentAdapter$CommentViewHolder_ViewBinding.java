/*
 * Binds the five views of one comment row (avatar, name, date, comment text and reply container)
 * to the holder's fields by resource id. unbind later clears only this binding's own reference to
 * the holder.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class IssueDetailCommentFragment$ItemGirlDetailCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private IssueDetailCommentFragment.ItemGirlDetailCommentAdapter.CommentViewHolder target;

  @UiThread
  public IssueDetailCommentFragment$ItemGirlDetailCommentAdapter$CommentViewHolder_ViewBinding(IssueDetailCommentFragment.ItemGirlDetailCommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // there has a different type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The holder's view fields keep their values; only this object's target reference is dropped.
    this.target = null;
  }
}
