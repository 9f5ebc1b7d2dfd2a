/*
 * The contract that DownloadActionActivityComponent.Builder.build() returns; it only injects a
 * DownloadActionActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.DownloadActionActivity;

public interface DownloadActionActivityInjector {
    void inject(DownloadActionActivity downloadActivity);
}
