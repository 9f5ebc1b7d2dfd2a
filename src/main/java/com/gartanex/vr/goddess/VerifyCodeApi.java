/*
 * Retrofit service that posts a caller-built body to request a verify code and parses the reply
 * into UniResult.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;

public interface VerifyCodeApi {
    @POST("/vr/user/get_verify_code")
    Call<UniResult> getVerifyCode(@Body RequestBody data);
}
