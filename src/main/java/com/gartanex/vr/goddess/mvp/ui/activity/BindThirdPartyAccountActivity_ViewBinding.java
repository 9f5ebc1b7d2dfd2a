/*
 * Connects the toolbar and both status labels of BindThirdPartyAccountActivity, and attaches
 * debounced click listeners on the WeChat and QQ rows that forward to its onClick. The rows have
 * no fields in the activity, so this binding alone keeps them for unbind, which clears everything
 * once.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class BindThirdPartyAccountActivity_ViewBinding implements Unbinder {
  private BindThirdPartyAccountActivity target;

  /**
   * Held only so unbind can remove the row's listener.
   */
  private View llWechatView;

  private View llQqView;

  @UiThread
  public BindThirdPartyAccountActivity_ViewBinding(final BindThirdPartyAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWechatAccount = Utils.findRequiredViewAsType(source, R.id.tv_wechat_account, "field 'tvWechatAccount'", TextView.class);
    target.tvQQAccount = Utils.findRequiredViewAsType(source, R.id.tv_qq_account, "field 'tvQQAccount'", TextView.class);
    // Looked up only for the click method; the row view is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onClick'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onClick'");
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindThirdPartyAccountActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvWechatAccount = null;
    target.tvQQAccount = null;

    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
  }
}
