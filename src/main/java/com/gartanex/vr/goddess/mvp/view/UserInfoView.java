package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

/**
 * Declares showMessage again and adds its own showCodeSent/showCodeSendFailed pair beside MvpView's
 * methods.
 */
public interface UserInfoView extends MvpView {
    void showUserInfo(UserInfo userInfo);

    @Override
    void showMessage(String message);

    void showCodeSent();

    void showCodeSendFailed();
}
