/*
 * Lists orders in a RecyclerView, one card_order row per Order.OrderEntity, showing the order id,
 * item name, price, time and status. onCreateViewHolder delegates to inflateViewHolder.
 * onBindViewHolder reads the entity at the position from the base adapter's items and writes its
 * fields into the holder's five text views.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanex.vr.goddess.BaseRecyclerAdapter;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.Order;
import com.gartanex.vr.goddess.utils.FormatUtils;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<Order.OrderEntity>{
    public OrderListAdapter(List<Order.OrderEntity> items) {
        super(items);
    }

    /**
     * The view type is ignored, so every row uses card_order.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = createItemView(parent, R.layout.card_order);
        return new ViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The price goes through FormatUtils.formatVersion and is then prefixed with the ￥ sign by
        // String.format. The other four fields are passed to setText as returned.
        Order.OrderEntity entity = getItems().get(position);
        ((ViewHolder)holder).tvOrderId.setText(entity.getOrderId());
        ((ViewHolder)holder).tvOrderTitle.setText(entity.getItemName());
        ((ViewHolder)holder).tvPrice.setText(String.format("￥%s", FormatUtils.formatVersion(entity.getPrice())));
        ((ViewHolder)holder).tvOrderTime.setText(entity.getDatetime());
        ((ViewHolder)holder).tvOrderStatus.setText(entity.getStatus());
    }

    /**
     * This is a static holder. Its fields are filled by ButterKnife.bind in the constructor,
     * through the generated OrderListAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_title)
        TextView tvOrderTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
