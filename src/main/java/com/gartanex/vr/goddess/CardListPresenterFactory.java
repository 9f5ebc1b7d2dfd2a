/*
 * Creates CardListPresenter instances for dependency injection. It stores a members injector and
 * providers for ItemPageView and PageSearchContract, and each get call pulls one view and one
 * model from them to build a new presenter.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemPageView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardListPresenterFactory implements Factory<CardListPresenter> {
    private final MembersInjector<CardListPresenter> membersInjector;

    private final Provider<ItemPageView> viewProvider;

    private final Provider<PageSearchContract> modelProvider;

    public CardListPresenterFactory(
            MembersInjector<CardListPresenter> membersInjector,
            Provider<ItemPageView> viewProvider,
            Provider<PageSearchContract> modelProvider) {
        // Each assert checks for null only when JVM assertions are enabled. Without them, a null
        // provider is stored and fails on its first use in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Static wrapper that returns a new factory built by the constructor above, typed as Factory.
     */
    public static Factory<CardListPresenter> create(
            MembersInjector<CardListPresenter> membersInjector,
            Provider<ItemPageView> viewProvider,
            Provider<PageSearchContract> modelProvider) {
        return new CardListPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public CardListPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to MembersInjectors.injectMembers and returns that result.
        return MembersInjectors.injectMembers(
        membersInjector, new CardListPresenter(viewProvider.get(), modelProvider.get()));
    }
}
