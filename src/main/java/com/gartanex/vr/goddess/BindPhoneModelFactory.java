/*
 * Exposes BindPhoneModule.provideModel as a Dagger Factory; each get() calls the module again, so
 * every call returns a fresh LoginModel.
 */
package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * <p>Description  : BindPhoneModelFactory.</p>
 */

public final class BindPhoneModelFactory implements Factory<AccountContract> {
    private final BindPhoneModule module;

    public BindPhoneModelFactory(BindPhoneModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<AccountContract> create(
            BindPhoneModule module) {
        return new BindPhoneModelFactory(module);
    }

    @Override
    public AccountContract get() {
        // The module always returns a new object, so this null check cannot trigger for
        // BindPhoneModule.
        return Preconditions.checkNotNull(module.provideModel(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
