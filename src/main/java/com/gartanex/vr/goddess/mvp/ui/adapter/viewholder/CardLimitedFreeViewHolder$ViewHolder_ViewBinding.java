/*
 * Wires the ViewSwitcher and its two title TextViews from an inflated limited-free card into the
 * holder's fields, and clears them again on unbind.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class CardLimitedFreeViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private CardLimitedFreeViewHolder.ViewHolder target;

  @UiThread
  public CardLimitedFreeViewHolder$ViewHolder_ViewBinding(CardLimitedFreeViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view there has another type,
    // so the layout and these fields must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.vsTitle = Utils.findRequiredViewAsType(source, R.id.vs_title, "field 'vsTitle'", ViewSwitcher.class);
  }

  @Override
  public void unbind() {
    CardLimitedFreeViewHolder.ViewHolder target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitle1 = null;
    target.vsTitle = null;
  }
}
