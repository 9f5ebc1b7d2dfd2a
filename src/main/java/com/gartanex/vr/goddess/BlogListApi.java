/*
 * Retrofit service that posts a caller-built body and parses the blog list into Page.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.Page;

public interface BlogListApi {
    @POST("/vr/blog/article/get_list")
    Call<Page> getBlogList(@Body RequestBody data);
}
