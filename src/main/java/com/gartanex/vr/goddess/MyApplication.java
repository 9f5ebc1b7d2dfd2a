/*
 * Sets up the app at process start: it gathers version, device and channel data into static
 * fields, opens the local database and starts the download helpers and DownloadService. It then
 * builds the dependency component, registers WeChat and push, and starts the user manager. Other
 * code reads the static fields and getAppContext without needing an instance, and reaches the DAO
 * session and component through the application object.
 */
package com.gartanex.vr.goddess;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.gartanex.vr.goddess.database.DaoMaster;
import com.gartanex.vr.goddess.database.DaoSession;
import com.gartanex.vr.goddess.database.DatabaseUpgradeHelper;
import com.gartanex.vr.goddess.utils.DownloadDirectory;
import com.gartanex.vr.goddess.utils.DownloadService;
import com.gartanex.vr.goddess.utils.NetworkUtils;

import org.greenrobot.greendao.database.Database;

public class MyApplication extends Application {
    private ApplicationModule appModule;
    private AppComponent appComponent;
    private DaoSession daoSession;
    private static Context appContext;
    public static IWXAPI wxApi;
    /**
     * Device fields start as "unknown" and versionCode as -1, so readers see a fixed value when a
     * lookup fails or has not run yet.
     */
    public static String imei = "unknown";
    public static String macAddress = "unknown";
    public static String osVersion = "unknown";
    public static int versionCode = -1;
    public static String umengChannel;

    public static Context getAppContext() {
        return appContext;
    }

    private SQLiteDatabase database;

    /**
     * Reads UMENG_CHANNEL from the manifest meta-data; if the lookup throws, including when
     * metaData is null, the channel becomes "A1".
     */
    private void loadUmengChannel() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            umengChannel = "A1";
        }
    }

    private void initUtils() {
        DownloadDirectory.initialize(this);
        DownloadTaskManager.getInstance().init();
        AppStartupManager.getInstance().init();
        startService(new Intent(this, DownloadService.class));
    }

    private void initAppComponent() {
        appModule = new ApplicationModule(this);
        appComponent = ImageLoaderBuilder.getInstance()
                .module(appModule)
                .build();
    }

    /**
     * The DAO session wraps the helper's writable Database, and the raw SQLiteDatabase is kept
     * separately in the database field.
     */
    private void initDatabase() {
        DatabaseUpgradeHelper helper = new DatabaseUpgradeHelper(this, "vrdb");
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        database = helper.getWritableDatabase();
    }

    private void initWeChatAndPush() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Umeng Push Agent 注册
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // 关闭调试模式
        mPushAgent.setDebugMode(false);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 注册成功回调
            }

            @Override
            public void onFailure(String code, String message) {
                // 注册失败回调
            }
        });
    }

    private void initServices() {
        UserManager.getInstance().init();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * An empty or null IMEI or MAC is replaced by "unknown", so a getImei result of "" is stored
     * as "unknown"; osVersion is stored exactly as returned.
     */
    public void loadDeviceInfo() {
        imei = NetworkUtils.getImei(this);
        macAddress = NetworkUtils.getMacAddress(this);
        osVersion = NetworkUtils.getOsVersion(this);

        if(TextUtils.isEmpty(imei)) {
            imei = "unknown";
        }
        if(TextUtils.isEmpty(macAddress)) {
            macAddress = "unknown";
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reached from the later init steps can call getAppContext.
        appContext = this;

        // 获取版本号
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, the exception is swallowed and versionCode keeps -1.
            versionCode = pi.versionCode;
        } catch (Exception e) { }

        loadDeviceInfo();

        // 加载渠道号
        loadUmengChannel();

        // 初始化数据库
        initDatabase();

        // 初始化Utils
        initUtils();

        // 初始化依赖注入
        initAppComponent();

        // 微信初始化 和 Umeng 推送注册
        initWeChatAndPush();

        // 初始化服务
        initServices();
    }

}
