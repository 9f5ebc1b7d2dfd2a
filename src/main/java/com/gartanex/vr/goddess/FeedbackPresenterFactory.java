package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<FeedbackContract> by unchecked
 * conversion.
 */
public final class FeedbackPresenterFactory implements Factory {
    private final FeedbackModule module;

    public FeedbackPresenterFactory(FeedbackModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public FeedbackContract provideModel() {
        return Preconditions.checkNotNull(
                module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedbackContract> create(FeedbackModule module) {
        return new FeedbackPresenterFactory(module);
    }

    /**
     * Each get() yields a fresh model from createModel.
     */
    @Override
    public Object get() {
        return provideModel();
    }
}
