/*
 * Receives a list of order entities plus a separate int total, beside MvpView's inherited methods.
 */
package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.Order;

import java.util.List;

public interface OrderListView extends MvpView {
    void showOrders(List<Order.OrderEntity> orderEntityList, int total);
}
