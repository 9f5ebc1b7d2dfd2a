/*
 * Retrofit service that posts a caller-built request body and parses the reply into IssueDetail.
 */
package com.gartanex.vr.goddess;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;

public interface IssueDetailApi {
    @POST("/vr/issue/get_detail")
    Call<IssueDetail> getIssueDetail(@Body RequestBody data);
}
