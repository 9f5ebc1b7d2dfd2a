package com.gartanex.vr.goddess;

import dagger.internal.Preconditions;

/**
 * Raw InstanceProvider; create() exposes it as InstanceProvider<IssueContract> by unchecked
 * conversion.
 */
public final class IssueDetailModelFactory implements InstanceProvider {
    private final IssueDetailModule module;

    public IssueDetailModelFactory(IssueDetailModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public IssueContract providePresenter() {
        return Preconditions.checkNotNull(
                module.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InstanceProvider<IssueContract> create(IssueDetailModule module) {
        return new IssueDetailModelFactory(module);
    }

    /**
     * Each get() yields a fresh model from createPresenter.
     */
    @Override
    public Object get() {
        return providePresenter();
    }
}
