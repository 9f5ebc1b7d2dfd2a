package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.LoadingView;

public final class ReportPresenterFactory implements abc {
    private final aba<ReportPresenter> membersInjector;

    private final abf<LoadingView> viewProvider;

    private final abf<FeedbackContract> modelProvider;

    public ReportPresenterFactory(
            aba<ReportPresenter> membersInjector,
            abf<LoadingView> viewProvider,
            abf<FeedbackContract> modelProvider) {
        // Checked only when assertions are enabled. With them off, a null dependency is stored as
        // is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static abc<ReportPresenter> create(
            aba<ReportPresenter> membersInjector,
            abf<LoadingView> viewProvider,
            abf<FeedbackContract> modelProvider) {
        return new ReportPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public ReportPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to abd.a and returns that result.
        return abd.a(
        membersInjector, new ReportPresenter(viewProvider.b(), modelProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
