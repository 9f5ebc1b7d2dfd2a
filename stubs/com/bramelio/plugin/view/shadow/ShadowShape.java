/*
 * Stand-in for the Bramelio payment plugin's shadow shapes (com.bramelio.plugin, billing SDK not
 * available here); see ShadowFrameLayout.
 */
package com.bramelio.plugin.view.shadow;

public enum ShadowShape {
    rect
}
