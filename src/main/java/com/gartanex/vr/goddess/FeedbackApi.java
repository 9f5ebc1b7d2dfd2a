package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;

/**
 * Feedback API interface
 * POST /vr/app/feedback/submit
 */
public interface FeedbackApi {
    @akb(a = "/vr/app/feedback/submit")
    aiw<UniResult> submitFeedback(@ajn aci data);
}
