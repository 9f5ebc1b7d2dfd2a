/*
 * Carries the OrderListView for OrderListViewFactory and creates a new OrderModel, typed as
 * OrderContract, whenever createModel is called.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.OrderListView;

public class OrderListModule {
    private OrderListView view;

    public OrderListModule(OrderListView view){
        this.view = view;
    }

    public OrderListView getView(){
        return view;
    }

    public OrderContract createModel(){
        return new OrderModel();
    }
}
