/*
 * Retrofit service that posts a caller-built request body and parses the reply into DownloadUrl.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.DownloadUrl;

public interface IssueDownloadApi {
    @POST("/vr/issue/download")
    Call<DownloadUrl> getDownloadUrl(@Body RequestBody data);
}
