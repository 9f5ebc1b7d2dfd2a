/*
 * Loads a list filtered by a target type string. The type and the user's token are posted to
 * FavoriteApi.getFavorites, and the resulting Page, or an error, comes back through the callback.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PageContract 的 Model 层实现：按目标类型加载列表
 * MVP pattern
 */

public class PageModel implements PageContract {

    @Override
    public void loadPageByType(final ApiCallback<Page> callback, String type) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            // When the device is offline, onError fires at once.
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            // The type is sent as targetType, the same key the interest calls fill with "girl" or
            // "issue".
            jo.put("targetType", type);
            jo.put("token", UserManager.getInstance().getToken());

            ApiClient.getInstance().createService(FavoriteApi.class).getFavorites(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<Page>() {
                @Override
                public void onResponse(Call<Page> call, Response<Page> resp) {
                    // A non-2xx reply gives a null Page.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<Page> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // Build failures reach the caller as onSuccess(null).
            callback.onSuccess(null);
        }
    }

    @Override
    public void cancel() {

    }
}
