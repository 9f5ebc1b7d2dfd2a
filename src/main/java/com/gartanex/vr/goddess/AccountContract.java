package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

/**
 * AccountContract ：账号 Model 层接口
 * MVP pattern
 */

public interface AccountContract extends Cancelable {

    /**
     * Sends a binding code to tel. The answer arrives through callback.
     */
    void sendBindCode(final ApiCallback<UniResult> callback, String tel);

    /**
     * Binds telephone with verifyCode to the account of accessToken, passing bindType as given.
     */
    void bindAccount(final ApiCallback<UserInfo> callback,
                     String accessToken, String telephone, String verifyCode, String bindType);
}
