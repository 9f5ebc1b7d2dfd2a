/*
 * Holds the LoadingView given to it for FeedbackViewFactory and creates a new FeedbackModel, as
 * FeedbackContract, on each createModel call.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.LoadingView;

public class FeedbackModule {
    private LoadingView view;

    public FeedbackModule(LoadingView view){
        this.view = view;
    }

    public LoadingView getView(){
        return view;
    }

    public FeedbackContract createModel(){
        return new FeedbackModel();
    }
}
