/*
 * Connects the banner holder's ViewPager and TabLayout fields to the views with ids vp_content and
 * tl_indicator, and nulls them on unbind.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class CardBannerViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private CardBannerViewHolder.ViewHolder target;

  @UiThread
  public CardBannerViewHolder$ViewHolder_ViewBinding(CardBannerViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Both fields must be set before the holder's constructor links the indicator to the pager,
    // and ButterKnife.bind runs this constructor first.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tlIndicator = Utils.findRequiredViewAsType(source, R.id.tl_indicator, "field 'tlIndicator'", TabLayout.class);
  }

  @CallSuper
  public void unbind() {
    CardBannerViewHolder.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tlIndicator = null;
  }
}
