/*
 * Stand-in for the Bramelio payment plugin's shadow depths (com.bramelio.plugin, billing SDK not
 * available here): the elevation in dp; see ShadowFrameLayout.
 */
package com.bramelio.plugin.view.shadow;

public enum ShadowDepth {
    z_depth2(2);

    final int dp;

    ShadowDepth(int dp) {
        this.dp = dp;
    }
}
