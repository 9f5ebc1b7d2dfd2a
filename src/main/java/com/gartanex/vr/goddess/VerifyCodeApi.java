package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;

public interface VerifyCodeApi {
    @akb(a = "/vr/user/get_verify_code")
    aiw<UniResult> getVerifyCode(@ajn aci data);
}
