/*
 * Assembles the provider chain that gives BindPhoneActivity its BindAccountPresenter. Builder
 * gathers a BindPhoneModule and an AppComponent, and build() insists both are present. The private
 * constructor then runs initialize exactly once, linking the module's view and model factories
 * into the presenter factory and then into the activity's members injector. Later inject() calls
 * all reuse that single chain, so one built component can serve many activity instances.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.BindPhoneActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.BindPhoneActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Description  : BindPhoneActivityComponent.</p>
 */

public final class BindPhoneActivityComponent implements BindPhoneComponent {
    private Provider<com.gartanex.vr.goddess.mvp.view.UserInfoView> viewProvider;
    private Provider<AccountContract> modelProvider;
    private Provider<BindAccountPresenter> presenterProvider;
    private MembersInjector<BindPhoneActivity> bindPhoneActivityMembersInjector;

    private BindPhoneActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = BindPhoneViewFactory.create(builder.bindPhoneModule);

        this.modelProvider = BindPhoneModelFactory.create(builder.bindPhoneModule);

        // This must follow the two assignments above, because viewProvider and modelProvider are
        // passed here as arguments; running it first would pass nulls. The noOp members injector
        // does no field injection on the presenter.
        this.presenterProvider =
                BindAccountPresenterFactory.create(
                        MembersInjectors.<BindAccountPresenter>noOp(), viewProvider, modelProvider);

        this.bindPhoneActivityMembersInjector =
                BindPhoneActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(BindPhoneActivity bindPhoneActivity) {
        bindPhoneActivityMembersInjector.injectMembers(bindPhoneActivity);
    }

    public static final class Builder {
        private BindPhoneModule bindPhoneModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public BindPhoneComponent build() {
            // The module is checked first, so builder().build() with nothing set throws
            // "com.gartanex.vr.goddess.BindPhoneModule must be set".
            if (bindPhoneModule == null) {
                throw new IllegalStateException(BindPhoneModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BindPhoneActivityComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder bindPhoneModule(BindPhoneModule bindPhoneModule) {
            this.bindPhoneModule = Preconditions.checkNotNull(bindPhoneModule);
            return this;
        }
    }
}
