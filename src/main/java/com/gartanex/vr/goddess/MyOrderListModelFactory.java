package com.gartanex.vr.goddess;

import dagger.internal.Preconditions;

/**
 * Raw InstanceProvider; create() exposes it as InstanceProvider<OrderContract> by unchecked
 * conversion.
 */
public final class MyOrderListModelFactory implements InstanceProvider {
    private final OrderListModule module;

    public MyOrderListModelFactory(OrderListModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public OrderContract providePresenter() {
        return Preconditions.checkNotNull(module.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InstanceProvider<OrderContract> create(OrderListModule module) {
        return new MyOrderListModelFactory(module);
    }

    /**
     * Each get() yields a fresh model from createPresenter.
     */
    @Override
    public Object get() {
        return providePresenter();
    }
}
