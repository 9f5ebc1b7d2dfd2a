/*
 * Binds the seven view fields of a girl card holder to views with matching ids and clears them on
 * unbind. These are the background and avatar images plus the title, subtitle, view-count,
 * favorite-count and name texts.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class CardGirlViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private CardGirlViewHolder.ViewHolder target;

  @UiThread
  public CardGirlViewHolder$ViewHolder_ViewBinding(CardGirlViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. Lookups run in the
    // order listed, so earlier fields are already set when a later one fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvFavCount = Utils.findRequiredViewAsType(source, R.id.tv_fav_count, "field 'tvFavCount'", TextView.class);
    target.tvGirlName = Utils.findRequiredViewAsType(source, R.id.tv_girl_name, "field 'tvGirlName'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    CardGirlViewHolder.ViewHolder target = this.target;
    // unbind works once: target is nulled first, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBg = null;
    target.ivAvatar = null;
    target.tvSubtitle = null;
    target.tvViewCount = null;
    target.tvFavCount = null;
    target.tvGirlName = null;
  }
}
