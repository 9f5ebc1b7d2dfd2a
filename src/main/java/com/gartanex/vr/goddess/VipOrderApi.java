/*
 * Retrofit service for the VIP purchase flow: it fetches the VIP items, applies for an order and
 * gets IPayData back, then checks the order and gets PayResult. Every call takes a caller-built
 * request body.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.IPayData;
import com.gartanex.vr.goddess.mvp.model.entity.PayResult;
import com.gartanex.vr.goddess.mvp.model.entity.VipItem;

public interface VipOrderApi {
    @POST("/vr/user/get_vip_items")
    Call<VipItem> getVipItems(@Body RequestBody data);

    @POST("/vr/order/apply")
    Call<IPayData> applyOrder(@Body RequestBody data);

    @POST("/vr/order/check")
    Call<PayResult> checkOrder(@Body RequestBody data);
}
