/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which can't be had here: a push service is
 * not rebuilt. It keeps the calls the app makes and does nothing; no device token is ever issued.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
    }

    /**
     * Never called back; Umeng's register reports its outcome to it.
     */
    public void register(IUmengRegisterCallback callback) {
    }

    public void onAppStart() {
    }
}
