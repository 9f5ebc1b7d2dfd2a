/*
 * Holds the AppUpgradeView it is built with and, on each createModel call, makes a new
 * SettingsModel typed as SettingsContract.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.AppUpgradeView;

public class AppUpgradeModule {
    private AppUpgradeView view;

    public AppUpgradeModule(AppUpgradeView view){
        this.view = view;
    }

    AppUpgradeView getView() {
        return view;
    }

    SettingsContract createModel() {
        return new SettingsModel();
    }

}
