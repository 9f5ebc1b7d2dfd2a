/*
 * Stand-in for the Bramelio payment plugin's environment cache (com.bramelio.plugin, billing SDK not
 * available here). The stand-in carries every channel module itself; a channel that needs an app
 * (WeChat, QQ) is available when that app is installed on the device.
 */
package com.bramelio.plugin.manager.cache;

import android.content.Context;
import android.content.pm.PackageManager;

public class MessageCache {

    private static MessageCache instance;
    private Context context;

    public static synchronized MessageCache getInstance() {
        if (instance == null) {
            instance = new MessageCache();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    private boolean installed(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isUpmpPayPluginInstalled() {
        return true;
    }

    public boolean isAlipayPluginInstalled() {
        return true;
    }

    public boolean isWechatWapPluginInstalled() {
        return true;
    }

    public boolean isWechatPluginPluginInstalled() {
        return true;
    }

    public boolean isBaiduPayPluginInstalled() {
        return true;
    }

    public boolean isQqPayPluginInstalled() {
        return true;
    }

    public boolean isWechatInstalled() {
        return installed("com.tencent.mm");
    }

    /** Any installed version counts as supported. */
    public boolean isWechatPaySupportVersion() {
        return isWechatInstalled();
    }

    public boolean isWechatPluginPaySupportVersion() {
        return isWechatInstalled();
    }

    public boolean isQqPayInstalled() {
        return installed("com.tencent.mobileqq");
    }

    public boolean isQqPaySupportVersion() {
        return isQqPayInstalled();
    }
}
