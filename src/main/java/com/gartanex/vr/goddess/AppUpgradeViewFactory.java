/*
 * Adapts AppUpgradeModule.getView to the dagger Factory interface so the AppUpgradeView can be
 * injected. provideView passes the view through Preconditions.checkNotNull, so a module built with
 * a null view makes every get() throw a NullPointerException.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.AppUpgradeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<AppUpgradeView> by unchecked
 * conversion.
 */
public final class AppUpgradeViewFactory implements Factory {
    private final AppUpgradeModule module;

    public AppUpgradeViewFactory(AppUpgradeModule module) {
        assert module != null;
        this.module = module;
    }

    public AppUpgradeView provideView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppUpgradeView> create(AppUpgradeModule module) {
        return new AppUpgradeViewFactory(module);
    }

    @Override
    public Object get() {
        // Hands back the same view object the module holds on every call.
        return provideView();
    }
}
