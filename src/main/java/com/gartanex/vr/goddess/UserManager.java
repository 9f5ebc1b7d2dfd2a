/*
 * Keeps the signed-in user's token and profile in memory and mirrors both to one USER row. init
 * reloads them from the table, and saveToken and saveUserInfo each change one part and rewrite the
 * row. logout fires a server logout without waiting, then clears the table and memory. setListener
 * sends the current token to refresh the profile and reports the outcome to an optional listener.
 */
package com.gartanex.vr.goddess;

import android.text.TextUtils;

import com.gartanex.vr.goddess.database.User;
import com.gartanex.vr.goddess.database.UserDao;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 当前登录用户: 内存中一份, USER 表中一行
 */
public class UserManager {

    private static UserManager instance;

    /**
     * Profile as last loaded, saved or refreshed; null when logged out or never stored.
     */
    private UserInfo.Data.UserInfoEntity userInfo;
    private String token;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private UserDao getUserDao() {
        return ((MyApplication) MyApplication.getAppContext()).getDaoSession().getUserDao();
    }

    /**
     * 从数据库读出保存的用户
     */
    public void init() {
        // Cleared first, so an empty table leaves the manager logged out even after an earlier
        // session.
        userInfo = null;
        token = null;
        List<User> users = getUserDao().loadAll();
        if (users.isEmpty()) {
            return;
        }
        // Only the first row counts; store keeps the table at one row.
        User user = users.get(0);
        token = user.getToken();
        userInfo = new UserInfo.Data.UserInfoEntity();
        userInfo.setHasTelephone(user.getHasTelephone());
        userInfo.setIconUrl(user.getIconUrl());
        userInfo.setNickname(user.getNickname());
        userInfo.setVipExpireDate(user.getVipExpireDate());
        userInfo.setVipLevel(user.getVipLevel());
        userInfo.setVip(user.getIsVip());
        userInfo.setBindWechat(user.getBindWechat());
        userInfo.setBindQQ(user.getBindQQ());
    }

    public String getToken() {
        return token;
    }

    public boolean isLoggedIn() {
        // True only for a non-null, non-empty token; a profile without a token does not count.
        return !TextUtils.isEmpty(token);
    }

    public UserInfo.Data.UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void saveUserInfo(UserInfo info) {
        // Keeps the token. info and its data must be non-null, which the refresh callback checks
        // before calling here.
        userInfo = info.getData().getUserInfo();
        store();
    }

    public void saveToken(String token) {
        this.token = token;
        store();
    }

    public void logout() {
        // 通知服务端注销, 不等结果
        try {
            JSONObject jo = RequestParams.buildRequestParams();
            // The token is read here before the fields are cleared below, so the request names the
            // session being ended.
            jo.put("token", token);
            ApiClient.getInstance().createService(LoginApi.class).logout(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<UniResult>() {
                @Override
                public void onResponse(Call<UniResult> call, Response<UniResult> resp) {
                }

                @Override
                public void onFailure(Call<UniResult> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
        // Runs whether or not the request could be built or sent.
        getUserDao().deleteAll();
        userInfo = null;
        token = null;
    }

    /**
     * 从服务端刷新用户信息, 成功后调用 l.refreshVipExpire(), 失败调用 l.onVipStatusChanged(); l 可为 null
     */
    public void setListener(final AppManagerListener l) {
        // When offline, the failure callback runs at once and no request is made.
        if (!NetworkUtils.isNetworkAvailable(MyApplication.getAppContext())) {
            if (l != null) {
                l.onVipStatusChanged();
            }
            return;
        }
        try {
            JSONObject jo = RequestParams.buildRequestParams();
            // A null token, as when logged out, leaves the key out of the JSON.
            jo.put("token", token);
            ApiClient.getInstance().createService(UserInfoApi.class).getUserInfo(
                    RequestParams.buildJsonBody(jo.toString())).enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> resp) {
                    UserInfo info = resp.body();
                    // 只保存用户信息, token 不变
                    if (info != null && info.getRc() == 0 && info.getData() != null) {
                        saveUserInfo(info);
                        if (l != null) {
                            l.refreshVipExpire();
                        }
                    } else if (l != null) {
                        l.onVipStatusChanged();
                    }
                }

                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    if (l != null) {
                        l.onVipStatusChanged();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while building or enqueuing is reported the same way as a failed
            // request.
            if (l != null) {
                l.onVipStatusChanged();
            }
        }
    }

    /**
     * USER 表没有主键: 只能先全部删除再插入
     */
    private void store() {
        UserDao dao = getUserDao();
        // Every save rewrites all columns from memory, so a token save also rewrites the profile
        // columns.
        dao.deleteAll();
        if (userInfo == null) {
            // For example, a first saveToken before any profile stores the token with false, null
            // and 0 defaults; a later saveUserInfo replaces the row.
            dao.insert(new User(false, null, null, 0, 0, token, false, false, false));
        } else {
            dao.insert(new User(userInfo.isHasTelephone(), userInfo.getIconUrl(), userInfo.getNickname(),
                    userInfo.getVipExpireDate(), userInfo.getVipLevel(), token, userInfo.isVip(),
                    userInfo.isBindWechat(), userInfo.isBindQQ()));
        }
    }

    public interface AppManagerListener {
        void refreshVipExpire();

        void onVipStatusChanged();
    }
}
