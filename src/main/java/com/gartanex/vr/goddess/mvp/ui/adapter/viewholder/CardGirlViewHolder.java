/*
 * Renders a girl card in a multi-type list with cover, avatar, name, title, subtitle and view and
 * favorite counts, and opens the girl detail screen on tap. onCreateViewHolder inflates card_girl
 * through inflateViewHolder. onBindViewHolder casts the item to CardGirl and passes it to
 * bindGirl, which fills the holder's seven views and sets the click listener.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.CardGirl;
import com.gartanex.vr.goddess.utils.ActivityLauncher;

import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;

public class CardGirlViewHolder extends ItemViewBinder {
    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_girl, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindGirl((ViewHolder) holder, (CardGirl) item);
    }


    /**
     * This is an inner holder. Its fields are filled by ButterKnife.bind through
     * CardGirlViewHolder$ViewHolder_ViewBinding during construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.tv_fav_count)
        TextView tvFavCount;
        @BindView(R.id.tv_girl_name)
        TextView tvGirlName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected void bindGirl(@NonNull final ViewHolder holder, @NonNull final CardGirl cardGirl) {
        // Only the first cover URL is used. The null and size checks let a card with no covers
        // keep coverUrl's initial value instead of reading index 0, which would throw.
        String coverUrl = "";
        if (cardGirl.getCoverUrls() != null && cardGirl.getCoverUrls().size() > 0) {
            coverUrl = cardGirl.getCoverUrls().get(0);
        }
        // The cover request shows bg_place_holder while loading, whereas the avatar request below
        // sets no placeholder.
        Glide.with(holder.itemView.getContext())
                .load(coverUrl)
                .placeholder(R.mipmap.bg_place_holder)
                .into(holder.ivBg);
        Glide.with(holder.itemView.getContext())
                .load(cardGirl.getGirlAvatar())
                .into(holder.ivAvatar);
        holder.tvGirlName.setText(cardGirl.getGirlName());
        holder.tvTitle.setText(cardGirl.getTitle());
        holder.tvSubtitle.setText(cardGirl.getSubTitle());
        // Both counts use Locale.CHINA with plain %d, so they look the same on every device
        // locale; 2048 shows as "2048".
        holder.tvViewCount.setText(String.format(Locale.CHINA, "%d", cardGirl.getViews()));
        holder.tvFavCount.setText(String.format(Locale.CHINA, "%d", cardGirl.getFavorites()));
        // The listener is replaced on each bind and captures this card, so a tap opens the detail
        // for the girl id of the card currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startGirlDetail(holder.itemView.getContext(), cardGirl.getGirlId());
            }
        });
    }
}
