/*
 * Loads one page of the user's orders. The token, the page number and a fixed page size go to the
 * order-list endpoint as JSON, and the Order result, or an error, comes back through the callback.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Order;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * OrderContract 的 Model 层实现：分页加载订单
 * MVP pattern
 */

public class OrderModel implements OrderContract {

    @Override
    public void loadOrders(final ApiCallback<Order> callback, int pageNo) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            // When the device is offline, onError fires and no page is requested.
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("token", UserManager.getInstance().getToken());
            jo.put("pageNo", pageNo);
            // The page size is fixed at 20, so callers choose only pageNo.
            jo.put("pageSize", 20);
            ApiClient.getInstance().createService(OrderListApi.class).getOrderList(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<Order>() {
                @Override
                public void onResponse(Call<Order> call, Response<Order> resp) {
                    // A non-2xx reply arrives with a null body.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<Order> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // Exceptions while building the request reach the caller as a null success.
            callback.onSuccess(null);
        }
    }

    @Override
    public void cancel() {

    }
}
