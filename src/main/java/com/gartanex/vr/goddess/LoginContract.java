/*
 * Model operations for phone login: request a verification code for a number, and log in with the
 * number and a code.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

/**
 * LoginContract ：登录 Model 层接口
 * MVP pattern
 */

public interface LoginContract extends Cancelable {

    void loginByPhone(final ApiCallback<UserInfo> callback, String telephone, String verifyCode);

    void sendVerifyCode(final ApiCallback<UniResult> callback, String telephone);
}
