/*
 * Process-wide holder for the server's AppConfig: getInstance lazily creates one manager under the
 * class lock, and getAppConfig returns whatever setAppConfig last stored.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;

/**
 * 保存服务端下发的应用配置, 未设置时为null
 */
public class AppConfigManager {

    private static AppConfigManager instance;

    private AppConfig appConfig;

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }
}
