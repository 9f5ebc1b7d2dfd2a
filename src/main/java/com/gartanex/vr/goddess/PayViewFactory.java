/*
 * Wraps PayModule.getView in a dagger Factory of PayView. Preconditions.checkNotNull rejects a
 * null view with a NullPointerException, so injection needs a module built with a view.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.PayView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<PayView> by unchecked conversion.
 */
public final class PayViewFactory implements Factory {
    private final PayModule module;

    public PayViewFactory(PayModule module) {
        assert module != null;
        this.module = module;
    }

    public PayView provideView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PayView> create(PayModule module) {
        return new PayViewFactory(module);
    }

    @Override
    public Object get() {
        // Reads the view from the module on each call, without caching.
        return provideView();
    }
}
