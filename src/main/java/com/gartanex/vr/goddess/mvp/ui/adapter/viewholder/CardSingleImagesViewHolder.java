/*
 * Binds a single-picture card to the shared picture layout: one cover image in the media view, the
 * avatar loaded through Glide, and the name, title and three counters as text. Two click targets
 * open the same issue's detail at its gallery. onCreateViewHolder runs only when a new view is
 * needed, while onBindViewHolder runs on every bind of a possibly recycled holder, so all per-card
 * state is set in the bind.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.CardAction;
import com.gartanex.vr.goddess.mvp.model.entity.CardSingleImage;
import com.gartanex.vr.goddess.mvp.ui.widget.wiv.MediaView;
import com.gartanex.vr.goddess.utils.ActivityLauncher;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;

public class CardSingleImagesViewHolder extends ItemViewBinder<CardSingleImage, CardSingleImagesViewHolder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.card_picture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CardSingleImage card) {

        // Only the cover URL at index 1 is shown. The card must therefore carry at least two cover
        // URLs, or get throws IndexOutOfBoundsException.
        ArrayList<String> singleImages = new ArrayList<>();
        singleImages.add(card.getCoverUrls().get(1));
        holder.mediaView.setMedias(singleImages);

        Glide.with(holder.itemView.getContext())
                .load(card.getGirlAvatar())
                .into(holder.ivAvatar);

        holder.tvGirlName.setText(card.getGirlName());
        holder.tvTitle.setText(card.getTitle());
        // Counts are formatted with %d under a fixed locale, so the digits don't follow the device
        // setting. The picture count also gets a fixed text suffix: 12 becomes 12 followed by that
        // label.
        holder.tvPictureCount.setText(String.format(Locale.CHINA, "%d张图片", card.getPhotoCount()));
        holder.tvViewCount.setText(String.format(Locale.CHINA, "%d", card.getViews()));
        holder.tvFavCount.setText(String.format(Locale.CHINA, "%d", card.getFavorites()));

        // The tapped position is ignored, so any image and the card body lead to the same detail
        // screen. Both listeners are replaced on each bind, so a recycled holder opens the card
        // bound to it last.
        holder.mediaView.setOnMediaClickListener(new MediaView.OnMediaClickListener() {
            @Override
            public void onMediaClick(View v, int position) {
                ActivityLauncher.startIssueDetail(holder.itemView.getContext(),
                        card.getIssueId(), CardAction.JUMP_TO_GALLERY);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startIssueDetail(holder.itemView.getContext(),
                        card.getIssueId(), CardAction.JUMP_TO_GALLERY);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.media_view)
        MediaView mediaView;
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_girl_name)
        TextView tvGirlName;
        @BindView(R.id.tv_picture_count)
        TextView tvPictureCount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.tv_fav_count)
        TextView tvFavCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
