/*
 * Retrofit service that posts a caller-built body and parses the page detail into Page.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.Page;

public interface PageDetailApi {
    @POST("/vr/page/get_detail")
    Call<Page> getPageDetail(@Body RequestBody data);
}
