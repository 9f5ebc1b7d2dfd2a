package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<DownloadContract> by unchecked
 * conversion.
 */
public final class DownloadUrlPresenterFactory implements Factory {
    private final DownloadUrlModule module;

    public DownloadUrlPresenterFactory(DownloadUrlModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public DownloadContract provideModel() {
        return Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DownloadContract> create(DownloadUrlModule module) {
        return new DownloadUrlPresenterFactory(module);
    }

    /**
     * Each get() yields a fresh model from createModel.
     */
    @Override
    public Object get() {
        return provideModel();
    }
}
