package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.CommentResult;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;

/**
 * showCommentError carries a code and a message for a failed comment, separate from showRequestError.
 */
public interface IssueDetailView extends MvpView {
    void showIssueDetail(IssueDetail issueDetail);

    void showFavoriteChanged();

    void showRequestError();

    void showCommentResult(CommentResult commentResult);

    void showCommentError(int errorCode, String errorMsg);
}
