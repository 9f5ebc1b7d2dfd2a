/*
 * Renders a blog card in a multi-type list and opens its detail page in WebViewActivity when
 * tapped. onCreateViewHolder inflates card_blog via inflateViewHolder. onBindViewHolder casts the
 * item to CardBlog and passes it to bindBlog. bindBlog loads the cover with Glide, fills the text
 * views and cuts the creation timestamp down to its date.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.content.Intent;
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
import com.gartanex.vr.goddess.mvp.model.entity.CardBlog;
import com.gartanex.vr.goddess.mvp.ui.activity.WebViewActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.drakeet.multitype.ItemViewBinder;

public class CardBlogViewHolder extends ItemViewBinder {
    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.card_blog, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        bindBlog(((ViewHolder) holder), ((CardBlog) item));
    }

    /**
     * This is an inner holder. ButterKnife.bind fills all six fields from the card_blog views when
     * it is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_preview)
        TextView tvPreview;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected void bindBlog(@NonNull final ViewHolder holder, @NonNull final CardBlog cardBlog) {
        Glide.with(holder.itemView.getContext())
                .load(cardBlog.getCoverUrl())
                .into(holder.ivBg);
        // strip HTML tags from the preview text
        Pattern pattern = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        // The pattern removes everything from a < up to the next >, so "<p>Hi <b>there</b></p>"
        // becomes "Hi there". A < with no closing > stays in the text. The pattern is compiled
        // again on every bind.
        Matcher matcher = pattern.matcher(cardBlog.getShortDesc());
        holder.tvPreview.setText(matcher.replaceAll(""));
        holder.tvTag.setText(cardBlog.getCategoryName());
        holder.tvTitle.setText(cardBlog.getTitle());
        // Locale.CHINA keeps the count's format independent of the device locale. %d adds no
        // grouping, so 12345 shows as "12345".
        holder.tvViewCount.setText(String.format(Locale.CHINA, "%d", cardBlog.getViews()));

        String createDate = cardBlog.getCreateDate();
        // One formatter both parses the full yyyy-MM-dd HH:mm:ss timestamp and, after
        // applyPattern, prints only its yyyy-MM-dd part. parse reads from the start of the string,
        // so text after the seconds is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // If parsing fails, the exception is printed and tvDate is cleared, so a recycled row shows
        // no earlier card's date.
        try {
            Date date = format.parse(createDate);
            format.applyPattern("yyyy-MM-dd");
            String resultDate = format.format(date);
            holder.tvDate.setText(resultDate);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.tvDate.setText("");
        }

        // The listener is replaced on every bind, so a recycled row opens its current card.
        // WebViewActivity receives the detail URL and title under the keys "extra_url" and
        // "extra_title".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), WebViewActivity.class);
                intent.putExtra("extra_url", cardBlog.getDetailUrl());
                intent.putExtra("extra_title", cardBlog.getTitle());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }
}
