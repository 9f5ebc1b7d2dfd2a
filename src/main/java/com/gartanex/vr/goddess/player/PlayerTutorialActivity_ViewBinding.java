/*
 * Looks up the tutorial pager by id in the source view and stores it in the activity's vpTutorial
 * field; unbind nulls that field.
 */
package com.gartanex.vr.goddess.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;
import com.gartanex.vr.goddess.mvp.view.NoScrollViewPager;

public class PlayerTutorialActivity_ViewBinding implements Unbinder {
    private PlayerTutorialActivity target;

    @UiThread
    public PlayerTutorialActivity_ViewBinding(PlayerTutorialActivity target, View source) {
        this.target = target;

        // Throws if vp_tutorial is missing or not a NoScrollViewPager.
        target.vpTutorial = Utils.findRequiredViewAsType(source, R.id.vp_tutorial, "field 'vpTutorial'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayerTutorialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first means a second unbind call hits the check above and throws.
        this.target = null;

        target.vpTutorial = null;
    }
}
