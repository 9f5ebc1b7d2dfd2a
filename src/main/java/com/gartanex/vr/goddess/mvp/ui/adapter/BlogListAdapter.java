/*
 * Shows a list of Blog entries as cards. onCreateViewHolder inflates a card layout, binds its
 * views through BlogViewHolder and forwards item clicks to the inherited itemClickListener.
 * onBindViewHolder then fills the background image, title, month, day, tag and preview from the
 * Blog at that position in getItems().
 */
package com.gartanex.vr.goddess.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanex.vr.goddess.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.Blog;

public class BlogListAdapter extends BaseRecyclerAdapter<Blog>{

    protected BlogListAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_blog, null);
        final BlogViewHolder viewHolder = new BlogViewHolder(itemView);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read when the tap happens, so the reported position matches
                // where the row sits now, even after the holder was reused for another item.
                itemClickListener.onItemClick(v, viewHolder.getLayoutPosition());
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Blog blog = getItems().get(position);
        // Glide loads the background URL asynchronously into ivBg, tied to the row's context; the
        // text fields are set directly from the Blog getters.
        Glide.with(holder.itemView.getContext())
                .load(blog.getBgUrl())
                .into(((BlogViewHolder) holder).ivBg);
        ((BlogViewHolder) holder).tvTitle.setText(blog.getTitle());
        ((BlogViewHolder) holder).tvMonth.setText(blog.getMonth());
        ((BlogViewHolder) holder).tvDay.setText(blog.getDay());
        ((BlogViewHolder) holder).tvTag.setText(blog.getTag());
        ((BlogViewHolder) holder).tvPreview.setText(blog.getPreview());
    }

    /**
     * The binding class for this holder is found by its nested class name plus _ViewBinding, so
     * renaming either class or field breaks the lookup.
     */
    static class BlogViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_bg)
        ImageView ivBg;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_day)
        TextView tvDay;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_preview)
        TextView tvPreview;

        public BlogViewHolder(View view){
            super(view);
            // ButterKnife resolves the matching binding class for this holder and fills the
            // annotated fields from the given view.
            ButterKnife.bind(this, view);
        }
    }
}
