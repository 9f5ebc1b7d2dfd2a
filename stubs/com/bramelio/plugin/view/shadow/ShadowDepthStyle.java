/*
 * Stand-in for the Bramelio payment plugin's shadow styles (com.bramelio.plugin, billing SDK not
 * available here): the extra lift in dp over the depth; see ShadowFrameLayout.
 */
package com.bramelio.plugin.view.shadow;

public enum ShadowDepthStyle {
    z_depth2(0);

    final int dp;

    ShadowDepthStyle(int dp) {
        this.dp = dp;
    }
}
