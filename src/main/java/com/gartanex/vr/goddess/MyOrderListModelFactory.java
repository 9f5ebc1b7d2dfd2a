/*
 * Wraps an OrderListModule so Dagger-style code can obtain its OrderContract through get, which
 * delegates to provideModel.
 */
package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<OrderContract> by unchecked
 * conversion.
 */
public final class MyOrderListModelFactory implements Factory {
    private final OrderListModule module;

    public MyOrderListModelFactory(OrderListModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public OrderContract provideModel() {
        // If createModel returns null, this throws NullPointerException with this message instead
        // of handing the null on.
        return Preconditions.checkNotNull(module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * get only ever returns provideModel's result, so values taken through this typed view are
     * OrderContract instances.
     */
    public static Factory<OrderContract> create(OrderListModule module) {
        return new MyOrderListModelFactory(module);
    }

    /**
     * Each get() yields a fresh model from createModel.
     */
    @Override
    public Object get() {
        return provideModel();
    }
}
