package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;

/**
 * Adds only showFeedbackSent; everything else comes from MvpView.
 */
public interface LoadingView extends MvpView {
    void showFeedbackSent();
}
