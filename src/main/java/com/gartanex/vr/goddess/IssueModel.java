/*
 * Sends requests about one issue. Each request builds on the shared request fields, adds the
 * user's token, and posts JSON through a Retrofit service from ApiClient. Views and favorites go
 * to the interest endpoint with targetType "issue". The detail has its own endpoint. Comments and
 * replies are assembled separately and then both pass through sendComment, which owns the one call
 * to the comment service. Results come back through the caller's callback, and nothing is stored
 * in the model.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.CommentResult;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * IssueContract 的 Model 层实现：期刊详情、浏览记录、收藏与评论
 * MVP pattern
 */

public class IssueModel implements IssueContract {

    @Override
    public void recordView(int iid) {
        // Logs a view as a fire-and-forget call. There is no callback and no connectivity check,
        // and responses, failures and build exceptions are all ignored.
        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("targetId", iid);
            jo.put("actionType", "view");
            // The same key shape is used for girls. Only targetType tells the interest endpoint
            // which kind of object targetId refers to.
            jo.put("targetType", "issue");
            jo.put("token", UserManager.getInstance().getToken());
            ApiClient.getInstance().createService(InterestApi.class).submitInterest(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<UniResult>() {
                @Override
                public void onResponse(Call<UniResult> call, Response<UniResult> resp) {
                }

                @Override
                public void onFailure(Call<UniResult> call, Throwable t) {
                }
            });

        } catch (Exception ignored) {
        }
    }

    @Override
    public void loadIssueDetail(final ApiCallback<IssueDetail> callback, int iid) {
        // When the device is offline, onError fires and the request is skipped.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("issueId", iid);
            jo.put("token", UserManager.getInstance().getToken());
            ApiClient.getInstance().createService(IssueDetailApi.class).getIssueDetail(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<IssueDetail>() {
                @Override
                public void onResponse(Call<IssueDetail> call, Response<IssueDetail> resp) {
                    // A non-2xx reply arrives here with a null body.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<IssueDetail> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // A build failure surfaces as onSuccess(null) rather than onError.
            callback.onSuccess(null);
        }
    }

    @Override
    public void favoriteIssue(final ApiCallback<UniResult> callback, int iid) {
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            // This has the same shape as recordView, with actionType "favorite", and the server's
            // UniResult is returned.
            jo.put("targetId", iid);
            jo.put("actionType", "favorite");
            jo.put("targetType", "issue");
            jo.put("token", UserManager.getInstance().getToken());
            ApiClient.getInstance().createService(InterestApi.class).submitInterest(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<UniResult>() {
                @Override
                public void onResponse(Call<UniResult> call, Response<UniResult> resp) {
                    // The body is null for a non-2xx reply.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<UniResult> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // Build exceptions surface as a null success.
            callback.onSuccess(null);
        }
    }

    @Override
    public void postComment(final ApiCallback<CommentResult> callback, int iid, String content) {
        // No connectivity check runs before building. When the device is offline, the request is
        // still enqueued, and the outcome arrives later through sendComment's onFailure as
        // onError.
        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("issueId", iid);
            jo.put("content", content);
            // "comment" marks a top-level post. postReply sends "reply" and adds the parent's
            // commentId.
            jo.put("commentType", "comment");
            jo.put("token", UserManager.getInstance().getToken());
            sendComment(jo.toString(), callback);
        } catch (Exception ignored) {
            // This also catches exceptions thrown inside sendComment, which has no try of its own.
            callback.onSuccess(null);
        }
    }

    @Override
    public void postReply(final ApiCallback<CommentResult> callback,
                          int iid, String content, int pid) {
        // When the device is offline, onError fires before any body is built.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("issueId", iid);
            jo.put("content", content);
            jo.put("commentType", "reply");
            // For example, answering comment 42 on issue 7 sends issueId 7, commentType "reply"
            // and commentId 42.
            jo.put("commentId", pid);
            jo.put("token", UserManager.getInstance().getToken());
            sendComment(jo.toString(), callback);
        } catch (Exception ignored) {
            // Build or service-creation failures, including those from sendComment, surface as
            // onSuccess(null).
            callback.onSuccess(null);
        }
    }

    @Override
    public void cancel() {

    }

    /**
     * Posts an already serialised comment body. It does not catch exceptions, so failures from
     * createService or buildJsonBody propagate to the calling method's try block.
     */
    private void sendComment(String json, final ApiCallback<CommentResult> callback) {
        ApiClient.getInstance().createService(CommentApi.class).submitComment(
                RequestParams.buildJsonBody(json)).enqueue(new Callback<CommentResult>() {
            @Override
            public void onResponse(Call<CommentResult> call, Response<CommentResult> resp) {
                // Retrofit reports every HTTP status here, and a non-2xx status gives a null
                // CommentResult.
                callback.onSuccess(resp.body());
            }

            @Override
            public void onFailure(Call<CommentResult> call, Throwable t) {
                callback.onError();
            }
        });
    }
}
