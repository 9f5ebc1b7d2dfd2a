/*
 * Callbacks reporting whether a code was sent or failed, a login error text, and loaded UserInfo,
 * on top of MvpView's methods.
 */
package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

/**
 * Uses showLoginError rather than overriding MvpView's showMessage.
 */
public interface UserProfileView extends MvpView {
    void showCodeSent();

    void showLoginError(String message);

    void showCodeSendFailed();

    void showUserInfo(UserInfo userInfo);
}
