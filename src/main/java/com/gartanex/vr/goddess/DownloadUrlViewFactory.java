/*
 * Wraps DownloadUrlModule.getView in a dagger Factory so the DownloadUrlView can be injected. The
 * view is checked by Preconditions.checkNotNull, so a module created with a null view makes get()
 * throw a NullPointerException.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.DownloadUrlView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<DownloadUrlView> by unchecked
 * conversion.
 */
public final class DownloadUrlViewFactory implements Factory {
    private final DownloadUrlModule module;

    public DownloadUrlViewFactory(DownloadUrlModule module) {
        assert module != null;
        this.module = module;
    }

    public DownloadUrlView provideView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DownloadUrlView> create(DownloadUrlModule module) {
        return new DownloadUrlViewFactory(module);
    }

    @Override
    public Object get() {
        // No caching here; each call reads the module's view again.
        return provideView();
    }
}
