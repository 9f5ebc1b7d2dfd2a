/*
 * Binds a video card: it sets the name, title, view and favourite counts and a formatted duration
 * as text, then loads the avatar and cover thumbnail with Glide. A tap anywhere on the card opens
 * the issue's detail aimed at its video rather than its gallery. Everything is set per bind
 * because holders are recycled between cards.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.CardAction;
import com.gartanex.vr.goddess.mvp.model.entity.CardVideo;
import com.gartanex.vr.goddess.utils.ActivityLauncher;
import com.gartanex.vr.goddess.utils.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;

public class CardVideoViewHolder extends ItemViewBinder<CardVideo, CardVideoViewHolder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.card_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CardVideo card) {

        holder.tvGirlName.setText(card.getGirlName());
        holder.tvTitle.setText(card.getTitle());
        holder.tvViewCount.setText(String.format(Locale.CHINA, "%d", card.getViews()));
        holder.tvFavCount.setText(String.format(Locale.CHINA, "%d", card.getFavorites()));
        // TimeFormatUtils turns the card's raw duration into the display string shown over the
        // thumbnail.
        holder.tvVideoLength.setText(TimeFormatUtils.formatDuration(card.getVideoDuration()));

        // Glide loads into the target view asynchronously. Starting a new load into the same view
        // replaces any request still pending from an earlier bind, so a recycled holder does not
        // end up showing the previous card's image.
        Glide.with(holder.itemView.getContext())
                .load(card.getGirlAvatar())
                .into(holder.ivAvatar);

        Glide.with(holder.itemView.getContext())
                .load(card.getVideoCoverUrl())
                .into(holder.ivThumbnail);

        Glide.with(holder.itemView.getContext())
                .load(card.getGirlAvatar())
                .into(holder.ivAvatar);

        // JUMP_TO_VIDEO, unlike the picture cards' JUMP_TO_GALLERY, tells the detail screen to
        // open on the video. The listener is reset on each bind, so it opens the card currently
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startIssueDetail(holder.itemView.getContext(),
                        card.getIssueId(), CardAction.JUMP_TO_VIDEO);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_girl_name)
        TextView tvGirlName;
        @BindView(R.id.tv_video_length)
        TextView tvVideoLength;
        @BindView(R.id.rl_thumbnail)
        RelativeLayout rlThumbnail;
        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;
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
