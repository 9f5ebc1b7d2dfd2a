/*
 * Returned by GirlDetailActivityComponent.Builder.build(); it exposes only injection of a
 * GirlDetailActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.GirlDetailActivity;

public interface GirlDetailActivityInjector {
    void inject(GirlDetailActivity girlDetailActivity);
}
