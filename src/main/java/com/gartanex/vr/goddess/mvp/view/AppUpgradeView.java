package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

/**
 * showDownloadProgress takes a long; the caller decides what unit it is in.
 */
public interface AppUpgradeView extends MvpView {
    void showLoading3();

    void showDownloadProgress(long downloadProgress);

    @Override
    void showMessage(String message);

    void showUpgradeInfo(AppConfig.AppUpgradeInfo appConfig);

    void showUserInfo(UserInfo userInfo);
}
