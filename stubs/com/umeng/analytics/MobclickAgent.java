/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics), which can't be had here: it keeps the
 * calls the app makes and records nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /**
     * Umeng starts session timing here and ends it in onPause; in this stub both bodies are empty.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
