/*
 * Supplies BindAccountPresenter instances for dependency injection. The constructor stores a
 * members injector plus providers for the view and the model, create wraps that constructor, and
 * get builds a new presenter from fresh view and model values on every call before member
 * injection runs.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.UserInfoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindAccountPresenterFactory implements Factory<BindAccountPresenter> {
    private final MembersInjector<BindAccountPresenter> membersInjector;

    private final Provider<UserInfoView> viewProvider;

    private final Provider<AccountContract> modelProvider;

    public BindAccountPresenterFactory(
            MembersInjector<BindAccountPresenter> membersInjector,
            Provider<UserInfoView> viewProvider,
            Provider<AccountContract> modelProvider) {
        // These asserts reject null only when the JVM runs with assertions enabled. With them off,
        // a null provider is stored and fails only when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Static entry point that returns the same factory the constructor builds, typed as the
     * Factory interface.
     */
    public static Factory<BindAccountPresenter> create(
            MembersInjector<BindAccountPresenter> membersInjector,
            Provider<UserInfoView> viewProvider,
            Provider<AccountContract> modelProvider) {
        return new BindAccountPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public BindAccountPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to MembersInjectors.injectMembers and returns that result.
        return MembersInjectors.injectMembers(
        membersInjector, new BindAccountPresenter(viewProvider.get(), modelProvider.get()));
    }
}
