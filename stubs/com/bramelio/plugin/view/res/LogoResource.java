/*
 * Stand-in for the Bramelio payment plugin's channel logos (com.bramelio.plugin, billing SDK not
 * available here): each logo is a placeholder square in its own colour.
 */
package com.bramelio.plugin.view.res;

public enum LogoResource {
    UPMP_LOGO(0xFFC62828), ALI_LOGO(0xFF1565C0), WECHAT_LOGO(0xFF2E7D32), BAIDU_LOGO(0xFFEF6C00), QQ_LOGO(0xFF00ACC1);

    public final int color;

    LogoResource(int color) {
        this.color = color;
    }
}
