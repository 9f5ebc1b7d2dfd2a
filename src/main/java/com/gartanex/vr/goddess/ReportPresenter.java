/*
 * Submits a report through the model's submitFeedback with this presenter as the callback.
 * onSuccess then turns the reply into either a message or a call to showFeedbackSent.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.view.LoadingView;

public class ReportPresenter extends BasePresenter<LoadingView, FeedbackContract, UniResult> implements ApiCallback <UniResult>, SearchContract{

    public ReportPresenter(LoadingView view,FeedbackContract model) {
        super(view,model);
    }

    @Override
    public void onSuccess(UniResult result) {
        super.onSuccess(result);

        // There is no data check here. Any reply with rc 0 calls showFeedbackSent, whatever its payload.
        if (result == null) {
            view.showMessage("");
        } else if (result.getRc() != 0) {
            view.showMessage(result.getMsg());
        } else {
            view.showFeedbackSent();
        }
    }

    /**
     * The three strings go to the model in the order contact, title, desc. Nothing is checked
     * here, so empty or null values pass straight through.
     */
    public void submitReport(String contact, String title, String desc) {

        model.submitFeedback(this,contact,title,desc);

    }
}
