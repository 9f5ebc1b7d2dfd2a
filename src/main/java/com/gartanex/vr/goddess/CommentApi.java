/*
 * Retrofit service that posts a caller-built comment body and parses the reply into CommentResult.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.CommentResult;

public interface CommentApi {
    @POST("/vr/action/comment")
    Call<CommentResult> submitComment(@Body RequestBody data);
}
