package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<SettingsContract> by unchecked
 * conversion.
 */
public final class AppUpgradePresenterFactory implements Factory {
    private final AppUpgradeModule module;

    public AppUpgradePresenterFactory(AppUpgradeModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public SettingsContract provideModel() {
        return Preconditions.checkNotNull(
                module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsContract> create(AppUpgradeModule module) {
        return new AppUpgradePresenterFactory(module);
    }

    /**
     * Each get() yields a fresh model from createModel.
     */
    @Override
    public Object get() {
        return provideModel();
    }
}
