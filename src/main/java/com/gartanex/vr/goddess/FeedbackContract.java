package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;

/**
 * FeedbackContract ：意见反馈 Model 层接口
 * MVP pattern
 */

public interface FeedbackContract extends Cancelable {

    /**
     * All three strings are sent as given, and no token is attached.
     */
    void submitFeedback(final ApiCallback<UniResult> callback, String contact, String title, String desc);
}
