/*
 * Makes IssueDetailModule.getView available as a dagger Factory of IssueDetailView.
 * Preconditions.checkNotNull turns a null view into a NullPointerException, so the module has to
 * hold a non-null view when get() is called.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.IssueDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<IssueDetailView> by unchecked
 * conversion.
 */
public final class IssueDetailViewFactory implements Factory {
    private final IssueDetailModule module;

    public IssueDetailViewFactory(IssueDetailModule module) {
        assert module != null;
        this.module = module;
    }

    public IssueDetailView provideView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IssueDetailView> create(IssueDetailModule module) {
        return new IssueDetailViewFactory(module);
    }

    @Override
    public Object get() {
        // Reads the view from the module on every call; nothing is stored here.
        return provideView();
    }
}
