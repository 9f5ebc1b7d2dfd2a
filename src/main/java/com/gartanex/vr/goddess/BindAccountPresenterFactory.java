package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.UserInfoView;

public final class BindAccountPresenterFactory implements abc {
    private final aba<BindAccountPresenter> membersInjector;

    private final abf<UserInfoView> viewProvider;

    private final abf<AccountContract> modelProvider;

    public BindAccountPresenterFactory(
            aba<BindAccountPresenter> membersInjector,
            abf<UserInfoView> viewProvider,
            abf<AccountContract> modelProvider) {
        // Checked only when assertions are enabled. With them off, a null dependency is stored as
        // is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static abc<BindAccountPresenter> create(
            aba<BindAccountPresenter> membersInjector,
            abf<UserInfoView> viewProvider,
            abf<AccountContract> modelProvider) {
        return new BindAccountPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public BindAccountPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to abd.a and returns that result.
        return abd.a(
        membersInjector, new BindAccountPresenter(viewProvider.b(), modelProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
