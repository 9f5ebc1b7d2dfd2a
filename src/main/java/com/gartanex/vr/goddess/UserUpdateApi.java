package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

public interface UserUpdateApi {
    @akb(a = "/vr/user/update_info")
    aiw<UserInfo> updateUserInfo(@ajn aci data);
}
