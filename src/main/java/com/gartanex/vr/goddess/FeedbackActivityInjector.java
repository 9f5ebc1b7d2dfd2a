/*
 * The interface FeedbackActivityComponent.Builder.build() returns; its one method injects a
 * FeedbackActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.FeedbackActivity;

public interface FeedbackActivityInjector {
    void inject(FeedbackActivity feedbackActivity);
}
