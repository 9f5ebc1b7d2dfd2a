/*
 * Exposes ItemsModule.getView as a dagger Factory of ItemsView. A null view trips
 * Preconditions.checkNotNull and throws a NullPointerException, so the module must carry a view.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<ItemsView> by unchecked
 * conversion.
 */
public final class ItemsViewFactory implements Factory {
    private final ItemsModule module;

    public ItemsViewFactory(ItemsModule module) {
        assert module != null;
        this.module = module;
    }

    public ItemsView provideView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ItemsView> create(ItemsModule module) {
        return new ItemsViewFactory(module);
    }

    @Override
    public Object get() {
        // Gives back the same view the module holds each time.
        return provideView();
    }
}
