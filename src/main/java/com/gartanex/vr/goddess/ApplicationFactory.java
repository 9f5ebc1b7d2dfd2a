/*
 * Supplies the Application held by an ApplicationModule through Dagger's Factory interface, and
 * rejects a null result with Preconditions.checkNotNull on every get().
 */
package com.gartanex.vr.goddess;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * <p>Description  : ApplicationFactory.</p>
 */

public final class ApplicationFactory implements Factory<Application> {

    private final ApplicationModule module;

    public ApplicationFactory(ApplicationModule module) {
        // This is only checked when assertions are enabled; otherwise a null module surfaces as a
        // NullPointerException at the first get().
        assert module != null;
        this.module = module;
    }

    public static Factory<Application> create(ApplicationModule module) {
        return new ApplicationFactory(module);
    }

    @Override
    public Application get() {
        return Preconditions.checkNotNull(module.provideApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
