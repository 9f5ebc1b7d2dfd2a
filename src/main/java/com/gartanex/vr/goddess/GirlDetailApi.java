package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.GirlDetail;

public interface GirlDetailApi {
    @akb(a = "/vr/girl/get_detail")
    aiw<GirlDetail> getGirlDetail(@ajn aci data);
}
