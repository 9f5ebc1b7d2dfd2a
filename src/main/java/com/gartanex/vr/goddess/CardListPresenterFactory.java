package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemPageView;

public final class CardListPresenterFactory implements abc {
    private final aba<CardListPresenter> membersInjector;

    private final abf<ItemPageView> viewProvider;

    private final abf<PageSearchContract> modelProvider;

    public CardListPresenterFactory(
            aba<CardListPresenter> membersInjector,
            abf<ItemPageView> viewProvider,
            abf<PageSearchContract> modelProvider) {
        // Checked only when assertions are enabled. With them off, a null dependency is stored as
        // is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static abc<CardListPresenter> create(
            aba<CardListPresenter> membersInjector,
            abf<ItemPageView> viewProvider,
            abf<PageSearchContract> modelProvider) {
        return new CardListPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public CardListPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to abd.a and returns that result.
        return abd.a(
        membersInjector, new CardListPresenter(viewProvider.b(), modelProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
