/*
 * Presenter that drives an AppUpgradeView from a SettingsContract model. uploadAvatar sends a path
 * and a bitmap, and the user info that comes back is handled by this presenter's onSuccess. The
 * cache-size and upgrade checks each pass their own anonymous callback, and clearCache passes
 * none. Every result is reported to the same view.
 */
package com.gartanex.vr.goddess;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.mvp.view.AppUpgradeView;

public class ProfilePresenter extends BasePresenter<AppUpgradeView, SettingsContract, UserInfo> implements ApiCallback<UserInfo>, ProfileViewContract {
    public ProfilePresenter(AppUpgradeView view, SettingsContract model) {
        super(view, model);
    }

    /**
     * A null reply, a nonzero rc or missing data shows a message; only rc 0 with non-null data
     * reaches showUserInfo.
     */
    @Override
    public void onSuccess(UserInfo data) {
        super.onSuccess(data);
        if(data == null) {
            view.showMessage("");
            return;
        }
        if(data.getRc() != 0) {
            view.showMessage(data.getMsg());
            return;
        }
        if(data.getData() == null) {
            view.showMessage("");
            return;
        }
        view.showUserInfo(data);
    }

    public void uploadAvatar(String path, Bitmap bitmap) {
        // The model's reply arrives at this presenter's onSuccess as a UserInfo.
        model.updateProfile(this, path, bitmap);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The cache size is reported through showCacheSize. onError reports 0, so the view
     * always receives a value.
     */
    public void loadCacheSize() {
        model.loadCacheSize(new ApiCallback<Long>() {
            @Override
            public void onError() {
                view.showCacheSize(0);
            }

            @Override
            public void onSuccess(Long data) {
                view.showCacheSize(data);
            }
        });
    }

    public void clearCache() {
        // No callback is passed, so the view learns of the change only through a later
        // loadCacheSize.
        model.clearCache();
    }

    public void checkUpgrade() {
        model.loadAppConfig(new ApiCallback<AppConfig>() {
            @Override
            public void onError() {
                view.showError();
            }

            @Override
            public void onSuccess(AppConfig data) {
                // An upgrade is offered only when the server version code is strictly greater than
                // the installed one. For example, server 12 against local 12 shows showUpToDate.
                if(data != null && data.getRc() == 0 && data.getData() != null) {
                    // Any exception in this block, such as a failed package lookup or a null
                    // upgrade info, ends in showUpToDate rather than an error.
                    try {
                        PackageManager pm = MyApplication.getAppContext().getPackageManager();
                        PackageInfo pi = pm.getPackageInfo(MyApplication.getAppContext().getPackageName(), 0);
                        int localVersionCode = pi.versionCode;
                        if(data.getData().getAppUpgradeInfo().getVercode() > localVersionCode) {
                            view.showUpgradeInfo(data.getData().getAppUpgradeInfo());
                        } else {
                            view.showUpToDate();
                        }
                    } catch (Exception e) {
                        view.showUpToDate();
                    }
                } else {
                    // A null reply, a nonzero rc or missing data also counts as up to date; only
                    // onError shows an error.
                    view.showUpToDate();
                }
            }
        });
    }
}
