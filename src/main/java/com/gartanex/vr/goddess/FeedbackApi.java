/*
 * Retrofit service that posts caller-built feedback as the request body, with the reply parsed by
 * Gson into UniResult.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;

/**
 * Feedback API interface
 * POST /vr/app/feedback/submit
 */
public interface FeedbackApi {
    @POST("/vr/app/feedback/submit")
    Call<UniResult> submitFeedback(@Body RequestBody data);
}
