/*
 * Both methods go through the app's default SharedPreferences under one key, so the getter sees
 * whatever the setter last stored.
 */
package com.gartanex.vr.goddess.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 用户设置, 保存在默认的SharedPreferences中
 */
public class PreferenceUtils {

    private static final String KEY_CHARGE_ALERT = "charge_alert";

    /**
     * 购买视频前是否提示开通会员, 默认提示
     */
    public static boolean isChargeAlertEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CHARGE_ALERT, true);
    }

    public static void setChargeAlertEnabled(Context context, boolean enabled) {
        // apply writes to disk asynchronously but updates the in-memory value at once, so an
        // immediate read already sees it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_CHARGE_ALERT, enabled).apply();
    }
}
