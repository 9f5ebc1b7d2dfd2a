package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<PageContract> by unchecked
 * conversion.
 */
public final class ItemsPresenterFactory implements Factory {
    private final ItemsModule module;

    public ItemsPresenterFactory(ItemsModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public PageContract provideModel() {
        return Preconditions.checkNotNull(
                module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PageContract> create(ItemsModule module) {
        return new ItemsPresenterFactory(module);
    }

    /**
     * Each get() yields a fresh model from createModel.
     */
    @Override
    public Object get() {
        return provideModel();
    }
}
