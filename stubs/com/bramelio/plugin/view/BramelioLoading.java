/*
 * Stand-in for the Bramelio payment plugin's loading indicator (com.bramelio.plugin, billing SDK not
 * available here); BramelioPlugin.getDefaultLoading() gives one backed by a ProgressDialog.
 */
package com.bramelio.plugin.view;

public interface BramelioLoading {
    void dismiss();

    boolean isShowing();

    void setLoadingMsg(String msg);

    Object show();
}
