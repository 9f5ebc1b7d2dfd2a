/*
 * Binds ChargeActivity's view fields by id from the given root and routes clicks on the commit
 * button to onBtnCommitClick. Each lookup is required and throws, naming the field or method, if
 * the view is absent or has a different type. The button view is kept so unbind can remove its
 * listener.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syvador.compoundlayout.RadioLayoutGroup;
import butterknife.internal.DebouncingOnClickListener;
import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View viewBtnCommit;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rgPayMethod = Utils.findRequiredViewAsType(source, R.id.rg_pay_method, "field 'rgPayMethod'", RadioGroup.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rlgVipType = Utils.findRequiredViewAsType(source, R.id.rlg_vip_type, "field 'rlgVipType'", RadioLayoutGroup.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvVipExpire = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire, "field 'tvVipExpire'", TextView.class);
    target.tvNotVip = Utils.findRequiredViewAsType(source, R.id.tv_not_vip, "field 'tvNotVip'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onBtnCommitClick'");
    viewBtnCommit = view;
    // Clicks arrive through DebouncingOnClickListener's doClick, not through a plain onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCommitClick();
      }
    });
  }

  @Override
  public void unbind() {
    target = null;
    // Removing the listener after clearing target stops later clicks from calling into the
    // released activity.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
