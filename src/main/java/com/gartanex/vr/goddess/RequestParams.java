/*
 * buildRequestParams is the entry point: it nests the device and caller objects and stamps
 * reqTime. Callers then add keys such as a token and pass the object's string to buildJsonBody.
 * Both sub-builders lock on the class and turn any exception into null, so a JSONObject always
 * comes back, though device or caller may be missing.
 */
package com.gartanex.vr.goddess;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.gartanex.vr.goddess.utils.NetworkUtils;

import java.io.Serializable;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Builds the common JSON sent with requests: device info, caller app info and request time.
 */
public class RequestParams implements Serializable {
    /**
     * Each holds the object its builder last returned, or null after that builder failed.
     */
    private static JSONObject deviceJson = null;
    private static JSONObject appJson = null;

    /**
     * Wraps a ready JSON string as a request body with media type application/json.
     */
    public static RequestBody buildJsonBody(String jsonBodyManual) {
        // The string is sent exactly as given; nothing here checks that it parses.
        return RequestBody.create(MediaType.parse("application/json"), jsonBodyManual);
    }

    /**
     * If a step throws, the object is returned with only the fields put before the failure.
     * Putting a null value removes the key, so a failed sub-object leaves "device" or "caller"
     * absent.
     */
    public static JSONObject buildRequestParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("device", buildDeviceInfo(MyApplication.getAppContext()));
            jsonObject.put("caller", buildAppInfo(MyApplication.getAppContext()));
            // Milliseconds since the epoch, taken after both sub-objects are built.
            jsonObject.put("reqTime", System.currentTimeMillis());
        } catch (Exception e) {

        }
        // Each call builds a fresh object, so callers may add their own keys to it.
        return jsonObject;
    }

    /**
     * Rebuilt on every call, and the static field keeps only the latest result. It is synchronized
     * because that shared field is written. Any exception returns null.
     */
    private static synchronized JSONObject buildDeviceInfo(Context context) {
        try {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            // getMetrics fills dm with the default display's pixel size and densityDpi, which feed
            // density, widthPixels and heightPixels below.
            display.getMetrics(dm);
            deviceJson = new JSONObject();
            deviceJson.put("product", Build.PRODUCT);
            deviceJson.put("vendor", Build.MANUFACTURER);
            deviceJson.put("language", Locale.getDefault().getLanguage());
            // The first* keys copy static fields of MyApplication, while currentAndroidId and imei
            // are read now through NetworkUtils.
            deviceJson.put("firstAndroidId", MyApplication.osVersion);
            deviceJson.put("density", dm.densityDpi);
            deviceJson.put("country", Locale.getDefault().getCountry());
            deviceJson.put("currentAndroidId", NetworkUtils.getAndroidId(context));
            deviceJson.put("connectionType", NetworkUtils.getConnectionType(context));
            deviceJson.put("prop", NetworkUtils.getProp(context));
            // Boot time in epoch milliseconds is now minus the time since boot, deep sleep
            // included. For example, now 1,000,000 with 400,000 since boot gives 600,000.
            deviceJson.put("firstBoot", System.currentTimeMillis() - SystemClock.elapsedRealtime());
            deviceJson.put("mac", MyApplication.macAddress);
            deviceJson.put("carrier", NetworkUtils.getCarrier(context));
            deviceJson.put("widthPixels", dm.widthPixels);
            deviceJson.put("heightPixels", dm.heightPixels);
            deviceJson.put("firstImei", MyApplication.imei);
            deviceJson.put("imei", NetworkUtils.getImei(context));
            // A fingerprint with fewer than two '/'-separated parts is replaced by one built from
            // the individual Build fields, in the
            // brand/product/device:release/id/incremental:type/tags layout.
            if (Build.FINGERPRINT.split("/").length < 2) {
                // For example, brand b, product p, device d, release 9, id i, incremental n, type
                // user and tags t give b/p/d:9/i/n:user/t.
                String fingerprintStr = Build.BRAND + "/" + Build.PRODUCT + "/" + Build.DEVICE + ":" + Build.VERSION.RELEASE
                        + "/" + Build.ID + "/" + Build.VERSION.INCREMENTAL + ":" + Build.TYPE + "/" + Build.TAGS;
                deviceJson.put("fingerprint", fingerprintStr);
            } else {
                deviceJson.put("fingerprint", Build.FINGERPRINT);
            }
            deviceJson.put("model", Build.MODEL);
            deviceJson.put("imsi", NetworkUtils.getImsi(context));
            // The int API level, for example 26 on Android 8.0.
            deviceJson.put("sdk", Build.VERSION.SDK_INT);
        } catch (Exception e) {
            // A failure partway drops the whole device object, including keys already put.
            deviceJson = null;
        }
        return deviceJson;
    }

    /**
     * A fresh object is built on every call, and the static field holds the latest one. Any
     * exception makes it return null, so "caller" is then left out.
     */
    private static synchronized JSONObject buildAppInfo(Context context) {
        try {
            appJson = new JSONObject();
            // Values come from static fields on MyApplication and from the context's package name
            // at call time.
            appJson.put("verCode", MyApplication.versionCode);
            appJson.put("pkgName", context.getPackageName());
            appJson.put("channel", MyApplication.umengChannel);
        } catch (Exception e) {
            appJson = null;
        }
        return appJson;
    }
}
