/*
 * Sends requests about one girl's record. Each request starts from
 * RequestParams.buildRequestParams, adds its own fields and the user's token, and is posted as a
 * JSON body through a Retrofit service taken from ApiClient. Views and favorites share the
 * interest endpoint and differ only in actionType. Detail loading uses its own endpoint. Results
 * come back through onSuccess or onError, and no state is kept between calls.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.GirlDetail;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * GirlContract 的 Model 层实现：女神详情、浏览记录与收藏
 * MVP pattern
 */

public class GirlModel implements GirlContract {

    /**
     * Logs a view with no callback and no connectivity check. The response, any failure and any
     * build exception are all dropped, so the caller never learns whether the view was recorded.
     */
    @Override
    public void recordView(int gid) {
        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("targetId", gid);
            // The interest body names the action and the kind of object. favoriteGirl sends the
            // same shape with actionType "favorite".
            jo.put("actionType", "view");
            jo.put("targetType", "girl");
            jo.put("token", UserManager.getInstance().getToken());
            ApiClient.getInstance().createService(InterestApi.class).submitInterest(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<UniResult>() {
                @Override
                public void onResponse(Call<UniResult> call, Response<UniResult> resp) {
                }

                @Override
                public void onFailure(Call<UniResult> call, Throwable t) {
                }
            });

        } catch (Exception ignored) {
        }
    }

    @Override
    public void loadGirlDetail(final ApiCallback<GirlDetail> callback, int gid) {
        // When the device is offline, onError fires immediately and nothing is enqueued.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("girlId", gid);
            jo.put("token", UserManager.getInstance().getToken());
            ApiClient.getInstance().createService(GirlDetailApi.class).getGirlDetail(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<GirlDetail>() {
                @Override
                public void onResponse(Call<GirlDetail> call, Response<GirlDetail> resp) {
                    // The body is null when the server answers with a non-2xx status.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<GirlDetail> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // A build failure is reported as onSuccess(null), so a null detail can mean either a
            // failed build or an empty reply.
            callback.onSuccess(null);
        }
    }

    @Override
    public void favoriteGirl(final ApiCallback<UniResult> callback, int gid) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("targetId", gid);
            jo.put("actionType", "favorite");
            jo.put("targetType", "girl");
            jo.put("token", UserManager.getInstance().getToken());
            ApiClient.getInstance().createService(InterestApi.class).submitInterest(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<UniResult>() {
                @Override
                public void onResponse(Call<UniResult> call, Response<UniResult> resp) {
                    // The interest call's UniResult is passed on unchanged. It is null for a
                    // non-2xx reply.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<UniResult> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void cancel() {

    }
}
