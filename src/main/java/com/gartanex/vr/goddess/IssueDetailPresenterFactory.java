/*
 * Dagger factory for IssueDetailPresenter that keeps a members injector, a view provider and a
 * model provider and uses them for every presenter it builds. No presenter is cached, so each
 * get() yields a separate instance, and sharing of views or models is decided by the providers
 * alone.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.IssueDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IssueDetailPresenterFactory implements Factory<IssueDetailPresenter> {
    private final MembersInjector<IssueDetailPresenter> membersInjector;

    private final Provider<IssueDetailView> viewProvider;

    private final Provider<IssueContract> modelProvider;

    public IssueDetailPresenterFactory(
            MembersInjector<IssueDetailPresenter> membersInjector,
            Provider<IssueDetailView> viewProvider,
            Provider<IssueContract> modelProvider) {
        // The asserts only act when assertions are enabled; otherwise a null is accepted here and
        // surfaces as a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Static shortcut for the constructor with the same arguments.
     */
    public static Factory<IssueDetailPresenter> create(
            MembersInjector<IssueDetailPresenter> membersInjector,
            Provider<IssueDetailView> viewProvider,
            Provider<IssueContract> modelProvider) {
        return new IssueDetailPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public IssueDetailPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to MembersInjectors.injectMembers and returns that result.
        return MembersInjectors.injectMembers(
        membersInjector, new IssueDetailPresenter(viewProvider.get(), modelProvider.get()));
    }
}
