/*
 * Supplies VipPresenter instances for dependency injection from a PayView provider and a
 * VipPayContract provider. get builds a new presenter on each call and passes it through member
 * injection.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.PayView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VipPresenterFactory implements Factory<VipPresenter> {
    private final MembersInjector<VipPresenter> membersInjector;

    private final Provider<PayView> viewProvider;

    private final Provider<VipPayContract> modelProvider;

    public VipPresenterFactory(
            MembersInjector<VipPresenter> membersInjector,
            Provider<PayView> viewProvider,
            Provider<VipPayContract> modelProvider) {
        // The asserts check arguments only with JVM assertions on. With them off, a null provider
        // is stored and throws once get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Returns the same factory the constructor builds, typed as Factory.
     */
    public static Factory<VipPresenter> create(
            MembersInjector<VipPresenter> membersInjector,
            Provider<PayView> viewProvider,
            Provider<VipPayContract> modelProvider) {
        return new VipPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public VipPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to MembersInjectors.injectMembers and returns that result.
        return MembersInjectors.injectMembers(
        membersInjector, new VipPresenter(viewProvider.get(), modelProvider.get()));
    }
}
