/*
 * Retrofit service that posts caller-built profile changes and parses the reply into UserInfo.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

public interface UserUpdateApi {
    @POST("/vr/user/update_info")
    Call<UserInfo> updateUserInfo(@Body RequestBody data);
}
