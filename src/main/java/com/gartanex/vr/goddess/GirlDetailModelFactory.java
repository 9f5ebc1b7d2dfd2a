/*
 * Wraps a GirlDetailModule so Dagger-style code can obtain its GirlContract through get, which
 * delegates to provideModel.
 */
package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<GirlContract> by unchecked
 * conversion.
 */
public final class GirlDetailModelFactory implements Factory {
    private final GirlDetailModule module;

    public GirlDetailModelFactory(GirlDetailModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public GirlContract provideModel() {
        // If createModel returns null, this throws NullPointerException with this message instead
        // of handing the null on.
        return Preconditions.checkNotNull(
                module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * get only ever returns provideModel's result, so values taken through this typed view are
     * GirlContract instances.
     */
    public static Factory<GirlContract> create(GirlDetailModule module) {
        return new GirlDetailModelFactory(module);
    }

    /**
     * Each get() yields a fresh model from createModel.
     */
    @Override
    public Object get() {
        return provideModel();
    }
}
