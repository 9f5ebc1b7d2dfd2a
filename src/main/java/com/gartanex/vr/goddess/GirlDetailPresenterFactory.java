/*
 * Dagger factory that produces GirlDetailPresenter objects from a view provider, a model provider
 * and a members injector kept for the factory's lifetime. Nothing is cached, so whether two
 * presenters share a view or a model depends only on what the providers return.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.GirlDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GirlDetailPresenterFactory implements Factory<GirlDetailPresenter> {
    private final MembersInjector<GirlDetailPresenter> membersInjector;

    private final Provider<GirlDetailView> viewProvider;

    private final Provider<GirlContract> modelProvider;

    public GirlDetailPresenterFactory(
            MembersInjector<GirlDetailPresenter> membersInjector,
            Provider<GirlDetailView> viewProvider,
            Provider<GirlContract> modelProvider) {
        // These asserts run only when assertions are enabled at runtime; with them off, a null
        // argument is stored and fails as a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Static entry point that just calls the constructor with the same three arguments.
     */
    public static Factory<GirlDetailPresenter> create(
            MembersInjector<GirlDetailPresenter> membersInjector,
            Provider<GirlDetailView> viewProvider,
            Provider<GirlContract> modelProvider) {
        return new GirlDetailPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public GirlDetailPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to MembersInjectors.injectMembers and returns that result.
        return MembersInjectors.injectMembers(
        membersInjector, new GirlDetailPresenter(viewProvider.get(), modelProvider.get()));
    }
}
