/*
 * Shows a list of gallery images in a RecyclerView, one row per image, with the picture loaded by
 * Glide and its view count shown as text. Rows are inflated from item_girl_detail_picture. Binding
 * reads each image from the items list held by BaseRecyclerAdapter, and taps are reported through
 * that base class's itemClickListener with the row's position.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.BaseRecyclerAdapter;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;

import java.util.List;

public class IssueDetailPictureAdapter extends BaseRecyclerAdapter<IssueDetail.Data.IssueInfo.GalleryImg> {
    public IssueDetailPictureAdapter(List<IssueDetail.Data.IssueInfo.GalleryImg> images) {
        super(images);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createItemView(parent, R.layout.item_girl_detail_picture);
        return new GirlDetailPictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position indexes items directly. The cast below relies on onCreateViewHolder always
        // returning a GirlDetailPictureViewHolder. After the listener is set, the image's view
        // count is converted to text and written into tvViewCount.
        String url = items.get(position).getImgUrl();
        Glide.with(holder.itemView.getContext())
                .load(url)
                .into((((GirlDetailPictureViewHolder) holder).imageView));

        // A new listener is set on every bind and replaces the one left from the holder's previous
        // item. It reports the position captured at bind time, not one read at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(holder.itemView, position);
            }
        });
        (((GirlDetailPictureViewHolder) holder).tvViewCount).setText(items.get(position).getImgViews()+"");
    }

    /**
     * This is an inner, non-static class. ButterKnife.bind fills imageView and tvViewCount through
     * the generated binding, so both are usable as soon as the constructor returns.
     */
    public class GirlDetailPictureViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView imageView;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;

        public GirlDetailPictureViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
