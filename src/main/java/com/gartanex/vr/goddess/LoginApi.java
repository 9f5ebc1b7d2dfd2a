package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

public interface LoginApi {
    @akb(a = "/vr/user/login")
    aiw<UserInfo> login(@ajn aci data);

    @akb(a = "/vr/user/logout")
    aiw<UniResult> logout(@ajn aci data);
}
