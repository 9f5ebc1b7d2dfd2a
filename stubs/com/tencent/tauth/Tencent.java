/*
 * Stand-in for the QQ connect SDK (com.tencent.tauth), which can't be had here: a plain sign-in
 * service with no QQ account and no real authorization behind it. login() signs the app in at once:
 * the open id is derived from the app id and the app's package, so this one QQ user keeps it; the
 * access token (sent to the server as the auth code) is the open id and '.' and a digest of the
 * scope and the time of the sign-in: every sign-in gets a fresh token, and the server replacement
 * finds the QQ user behind it, as the real server asks QQ for it. The answer goes where the callers read it, on the main thread:
 * IUiListener.onComplete(JSONObject), then the calling activity's onActivityResult(REQUEST_LOGIN,
 * RESULT_OK, data) with the JSON under "key_response", as when a sign-in screen started for a
 * result finishes (this stand-in has no screen of its own). The session is kept in memory only.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tencent {

    static final int REQUEST_LOGIN = 11101;
    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 3600;

    private final String appId;
    private final Context context;
    private String accessToken;
    private String openId;
    private long expiresAt;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context.getApplicationContext());
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expiresAt;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * The real SDK opens the QQ app or a web page where the user approves the app, and answers
     * only after that, with onCancel if the user backs out and onError on failure. This stub shows
     * nothing and never calls onCancel or onError. It also calls the listener itself, instead of
     * waiting for the app to pass onActivityResult on to the SDK.
     */
    public void login(final Activity activity, String scope, final IUiListener listener) {
        String id = digest(appId + "/" + context.getPackageName());
        final JSONObject response = new JSONObject();
        try {
            response.put("openid", id);
            response.put("access_token", id + "." + digest(id + "/" + scope + "/" + System.nanoTime()));
            response.put("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final Intent data = new Intent().putExtra("key_response", response.toString());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
                deliverResult(activity, data);
            }
        });
    }

    /** Calls the activity's onActivityResult, which only the system may call from outside. */
    private static void deliverResult(Activity activity, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_LOGIN, Activity.RESULT_OK, data);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
