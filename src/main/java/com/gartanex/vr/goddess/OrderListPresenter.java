/*
 * Presenter for a paged order list. loadInitial, refresh and loadMore each set a request type (0,
 * 1 or 2) and a page index, then requestPage asks the order model for that page with the presenter
 * as callback. onSuccess passes the stored request type along with the orders, so the view can
 * tell the three cases apart. onStart triggers the first load when a view is attached.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Order;
import com.gartanex.vr.goddess.mvp.view.OrderListView;

public class OrderListPresenter extends BasePresenter<OrderListView, OrderContract, Order> implements ApiCallback<Order>, OrderListContract{
    private int pageIndex;
    private int requestType;

    public OrderListPresenter(OrderListView view, OrderContract model) {
        super(view, model);
    }

    @Override
    public void onError() {
        view.showError();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(view != null) {
            loadInitial();
        }
    }

    @Override
    public void onSuccess(Order data) {
        super.onSuccess(data);
        if(data == null) {
            view.showMessage("");
            return;
        }
        if(data.getRc() != 0) {
            view.showMessage(data.getMsg());
            return;
        }
        if(data.getData() == null) {
            view.showMessage("");
            return;
        }
        if(data.getData().getOrders() == null) {
            view.showMessage("");
            return;
        }
        if(data.getData().getOrders().size() == 0) {
            view.showLoading();
            return;
        }
        view.showOrders(data.getData().getOrders(), requestType);
    }

    public void loadInitial() {
        requestType = 0;
        pageIndex = 0;
        requestPage();
    }

    public void refresh() {
        requestType = 1;
        pageIndex = 0;
        requestPage();
    }

    public void loadMore() {
        requestType = 2;
        // The index is raised before the request, so after loadInitial (page 0) one loadMore
        // fetches page 1 and a second fetches page 2.
        pageIndex++;
        requestPage();
    }

    public void requestPage() {
        model.loadOrders(this, pageIndex);
    }
}
