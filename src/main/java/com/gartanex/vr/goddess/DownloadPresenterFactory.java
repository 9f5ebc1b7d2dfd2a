package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.DownloadUrlView;

public final class DownloadPresenterFactory implements abc {
    private final aba<DownloadPresenter> membersInjector;

    private final abf<DownloadUrlView> viewProvider;

    private final abf<DownloadContract> modelProvider;

    public DownloadPresenterFactory(
            aba<DownloadPresenter> membersInjector,
            abf<DownloadUrlView> viewProvider,
            abf<DownloadContract> modelProvider) {
        // Checked only when assertions are enabled. With them off, a null dependency is stored as
        // is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static abc<DownloadPresenter> create(
            aba<DownloadPresenter> membersInjector,
            abf<DownloadUrlView> viewProvider,
            abf<DownloadContract> modelProvider) {
        return new DownloadPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public DownloadPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to abd.a and returns that result.
        return abd.a(
        membersInjector, new DownloadPresenter(viewProvider.b(), modelProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
