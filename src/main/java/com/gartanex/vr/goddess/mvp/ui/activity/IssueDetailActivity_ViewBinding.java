/*
 * Connects IssueDetailActivity's annotated fields to views inside source and wires its click
 * handler. The constructor finds each required view by id, checks its type and assigns it to the
 * target. It routes clicks on the post-comment and emoji buttons to target.onClick, and loads
 * TITLES from resources. unbind clears the view fields and removes both click listeners. A second
 * call to unbind throws IllegalStateException.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;

public class IssueDetailActivity_ViewBinding implements Unbinder {
  private IssueDetailActivity target;

  /**
   * This view and showEmojiView are kept so that unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View postCommentView;

  private View showEmojiView;

  @UiThread public IssueDetailActivity_ViewBinding(final IssueDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from source or the view has
    // another type.
    target.ivBgImage = Utils.findRequiredViewAsType(source, R.id.htab_header, "field 'ivBgImage'",
        ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.htab_toolbar, "field 'toolbar'",
        Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.htab_viewpager, "field 'viewPager'",
        ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.htab_tabs, "field 'tabLayout'",
        TabLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.htab_collapse_toolbar,
        "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'",
        LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'",
        EditText.class);
    // Found as a plain View first, because the same view serves both the ivPostComment field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_post_comment, "field 'ivPostComment' and method 'onClick'");
    target.ivPostComment = Utils.castView(view, R.id.iv_post_comment, "field 'ivPostComment'",
        ImageView.class);
    postCommentView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_emoji, "field 'ivShowEmoji' and method 'onClick'");
    target.ivShowEmoji = Utils.castView(view, R.id.iv_show_emoji, "field 'ivShowEmoji'", ImageView.class);
    showEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'emptyView'",
        EmptyView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // TITLES comes from resources rather than from a view, so unbind leaves it in place.
    target.TITLES = res.getStringArray(R.array.girl_detail_title);
  }

  @Override @CallSuper public void unbind() {
    IssueDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.ivBgImage = null;
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.collapsingToolbarLayout = null;
    target.llComment = null;
    target.etComment = null;
    target.ivPostComment = null;
    target.ivShowEmoji = null;
    target.emptyView = null;

    postCommentView.setOnClickListener(null);
    postCommentView = null;
    showEmojiView.setOnClickListener(null);
    showEmojiView = null;
  }
}
