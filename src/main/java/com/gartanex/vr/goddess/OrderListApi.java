package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Order;

public interface OrderListApi {
    @akb(a = "/vr/order/get_list")
    aiw<Order> getOrderList(@ajn aci data);
}
