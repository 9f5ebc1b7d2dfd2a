/*
 * Model operations for the settings screen: measure and clear the cache, update nickname and
 * avatar, and load the app configuration.
 */
package com.gartanex.vr.goddess;

import android.graphics.Bitmap;

import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

/**
 * SettingsContract ：设置 Model 层接口
 * MVP pattern
 */

public interface SettingsContract extends Cancelable {

    void loadCacheSize(final ApiCallback<Long> callback);

    void updateProfile(final ApiCallback<UserInfo> callback, String nickname, Bitmap avatar);

    /**
     * This takes no callback, so completion and failure are not reported.
     */
    void clearCache();

    void loadAppConfig(ApiCallback<AppConfig> callback);
}
