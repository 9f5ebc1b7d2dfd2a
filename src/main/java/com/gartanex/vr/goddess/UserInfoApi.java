package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

public interface UserInfoApi {
    @akb(a = "/vr/user/get_user_info")
    aiw<UserInfo> getUserInfo(@ajn aci data);
}
