package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.CommentResult;

public interface CommentApi {
    @akb(a = "/vr/action/comment")
    aiw<CommentResult> submitComment(@ajn aci data);
}
