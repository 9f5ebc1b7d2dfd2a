/*
 * Retrofit service that posts a caller-built body and parses the reply into UserInfo.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

public interface UserInfoApi {
    @POST("/vr/user/get_user_info")
    Call<UserInfo> getUserInfo(@Body RequestBody data);
}
