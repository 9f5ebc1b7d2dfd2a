/*
 * Looks up the seven views of an inflated picture card by id and stores them in the holder's
 * fields. unbind later drops the holder reference and nulls those same fields, so a cleared
 * binding cannot be used again.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;
import com.gartanex.vr.goddess.mvp.ui.widget.wiv.MediaView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardSingleImagesViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private CardSingleImagesViewHolder.ViewHolder target;

  @UiThread
  public CardSingleImagesViewHolder$ViewHolder_ViewBinding(
      CardSingleImagesViewHolder.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when a view is missing or has
    // another type. A layout change that drops or retypes any of these ids therefore fails here,
    // when the holder is created.
    target.mediaView = Utils.findRequiredViewAsType(source, R.id.media_view, "field 'mediaView'", MediaView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvGirlName = Utils.findRequiredViewAsType(source, R.id.tv_girl_name, "field 'tvGirlName'", TextView.class);
    target.tvPictureCount = Utils.findRequiredViewAsType(source, R.id.tv_picture_count, "field 'tvPictureCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    target.tvFavCount = Utils.findRequiredViewAsType(source, R.id.tv_fav_count, "field 'tvFavCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CardSingleImagesViewHolder.ViewHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the holder with no references to the views it was given.
    target.mediaView = null;
    target.ivAvatar = null;
    target.tvGirlName = null;
    target.tvPictureCount = null;
    target.tvTitle = null;
    target.tvViewCount = null;
    target.tvFavCount = null;
  }
}
