/*
 * Fills VipTypeRadioLayout's three annotated TextView fields by finding each one by id under
 * source, with a type check. unbind sets those fields back to null and releases the target.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class VipTypeRadioLayout_ViewBinding implements Unbinder {
  private VipTypeRadioLayout target;

  @UiThread
  public VipTypeRadioLayout_ViewBinding(VipTypeRadioLayout target, View source) {
    this.target = target;

    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.tvVipTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_vip_type_desc, "field 'tvVipTypeDesc'", TextView.class);
    target.tvVipTypePrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_type_price, "field 'tvVipTypePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    VipTypeRadioLayout target = this.target;
    // target is cleared here, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipType = null;
    target.tvVipTypeDesc = null;
    target.tvVipTypePrice = null;
  }
}
