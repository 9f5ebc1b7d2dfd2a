/*
 * Wraps an IssueDetailModule so Dagger-style code can obtain its IssueContract through get, which
 * delegates to provideModel.
 */
package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<IssueContract> by unchecked
 * conversion.
 */
public final class IssueDetailModelFactory implements Factory {
    private final IssueDetailModule module;

    public IssueDetailModelFactory(IssueDetailModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public IssueContract provideModel() {
        // If createModel returns null, this throws NullPointerException with this message instead
        // of handing the null on.
        return Preconditions.checkNotNull(
                module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * get only ever returns provideModel's result, so values taken through this typed view are
     * IssueContract instances.
     */
    public static Factory<IssueContract> create(IssueDetailModule module) {
        return new IssueDetailModelFactory(module);
    }

    /**
     * Each get() yields a fresh model from createModel.
     */
    @Override
    public Object get() {
        return provideModel();
    }
}
