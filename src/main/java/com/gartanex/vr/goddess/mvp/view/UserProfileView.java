package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

/**
 * Uses showMessage2 rather than overriding MvpView's showMessage.
 */
public interface UserProfileView extends MvpView {
    void hideLoading7();

    void showMessage2(String message);

    void showError4();

    void showUserInfo(UserInfo userInfo);
}
