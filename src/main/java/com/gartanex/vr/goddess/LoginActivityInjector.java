/*
 * Returned by LoginActivityComponent.Builder.build(); its single method injects a LoginActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.LoginActivity;

public interface LoginActivityInjector {
    void inject(LoginActivity activity);
}
