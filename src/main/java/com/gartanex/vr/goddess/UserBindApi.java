package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

public interface UserBindApi {
    @akb(a = "/vr/user/bind")
    aiw<UserInfo> bindUser(@ajn aci data);

    @akb(a = "/vr/user/bind")
    aiw<UniResult> bindUserResult(@ajn aci data);
}
