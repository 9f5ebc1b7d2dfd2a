package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;

public interface InterestApi {
    @akb(a = "/vr/action/interest")
    aiw<UniResult> submitInterest(@ajn aci data);
}
