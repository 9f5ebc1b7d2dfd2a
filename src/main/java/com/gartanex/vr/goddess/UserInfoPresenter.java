/*
 * Presenter for login by number and verification code on a user profile view, backed by the login
 * model. sendVerifyCode requests a code through its own callback. login calls showEmpty and then
 * loginByPhone with this presenter as callback. This presenter's onSuccess then decides between
 * showing the user info and showing a login error.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.mvp.view.UserProfileView;

public class UserInfoPresenter extends BasePresenter<UserProfileView, LoginContract, UserInfo> implements ApiCallback<UserInfo>, ProfileContract{
    public UserInfoPresenter(UserProfileView view, LoginContract model) {
        super(view, model);
    }

    /**
     * Every failure path ends in showLoginError. Only rc 0 with non-null data reaches showUserInfo.
     */
    @Override
    public void onSuccess(UserInfo data) {
        super.onSuccess(data);
        if(data == null) {
            view.showLoginError("");
            return;
        }
        if(data.getRc() != 0) {
            view.showLoginError(data.getMsg());
            return;
        }
        if(data.getData() == null) {
            view.showLoginError("");
            return;
        }
        view.showUserInfo(data);
    }

    /**
     * On success the code request calls showCodeSent. A null or nonzero-rc result
     * shows showCodeSendFailed, and onError shows showError.
     */
    public void sendVerifyCode(String number) {
        // The model takes the callback first and the number second.
        model.sendVerifyCode(new ApiCallback<UniResult>() {
            @Override
            public void onError() {
                view.showError();
            }

            @Override
            public void onSuccess(UniResult data) {
                if(data == null) {
                    view.showCodeSendFailed();
                    return;
                }
                if(data.getRc() != 0) {
                    view.showCodeSendFailed();
                    return;
                }
                view.showCodeSent();
            }
        }, number);
    }

    /**
     * The view sees showEmpty first, then onSuccess picks showUserInfo or showLoginError; for
     * example, rc 1 with message m ends in showLoginError(m).
     */
    public void login(String number, String code) {
        view.showEmpty();
        model.loginByPhone(this, number, code);
    }
}
