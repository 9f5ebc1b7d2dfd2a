package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.GirlDetailView;

public final class GirlDetailPresenterFactory implements abc {
    private final aba<GirlDetailPresenter> membersInjector;

    private final abf<GirlDetailView> viewProvider;

    private final abf<GirlContract> modelProvider;

    public GirlDetailPresenterFactory(
            aba<GirlDetailPresenter> membersInjector,
            abf<GirlDetailView> viewProvider,
            abf<GirlContract> modelProvider) {
        // Checked only when assertions are enabled. With them off, a null dependency is stored as
        // is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static abc<GirlDetailPresenter> create(
            aba<GirlDetailPresenter> membersInjector,
            abf<GirlDetailView> viewProvider,
            abf<GirlContract> modelProvider) {
        return new GirlDetailPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public GirlDetailPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to abd.a and returns that result.
        return abd.a(
        membersInjector, new GirlDetailPresenter(viewProvider.b(), modelProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
