/*
 * Single-method contract that a built component uses to inject a BlogActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.BlogActivity;

/**
 * Implemented by BlogActivityComponent; its build() returns this type, hiding everything but
 * inject.
 */
public interface BlogComponent {
    void inject(BlogActivity blogActivity);
}
