/*
 * Connects the eight views of an inflated video card to the holder's fields, including the
 * thumbnail container and image. unbind reverses this by nulling each field and dropping the
 * holder.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardVideoViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private CardVideoViewHolder.ViewHolder target;

  @UiThread
  public CardVideoViewHolder$ViewHolder_ViewBinding(CardVideoViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the layout with the stated view class. Otherwise it
    // throws with the quoted field name, so the layout and holder fields must change together.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvGirlName = Utils.findRequiredViewAsType(source, R.id.tv_girl_name, "field 'tvGirlName'", TextView.class);
    target.tvVideoLength = Utils.findRequiredViewAsType(source, R.id.tv_video_length, "field 'tvVideoLength'", TextView.class);
    target.rlThumbnail = Utils.findRequiredViewAsType(source, R.id.rl_thumbnail, "field 'rlThumbnail'", RelativeLayout.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvFavCount = Utils.findRequiredViewAsType(source, R.id.tv_fav_count, "field 'tvFavCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CardVideoViewHolder.ViewHolder target = this.target;
    // Once the target is cleared, any later unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same eight fields that were bound are nulled here, leaving the holder with none of these
    // view references.
    target.ivAvatar = null;
    target.tvGirlName = null;
    target.tvVideoLength = null;
    target.rlThumbnail = null;
    target.ivThumbnail = null;
    target.tvTitle = null;
    target.tvViewCount = null;
    target.tvFavCount = null;
  }
}
