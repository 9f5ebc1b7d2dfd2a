/*
 * Retrofit service that posts a caller-built request body and parses the detail reply into
 * GirlDetail.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.GirlDetail;

public interface GirlDetailApi {
    @POST("/vr/girl/get_detail")
    Call<GirlDetail> getGirlDetail(@Body RequestBody data);
}
