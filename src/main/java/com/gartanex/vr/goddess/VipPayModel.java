/*
 * Runs the VIP purchase flow against a single VipOrderApi service. The item list is requested
 * without a token. Creating a payment sends the item, its type, the payment platform and its extra
 * parameter, together with the token. Checking a result sends an order id and the token. Each
 * method checks connectivity first and returns the parsed body through the callback, which is null
 * for a non-2xx reply. Request-building exceptions surface as onSuccess(null).
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.IPayData;
import com.gartanex.vr.goddess.mvp.model.entity.PayResult;
import com.gartanex.vr.goddess.mvp.model.entity.VipItem;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * VipPayContract 的 Model 层实现：VIP 商品、下单与支付结果查询
 * MVP pattern
 */

public class VipPayModel implements VipPayContract {

    @Override
    public void loadVipList(final ApiCallback<VipItem> callback) {
        // When the device is offline, onError fires and the list is not requested.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            ApiClient.getInstance().createService(VipOrderApi.class).getVipItems(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<VipItem>() {
                @Override
                public void onResponse(Call<VipItem> call, Response<VipItem> resp) {
                    // A non-2xx reply gives a null VipItem.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<VipItem> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // Build failures reach the caller as a null success.
            callback.onSuccess(null);
        }
    }

    @Override
    public void createPayment(final ApiCallback<IPayData> callback, String itemId,
                              String itemType, String platform, String ipayParam) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            // The four strings are passed through unchanged. Android's JSONObject.put removes a
            // key whose value is null, so a null argument is left out of the body.
            jo.put("itemId", itemId);
            jo.put("itemType", itemType);
            jo.put("platform", platform);
            jo.put("ipayParam", ipayParam);
            jo.put("token", UserManager.getInstance().getToken());
            ApiClient.getInstance().createService(VipOrderApi.class).applyOrder(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<IPayData>() {
                @Override
                public void onResponse(Call<IPayData> call, Response<IPayData> resp) {
                    // The IPayData body is null for a non-2xx reply.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<IPayData> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // Build exceptions reach the caller as onSuccess(null).
            callback.onSuccess(null);
        }
    }

    @Override
    public void checkPayResult(final ApiCallback<PayResult> callback, String orderId) {
        // When the device is offline, onError fires and the order is not checked.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("orderId", orderId);
            jo.put("token", UserManager.getInstance().getToken());
            ApiClient.getInstance().createService(VipOrderApi.class).checkOrder(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<PayResult>() {
                @Override
                public void onResponse(Call<PayResult> call, Response<PayResult> resp) {
                    // A non-2xx reply gives a null PayResult.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<PayResult> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // A failure while building the check request is reported as a null success.
            callback.onSuccess(null);
        }
    }

    @Override
    public void cancel() {

    }
}
