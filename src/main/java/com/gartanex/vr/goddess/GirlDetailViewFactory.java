/*
 * Supplies the GirlDetailView held by a GirlDetailModule through the dagger Factory interface. A
 * null view fails Preconditions.checkNotNull with a NullPointerException, so the module must be
 * built with a real view before get() runs.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.GirlDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<GirlDetailView> by unchecked
 * conversion.
 */
public final class GirlDetailViewFactory implements Factory {
    private final GirlDetailModule module;

    public GirlDetailViewFactory(GirlDetailModule module) {
        assert module != null;
        this.module = module;
    }

    public GirlDetailView provideView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GirlDetailView> create(GirlDetailModule module) {
        return new GirlDetailViewFactory(module);
    }

    @Override
    public Object get() {
        // Each call returns the module's current view, not a new one.
        return provideView();
    }
}
