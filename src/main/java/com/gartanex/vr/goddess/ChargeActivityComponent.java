/*
 * Produces the injector that ChargeActivity uses for its presenter. builder() hands out a fresh
 * Builder, which must receive both a PayModule and an AppComponent before build() creates the
 * component. initialize then runs once, turning the PayModule into view and model providers, the
 * presenter provider and the members injector. inject() only delegates to that injector.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Description  : 充值Component.</p>
 */

public final class ChargeActivityComponent implements ChargeComponent {
    /**
     * Wires ChargeActivity to a VipPresenter fed by PayModule's PayView and VipPayContract
     * model.
     */
    private Provider<com.gartanex.vr.goddess.mvp.view.PayView> viewProvider;
    private Provider<VipPayContract> modelProvider;
    private Provider<VipPresenter> presenterProvider;
    private MembersInjector<ChargeActivity> chargeActivityMembersInjector;

    private ChargeActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = PayViewFactory.create(builder.module);

        this.modelProvider = PayPresenterFactory.create(builder.module);

        // This is placed after both provider assignments because they are passed as arguments
        // here; moved earlier, the factory would be given nulls.
        this.presenterProvider =
                VipPresenterFactory.create(
                        MembersInjectors.<VipPresenter>noOp(), viewProvider, modelProvider);

        this.chargeActivityMembersInjector =
                ChargeActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ChargeActivity activity) {
        chargeActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private PayModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public ChargeComponent build() {
            // The module check comes first, so an empty builder reports
            // "com.gartanex.vr.goddess.PayModule must be set" even when the AppComponent is also
            // missing.
            if (module == null) {
                throw new IllegalStateException(
                        PayModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ChargeActivityComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(PayModule module) {
            // Preconditions.checkNotNull throws for a null module here; calling this again simply
            // overwrites the stored module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
