/*
 * Produces ReportPresenter instances for dependency injection by pairing a LoadingView provider
 * with a FeedbackContract provider. get builds one new presenter per call and runs member
 * injection on it.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.LoadingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<ReportPresenter> {
    private final MembersInjector<ReportPresenter> membersInjector;

    private final Provider<LoadingView> viewProvider;

    private final Provider<FeedbackContract> modelProvider;

    public ReportPresenterFactory(
            MembersInjector<ReportPresenter> membersInjector,
            Provider<LoadingView> viewProvider,
            Provider<FeedbackContract> modelProvider) {
        // Null is rejected here only when the JVM has assertions enabled. Otherwise a null
        // provider is kept and fails when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Static factory method equivalent to the constructor, typed as Factory.
     */
    public static Factory<ReportPresenter> create(
            MembersInjector<ReportPresenter> membersInjector,
            Provider<LoadingView> viewProvider,
            Provider<FeedbackContract> modelProvider) {
        return new ReportPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public ReportPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to MembersInjectors.injectMembers and returns that result.
        return MembersInjectors.injectMembers(
        membersInjector, new ReportPresenter(viewProvider.get(), modelProvider.get()));
    }
}
