package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<LoginContract> by unchecked
 * conversion.
 */
public final class UserProfilePresenterFactory implements Factory {
    private final UserProfileModule module;

    public UserProfilePresenterFactory(UserProfileModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public LoginContract provideModel() {
        return Preconditions.checkNotNull(
                module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginContract> create(UserProfileModule module) {
        return new UserProfilePresenterFactory(module);
    }

    /**
     * Each get() yields a fresh model from createModel.
     */
    @Override
    public Object get() {
        return provideModel();
    }
}
