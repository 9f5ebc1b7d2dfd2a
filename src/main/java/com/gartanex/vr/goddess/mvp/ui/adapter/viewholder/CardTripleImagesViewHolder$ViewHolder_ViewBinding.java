/*
 * Looks up the seven views of an inflated multi-picture card by id and fills the matching holder
 * fields. unbind empties those fields and forgets the holder, after which this binding cannot be
 * used again.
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

public class CardTripleImagesViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private CardTripleImagesViewHolder.ViewHolder target;

  @UiThread
  public CardTripleImagesViewHolder$ViewHolder_ViewBinding(
      CardTripleImagesViewHolder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception quoting the field name if the id is absent or its
    // view is not of the given class. Renaming or retyping a view in the layout breaks holder
    // creation here.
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
    CardTripleImagesViewHolder.ViewHolder target = this.target;
    // Unbinding twice is treated as an error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields after dropping the target means the holder keeps no reference to the
    // views once unbound.
    target.mediaView = null;
    target.ivAvatar = null;
    target.tvGirlName = null;
    target.tvPictureCount = null;
    target.tvTitle = null;
    target.tvViewCount = null;
    target.tvFavCount = null;
  }
}
