package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<VipPayContract> by unchecked
 * conversion.
 */
public final class PayPresenterFactory implements Factory {
    private final PayModule module;

    public PayPresenterFactory(PayModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public VipPayContract provideModel() {
        return Preconditions
                .checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VipPayContract> create(PayModule module) {
        return new PayPresenterFactory(module);
    }

    /**
     * Each get() yields a fresh model from createModel.
     */
    @Override
    public Object get() {
        return provideModel();
    }
}
