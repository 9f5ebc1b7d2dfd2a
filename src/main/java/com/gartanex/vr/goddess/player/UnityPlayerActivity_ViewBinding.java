/*
 * Binds the root FrameLayout of UnityPlayerActivity into its flRoot field and clears it again on
 * unbind.
 */
package com.gartanex.vr.goddess.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class UnityPlayerActivity_ViewBinding implements Unbinder {
    private UnityPlayerActivity target;

    @UiThread
    public UnityPlayerActivity_ViewBinding(UnityPlayerActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks R.id.root or that view is not a FrameLayout.
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'flRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnityPlayerActivity target = this.target;
        // Clearing target before the field makes a second unbind throw instead of repeating
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flRoot = null;
    }
}
