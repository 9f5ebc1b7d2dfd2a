package com.gartanex.vr.goddess;

import android.text.TextUtils;

import com.gartanex.vr.goddess.database.User;
import com.gartanex.vr.goddess.database.UserDao;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;

import java.util.List;

/**
 * 当前登录用户: 内存中一份, USER 表中一行
 */
public class UserManager {

    private static UserManager instance;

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
        userInfo = null;
        token = null;
        List<User> users = getUserDao().loadAll();
        if (users.isEmpty()) {
            return;
        }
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
        return !TextUtils.isEmpty(token);
    }

    public UserInfo.Data.UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void saveUserInfo(UserInfo info) {
        userInfo = info.getData().getUserInfo();
        store();
    }

    public void saveToken(String token) {
        this.token = token;
        store();
    }

    public void logout() {
        getUserDao().deleteAll();
        userInfo = null;
        token = null;
    }

    /**
     * USER 表没有主键: 只能先全部删除再插入
     */
    private void store() {
        UserDao dao = getUserDao();
        dao.deleteAll();
        if (userInfo == null) {
            dao.insert(new User(false, null, null, 0, 0, token, false, false, false));
        } else {
            dao.insert(new User(userInfo.isHasTelephone(), userInfo.getIconUrl(), userInfo.getNickname(),
                    userInfo.getVipExpireDate(), userInfo.getVipLevel(), token, userInfo.isVip(),
                    userInfo.isBindWechat(), userInfo.isBindQQ()));
        }
    }
}
