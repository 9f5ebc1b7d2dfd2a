/*
 * Turns FeedbackModule.getView into a dagger Factory of LoadingView. provideView rejects a null
 * view with a NullPointerException, so the module needs a non-null view before any injection.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.LoadingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<LoadingView> by unchecked
 * conversion.
 */
public final class FeedbackViewFactory implements Factory {
    private final FeedbackModule module;

    public FeedbackViewFactory(FeedbackModule module) {
        assert module != null;
        this.module = module;
    }

    public LoadingView provideView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoadingView> create(FeedbackModule module) {
        return new FeedbackViewFactory(module);
    }

    @Override
    public Object get() {
        // Returns whatever view the module holds, the same object each time.
        return provideView();
    }
}
