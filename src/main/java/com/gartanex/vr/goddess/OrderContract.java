package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Order;

/**
 * OrderContract ：订单列表 Model 层接口
 * MVP pattern
 */

public interface OrderContract extends Cancelable {

    /**
     * In OrderModel each page holds at most 20 orders.
     */
    void loadOrders(final ApiCallback<Order> callback, int pageNo);
}
