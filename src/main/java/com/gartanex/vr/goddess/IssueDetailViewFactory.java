package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.IssueDetailView;

import dagger.internal.Preconditions;

/**
 * Raw InstanceProvider; create() exposes it as InstanceProvider<IssueDetailView> by unchecked
 * conversion.
 */
public final class IssueDetailViewFactory implements InstanceProvider {
    private final IssueDetailModule module;

    public IssueDetailViewFactory(IssueDetailModule module) {
        // Checked only with assertions enabled, so do not rely on it.
        assert module != null;
        this.module = module;
    }

    public IssueDetailView provideView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InstanceProvider<IssueDetailView> create(IssueDetailModule module) {
        return new IssueDetailViewFactory(module);
    }

    /**
     * Every get() returns the same view held by the module.
     */
    @Override
    public Object get() {
        return provideView();
    }
}
