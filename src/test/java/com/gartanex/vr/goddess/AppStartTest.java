/*
 * Checks what `MyApplication.onCreate` sets up: the DAO session, the component, the download path,
 * the channel and a started `DownloadService`. It also checks that a user saved through
 * `UserManager` is read back when `onCreate` runs again, is replaced by a second login and is gone
 * after logout. `login` is shared with `DataLayerTest` as the quick way to store a user.
 */
package com.gartanex.vr.goddess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.utils.DownloadDirectory;
import com.gartanex.vr.goddess.utils.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own start, MyApplication.onCreate, and the stored user it reads back. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Saves a user through `UserManager` the same way a login would store it, without any request.
     * The VIP expiry is nonzero only when `vip` is true, otherwise 0.
     */
    static UserInfo login(String token, String nickname, boolean vip) {
        UserInfo.Data.UserInfoEntity entity = new UserInfo.Data.UserInfoEntity();
        entity.setNickname(nickname);
        entity.setVip(vip);
        entity.setVipExpireDate(vip ? 4102444800000L : 0);
        UserInfo.Data data = new UserInfo.Data();
        data.setToken(token);
        data.setUserInfo(entity);
        UserInfo info = new UserInfo();
        info.setData(data);
        UserManager.getInstance().saveUserInfo(info);
        UserManager.getInstance().saveToken(token);
        return info;
    }

    @Test
    public void startSetsUpDatabaseServiceAndComponent() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getDaoSession());
        assertNotNull(app.getAppComponent());
        assertNotNull(DownloadDirectory.getDownloadPath());
        assertEquals("A1", MyApplication.umengChannel);
        // Robolectric records `startService` calls instead of running them, so the service started
        // at app start can be read back here.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());

        login("t-1", "first", true);
        // Running `onCreate` again makes the app load the stored user afresh, as a new process
        // would.
        app.onCreate(); // a restart reads the stored user back
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertEquals("t-1", UserManager.getInstance().getToken());
        assertEquals("first", UserManager.getInstance().getUserInfo().getNickname());
        assertTrue(UserManager.getInstance().getUserInfo().isVip());
    }

    @Test
    public void secondLoginReplacesStoredUserAndLogoutClearsIt() {
        // Sets the server address before anything in this test can send a request.
        TestServer.get();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        login("t-1", "first", false);
        login("t-2", "second", false);
        // The second save replaces the stored row instead of adding one, so exactly one row
        // remains.
        assertEquals(1, app.getDaoSession().getUserDao().count());
        app.onCreate();
        assertEquals("t-2", UserManager.getInstance().getToken());
        assertEquals("second", UserManager.getInstance().getUserInfo().getNickname());

        UserManager.getInstance().logout();
        assertFalse(UserManager.getInstance().isLoggedIn());
        app.onCreate();
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Logout removes the stored row itself, not only the in-memory user, so a later start
        // finds no one.
        assertEquals(0, app.getDaoSession().getUserDao().count());
    }
}
