/*
 * Supplies OrderListModule's view as a dagger Factory of OrderListView. A null view makes
 * provideView throw a NullPointerException via Preconditions.checkNotNull, so the module needs a
 * non-null view before get().
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.OrderListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<OrderListView> by unchecked
 * conversion.
 */
public final class OrderListViewFactory implements Factory {
    private final OrderListModule module;

    public OrderListViewFactory(OrderListModule module) {
        assert module != null;
        this.module = module;
    }

    public OrderListView provideView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OrderListView> create(OrderListModule module) {
        return new OrderListViewFactory(module);
    }

    @Override
    public Object get() {
        // Returns the module's view as is, the same object every time.
        return provideView();
    }
}
