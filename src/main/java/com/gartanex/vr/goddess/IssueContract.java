/*
 * Model operations for an issue: load its detail, log a view, mark it as a favorite, and post a
 * comment or a reply.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.CommentResult;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;

/**
 * IssueContract ：期刊详情 Model 层接口
 * MVP pattern
 */

public interface IssueContract extends Cancelable {

    void loadIssueDetail(final ApiCallback<IssueDetail> callback, int iid);

    void recordView(int iid);

    void favoriteIssue(final ApiCallback<UniResult> callback, int id);

    void postComment(final ApiCallback<CommentResult> callback, int iid, String content);

    /**
     * pid is the id of the comment being answered. IssueModel sends it as commentId.
     */
    void postReply(final ApiCallback<CommentResult> callback, int iid, String content, int pid);
}
