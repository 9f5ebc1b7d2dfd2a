/*
 * Loads one issue's detail and sends comments, replies and favorites for it. setIssueId stores the
 * id each request uses, and onStart calls loadComments, which fetches the detail and routes the
 * reply to onSuccess. postComment, postReply and likeIssue each pass their own anonymous callback,
 * so their replies never reach onSuccess. Each of those callbacks sends a request failure to
 * showRequestError.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.CommentResult;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.view.IssueDetailView;
import com.gartanex.vr.goddess.utils.Logger;

public class IssueDetailPresenter extends BasePresenter<IssueDetailView, IssueContract, IssueDetail> implements ApiCallback <IssueDetail>,HistoryContract{

    /**
     * Stays 0 until setIssueId runs, so it must be set before onStart for the first load to use
     * it.
     */
    private int issueId;

    public IssueDetailPresenter(IssueDetailView view,IssueContract model) {
        super(view,model);
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    @Override
    public void onSuccess(IssueDetail detail) {
        super.onSuccess(detail);

        // A null reply or missing data shows an empty message, and a non-zero rc shows the reply's
        // msg.
        if (detail == null) {
            view.showMessage("");
        } else if (detail.getRc() != 0) {
            view.showMessage(detail.getMsg());
        } else if (detail.getData() == null) {
            view.showMessage("");
        } else {
            view.showIssueDetail(detail);
        }
    }

    public void postComment(String content) {

        model.postComment(new ApiCallback<CommentResult>() {
            @Override
            public void onSuccess(CommentResult commentResult) {
                if (commentResult == null) {
                    view.showMessage("");
                } else if (commentResult.getRc() != 0) {
                    // Unlike postReply, a failed comment passes both the rc and the msg to
                    // showCommentError, so the view receives the code as well as the text.
                    view.showCommentError(commentResult.getRc(),commentResult.getMsg());
                } else if (commentResult.getData() == null) {
                    view.showMessage("");
                } else {
                    view.showCommentResult(commentResult);
                }
            }

            @Override
            public void onError() {
                view.showRequestError();
            }
        },issueId,content);
    }

    /**
     * Sends a reply to comment commentId on the current issue. Success uses the same
     * showCommentResult as a new comment, but a non-zero rc shows only the msg.
     */
    public void postReply(String content,int commentId) {

        model.postReply(new ApiCallback<CommentResult>() {
            @Override
            public void onSuccess(CommentResult commentResult) {
                if (commentResult == null) {
                    view.showMessage("");
                } else if (commentResult.getRc() != 0) {
                    view.showMessage(commentResult.getMsg());
                } else if (commentResult.getData() == null) {
                    view.showMessage("");
                } else {
                    view.showCommentResult(commentResult);
                }
            }

            @Override
            public void onError() {
                view.showRequestError();
            }
        },issueId,content,commentId);

    }

    @Override
    public void onStart() {
        super.onStart();

        Logger.debug("CardListFragment: %s", "CardListPresenterImpl");

        if (view != null) {
            loadComments();
        }
    }

    /**
     * Requests the issue detail for issueId with this presenter as the callback, so the reply
     * lands in onSuccess above.
     */
    public void loadComments() {

        model.loadIssueDetail(this,issueId);
    }


    /**
     * Passes no callback, so no reply comes back to this presenter.
     */
    public void recordView() {
        model.recordView(issueId);
    }

    public void likeIssue() {
        // An rc of 0 calls showFavoriteChanged, and a request failure goes to showRequestError.
        model.favoriteIssue(new ApiCallback<UniResult>() {
            @Override
            public void onSuccess(UniResult uniResult) {
                if (uniResult == null) {
                    view.showMessage("");
                } else if (uniResult.getRc() != 0) {
                    view.showMessage(uniResult.getMsg());
                }else {
                    view.showFavoriteChanged();
                }
            }

            @Override
            public void onError() {
                view.showRequestError();
            }
        },issueId);
    }
}
