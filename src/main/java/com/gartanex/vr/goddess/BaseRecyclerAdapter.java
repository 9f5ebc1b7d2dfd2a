/*
 * Generic RecyclerView adapter base that holds a list of items plus an optional trailing load-more
 * row. The count adds one slot while loadMoreEnabled is set. Rows whose view type is 1 are
 * stretched to full span when the layout is a staggered grid. Subclasses create the view holders,
 * can inflate item views with createItemView, and use selectedPosition and itemClickListener as
 * they choose.
 */
package com.gartanex.vr.goddess;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    protected OnItemClickListener itemClickListener;
    protected List<T> items;
    /**
     * Starts at -1, a position that no row holds.
     */
    protected int selectedPosition = -1;
    protected boolean loadMoreEnabled;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    protected View createItemView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public void showLoadMore() {
        loadMoreEnabled = true;
        notifyItemInserted(getItemCount() - 1);
    }

    public void hideLoadMore() {
        loadMoreEnabled = false;
        notifyItemRemoved(getItemCount());
    }

    /**
     * Appends to the current list in place, so that list must be non-null and mutable; e.g. 3
     * existing items plus 2 new ones notifies an insertion at positions 3 and 4.
     */
    public void addItems(List<T> items) {
        int oldCount = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(oldCount, items.size());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 even when load-more is on; 5 items with load-more on give 6.
        return items == null ? 0 : items.size() + (loadMoreEnabled ? 1 : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 1 ) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return null;
    }
}
