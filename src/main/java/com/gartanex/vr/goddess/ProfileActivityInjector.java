/*
 * Returned by ProfileActivityComponent.Builder.build(); its one method injects a ProfileActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.ProfileActivity;

public interface ProfileActivityInjector {
    void inject(ProfileActivity profileActivity);
}
