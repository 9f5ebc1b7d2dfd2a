package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

/**
 * showCacheSize takes a long; the caller decides what unit it is in.
 */
public interface AppUpgradeView extends MvpView {
    void showUpToDate();

    void showCacheSize(long cacheSize);

    @Override
    void showMessage(String message);

    void showUpgradeInfo(AppConfig.AppUpgradeInfo upgradeInfo);

    void showUserInfo(UserInfo userInfo);
}
