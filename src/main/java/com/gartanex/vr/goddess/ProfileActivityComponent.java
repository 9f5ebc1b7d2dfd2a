/*
 * Sets up, once per component, the providers through which ProfileActivity receives its presenter.
 * The Builder must hold an AppUpgradeModule and an AppComponent before build() succeeds.
 * initialize then turns the module into an AppUpgradeView provider and a SettingsContract model
 * provider, feeds both to the presenter factory, and wraps the result in the activity's members
 * injector. inject() only delegates to that injector.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.ProfileActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.ProfileActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires ProfileActivity to a ProfilePresenter using AppUpgradeModule's AppUpgradeView and
 * SettingsContract model.
 */
public final class ProfileActivityComponent implements ProfileActivityInjector {

    private Provider<com.gartanex.vr.goddess.mvp.view.AppUpgradeView> viewProvider;

    private Provider<SettingsContract> activityModelProvider;

    private Provider<ProfilePresenter> activityPresenterProvider;

    private MembersInjector<ProfileActivity> activityMembersInjector;

    private ProfileActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = AppUpgradeViewFactory.create(builder.module);

        this.activityModelProvider = AppUpgradePresenterFactory.create(builder.module);

        // This must run after both provider assignments, since they are handed in as arguments.
        // The noOp members injector performs no field injection on the presenter.
        this.activityPresenterProvider =
                ProfilePresenterFactory.create(
                        MembersInjectors.<ProfilePresenter>noOp(), viewProvider, activityModelProvider);

        this.activityMembersInjector =
                ProfileActivityMembersInjector.create(activityPresenterProvider);
    }

    @Override
    public void inject(ProfileActivity profileActivity) {
        activityMembersInjector.injectMembers(profileActivity);
    }

    public static final class Builder {
        private AppUpgradeModule module;
        private AppComponent appComponent;

        private Builder() { }

        /** Sets the given module */
        public Builder module(AppUpgradeModule module) {
            // Preconditions.checkNotNull throws on null immediately; a repeated call keeps only
            // the last module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /** Sets the given component */
        public Builder appComponent(AppComponent appComponent) {
            // Stored only after Preconditions.checkNotNull; build() still catches a setter that was
            // never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /** Returns a new {@link ProfileActivityComponent} built from the given params. */
        public ProfileActivityInjector build() {
            // The module is tested before the AppComponent, so an empty builder throws
            // "com.gartanex.vr.goddess.AppUpgradeModule must be set".
            if (module == null) {
                throw new IllegalStateException(AppUpgradeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // A Builder can build more than once; the resulting components are distinct but share
            // one AppUpgradeModule.
            return new ProfileActivityComponent(this);
        }
    }
}
