/*
 * Retrofit service that posts a caller-built body and parses the order list into Order.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.Order;

public interface OrderListApi {
    @POST("/vr/order/get_list")
    Call<Order> getOrderList(@Body RequestBody data);
}
