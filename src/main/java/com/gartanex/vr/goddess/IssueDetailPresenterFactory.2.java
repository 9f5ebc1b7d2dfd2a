package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.IssueDetailView;

public final class IssueDetailPresenterFactory implements abc {
    private final aba<IssueDetailPresenter> membersInjector;

    private final abf<IssueDetailView> viewProvider;

    private final abf<IssueContract> modelProvider;

    public IssueDetailPresenterFactory(
            aba<IssueDetailPresenter> membersInjector,
            abf<IssueDetailView> viewProvider,
            abf<IssueContract> modelProvider) {
        // Checked only when assertions are enabled. With them off, a null dependency is stored as
        // is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static abc<IssueDetailPresenter> create(
            aba<IssueDetailPresenter> membersInjector,
            abf<IssueDetailView> viewProvider,
            abf<IssueContract> modelProvider) {
        return new IssueDetailPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public IssueDetailPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to abd.a and returns that result.
        return abd.a(
        membersInjector, new IssueDetailPresenter(viewProvider.b(), modelProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
