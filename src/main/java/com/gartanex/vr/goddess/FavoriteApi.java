/*
 * Retrofit service that posts a caller-built body and parses the favorites into Page.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.Page;

public interface FavoriteApi {
    @POST("/vr/user/my_favorite")
    Call<Page> getFavorites(@Body RequestBody data);
}
