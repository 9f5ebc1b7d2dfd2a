/*
 * Retrofit service with two methods that post to the same bind path; they differ only in whether
 * Gson parses the reply as UserInfo or as UniResult.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

public interface UserBindApi {
    @POST("/vr/user/bind")
    Call<UserInfo> bindUser(@Body RequestBody data);

    @POST("/vr/user/bind")
    Call<UniResult> bindUserResult(@Body RequestBody data);
}
