/*
 * Serves the settings screen with two local tasks and two server calls. The local tasks are the
 * cache size and cache clearing, and both walk the internal cache directory plus the external one
 * when storage is mounted. The server calls are the profile update and the app-config request,
 * which post JSON through Retrofit services from ApiClient. The local tasks run synchronously on
 * the caller's thread. The server calls answer later through the callback.
 */
package com.gartanex.vr.goddess;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.utils.ImageUtils;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SettingsContract 的 Model 层实现：缓存大小、清理缓存、资料更新与应用配置
 * MVP pattern
 */

public class SettingsModel implements SettingsContract {

    @Override
    public void loadCacheSize(final ApiCallback<Long> callback) {
        // 本地读取不需要判断网络情况
        try {
            // The internal cache is always measured. The external cache is added only when
            // external storage is mounted.
            long cacheSize = computeSize(MyApplication.getAppContext().getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += computeSize(MyApplication.getAppContext().getExternalCacheDir());
            }
            // The callback runs synchronously, before loadCacheSize returns.
            callback.onSuccess(cacheSize);
        } catch (Exception ignored) {
            // If measuring throws, the caller sees a size of 0 instead of an error.
            callback.onSuccess((long) 0);
        }
    }

    @Override
    public void updateProfile(final ApiCallback<UserInfo> callback, String nickname, Bitmap avatar) {
        // When the device is offline, onError fires and the profile is not sent.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            callback.onError();
            return;
        }

        try {
            JSONObject jo = RequestParams.buildRequestParams();
            jo.put("token", UserManager.getInstance().getToken());

            // 个人信息
            JSONObject ji = new JSONObject();
            // A null or empty nickname is left out of info entirely.
            if (!TextUtils.isEmpty(nickname))
                ji.put("nickname", nickname);

            String bits = ImageUtils.encodeBitmap(avatar);
            // The avatar is sent only when its encoded string is non-empty. With neither field
            // set, info goes out as an empty object.
            if (!TextUtils.isEmpty(bits))
                ji.put("avatarData", bits);

            // The changed fields are nested under "info", beside the token and the shared request
            // fields.
            jo.put("info", ji);

            // 请求接口
            ApiClient.getInstance().createService(UserUpdateApi.class).updateUserInfo(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> resp) {
                    // A non-2xx reply gives a null UserInfo.
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    callback.onError();
                }
            });

        } catch (Exception ignored) {
            // Build or encoding failures reach the caller as a null success.
            callback.onSuccess(null);
        }
    }

    @Override
    public void clearCache() {
        // Deletion runs synchronously on the caller's thread. Because deleteRecursively ends with
        // dir.delete(), it removes the cache directory itself as well as its contents.
        deleteRecursively(MyApplication.getAppContext().getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(MyApplication.getAppContext().getExternalCacheDir());
        }
    }

    /**
     * There is no connectivity check and no token. If building the request throws, the callback is
     * never called.
     */
    @Override
    public void loadAppConfig(final ApiCallback<AppConfig> callback) {
        try {
            JSONObject jo = RequestParams.buildRequestParams();
            ApiClient.getInstance().createService(AppConfigApi.class).getAppConfig(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<AppConfig>() {
                @Override
                public void onResponse(Call<AppConfig> call, Response<AppConfig> resp) {
                    callback.onSuccess(resp.body());
                }

                @Override
                public void onFailure(Call<AppConfig> call, Throwable t) {
                    // A network failure is passed on as onSuccess(null), not onError, so a null
                    // config covers both a failure and an empty reply.
                    callback.onSuccess(null);
                }
            });

        } catch (Exception ignored) {
        }
    }

    @Override
    public void cancel() {

    }

    /**
     * Adds up the lengths of all plain files under a directory, recursing into subdirectories. For
     * example, a 100-byte file plus a subdirectory holding a 50-byte file gives 150. If listFiles
     * returns null, or anything else throws, the exception is caught and the total counted so far
     * is returned.
     */
    private long computeSize(File file) {
        long cacheSize = 0;
        try {
            File[] childFiles = file.listFiles();
            for (int i = 0; i < childFiles.length; i++) {
                if (childFiles[i].isDirectory()) {
                    cacheSize += computeSize(childFiles[i]);
                } else {
                    cacheSize += childFiles[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cacheSize;
    }

    /**
     * Deletes depth-first, removing children before their parent, because File.delete fails on a
     * non-empty directory. It stops and returns false at the first child that cannot be deleted,
     * and it returns false for a null dir.
     */
    private boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // For a plain file the loop is skipped and this single delete decides the result.
        return dir != null && dir.delete();
    }
}
