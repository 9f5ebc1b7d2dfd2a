/*
 * Binds a multi-picture card to the same picture layout the single-image binder inflates. It
 * passes all of the card's cover URLs to the media view, loads the avatar with Glide and fills the
 * name, title and counters. Taps on any image or on the card open the issue's detail at its
 * gallery. As with any list binder, the holder may be recycled, so every field and listener is
 * reset on each bind.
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
import com.gartanex.vr.goddess.mvp.model.entity.CardTripleImages;
import com.gartanex.vr.goddess.mvp.ui.widget.wiv.MediaView;
import com.gartanex.vr.goddess.utils.ActivityLauncher;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;

public class CardTripleImagesViewHolder extends ItemViewBinder<CardTripleImages, CardTripleImagesViewHolder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This is the same layout the single-image card uses; only the number of covers handed to
        // the media view differs.
        final View view = inflater.inflate(R.layout.card_picture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CardTripleImages card) {

        // Every cover URL is copied in order, so the media view gets as many images as the card
        // has. An empty cover list reaches setMedias as an empty list.
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < card.getCoverUrls().size(); i ++) {
            images.add(card.getCoverUrls().get(i));
        }
        holder.mediaView.setMedias(images);

        Glide.with(holder.itemView.getContext())
                .load(card.getGirlAvatar())
                .into(holder.ivAvatar);

        holder.tvGirlName.setText(card.getGirlName());
        holder.tvTitle.setText(card.getTitle());
        // The locale is fixed so digits format the same on every device. The picture count carries
        // a fixed text label after the number, so 3 shows as 3 with that label.
        holder.tvPictureCount.setText(String.format(Locale.CHINA, "%d张图片", card.getPhotoCount()));
        holder.tvViewCount.setText(String.format(Locale.CHINA, "%d", card.getViews()));
        holder.tvFavCount.setText(String.format(Locale.CHINA, "%d", card.getFavorites()));

        // The position argument is not used. Every image, like the card body below, opens the
        // bound card's issue, and binding again replaces both listeners.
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
