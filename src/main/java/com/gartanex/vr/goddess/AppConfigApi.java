/*
 * Retrofit service that posts a caller-built request body and parses the reply into AppConfig.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;

public interface AppConfigApi {
    @POST("/vr/app/get_config")
    Call<AppConfig> getAppConfig(@Body RequestBody data);
}
