package com.gartanex.vr.goddess;

import dagger.internal.Preconditions;

/**
 * Raw InstanceProvider; create() exposes it as InstanceProvider<PageContract> by unchecked
 * conversion.
 */
public final class ItemsPresenterFactory implements InstanceProvider {
    private final ItemsModule module;

    public ItemsPresenterFactory(ItemsModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public PageContract providePresenter() {
        return Preconditions.checkNotNull(
                module.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InstanceProvider<PageContract> create(ItemsModule module) {
        return new ItemsPresenterFactory(module);
    }

    /**
     * Each get() yields a fresh model from createPresenter.
     */
    @Override
    public Object get() {
        return providePresenter();
    }
}
