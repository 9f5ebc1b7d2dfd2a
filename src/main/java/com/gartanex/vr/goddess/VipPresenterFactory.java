package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.PayView;

public final class VipPresenterFactory implements abc {
    private final aba<VipPresenter> membersInjector;

    private final abf<PayView> viewProvider;

    private final abf<VipPayContract> modelProvider;

    public VipPresenterFactory(
            aba<VipPresenter> membersInjector,
            abf<PayView> viewProvider,
            abf<VipPayContract> modelProvider) {
        // Checked only when assertions are enabled. With them off, a null dependency is stored as
        // is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static abc<VipPresenter> create(
            aba<VipPresenter> membersInjector,
            abf<PayView> viewProvider,
            abf<VipPayContract> modelProvider) {
        return new VipPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public VipPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to abd.a and returns that result.
        return abd.a(
        membersInjector, new VipPresenter(viewProvider.b(), modelProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
