/*
 * Supplies DownloadPresenter instances for dependency injection. The members injector and the
 * DownloadUrlView and DownloadContract providers are fixed at construction. Every get call builds
 * a separate presenter from fresh provider values.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.DownloadUrlView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadPresenterFactory implements Factory<DownloadPresenter> {
    private final MembersInjector<DownloadPresenter> membersInjector;

    private final Provider<DownloadUrlView> viewProvider;

    private final Provider<DownloadContract> modelProvider;

    public DownloadPresenterFactory(
            MembersInjector<DownloadPresenter> membersInjector,
            Provider<DownloadUrlView> viewProvider,
            Provider<DownloadContract> modelProvider) {
        // These asserts run only when JVM assertions are enabled. When they are disabled, a null
        // argument is kept, and a null provider fails when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Gives the same result as calling the constructor, returned as the Factory interface type.
     */
    public static Factory<DownloadPresenter> create(
            MembersInjector<DownloadPresenter> membersInjector,
            Provider<DownloadUrlView> viewProvider,
            Provider<DownloadContract> modelProvider) {
        return new DownloadPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public DownloadPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to MembersInjectors.injectMembers and returns that result.
        return MembersInjectors.injectMembers(
        membersInjector, new DownloadPresenter(viewProvider.get(), modelProvider.get()));
    }
}
