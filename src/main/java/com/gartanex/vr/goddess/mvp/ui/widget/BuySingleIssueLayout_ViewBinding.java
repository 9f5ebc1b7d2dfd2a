/*
 * Binds BuySingleIssueLayout's four view fields by id and sends commit clicks to onBtnCommitClick.
 * unbind reverses both steps.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class BuySingleIssueLayout_ViewBinding implements Unbinder {
  private BuySingleIssueLayout target;

  private View btnCommit;

  @UiThread
  @SuppressWarnings("ConstantConditions")
  public BuySingleIssueLayout_ViewBinding(final BuySingleIssueLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout mismatch fails at bind time.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rg_pay_method, "field 'rgPayMethod'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onBtnCommitClick'");
    btnCommit = view;
    // Commit clicks are delivered through doClick of DebouncingOnClickListener.
    // onBtnCommitClick itself does no repeat check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySingleIssueLayout target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.rgPayMethod = null;

    // Removing the listener drops the click handler, which holds the target, so the layout is no
    // longer referenced.
    btnCommit.setOnClickListener(null);
    btnCommit = null;
  }
}
