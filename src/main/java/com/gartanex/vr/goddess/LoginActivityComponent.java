/*
 * Creates, once per built component, the chain of providers that LoginActivity's members injector
 * uses. build() requires a UserProfileModule and an AppComponent to be set beforehand, then hands
 * the builder to the private constructor. Its initialize step assigns the four fields in
 * dependency order: view provider, model provider, presenter provider, members injector. Nothing
 * reassigns them later, so inject() is a plain delegation.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.LoginActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.LoginActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Description:  LoginActivity <br>
 */
public final class LoginActivityComponent implements LoginActivityInjector {

    /**
     * Wires LoginActivity to a UserInfoPresenter using UserProfileModule's UserProfileView and
     * LoginContract model.
     */
    private Provider<com.gartanex.vr.goddess.mvp.view.UserProfileView> viewProvider;

    private Provider<LoginContract> activityModelProvider;

    private Provider<UserInfoPresenter> activityPresenterProvider;

    private MembersInjector<LoginActivity> activityMembersInjector;

    private LoginActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = UserProfileViewFactory.create(builder.module);

        // UserProfilePresenterFactory reads the same UserProfileModule as the view factory and
        // supplies the LoginContract provider.
        this.activityModelProvider = UserProfilePresenterFactory.create(builder.module);

        // This comes after both provider fields are set because they are passed in as arguments.
        // The noOp members injector does no field injection on the presenter.
        this.activityPresenterProvider =
                UserInfoPresenterFactory.create(
                        MembersInjectors.<UserInfoPresenter>noOp(), viewProvider, activityModelProvider);

        this.activityMembersInjector =
                LoginActivityMembersInjector.create(activityPresenterProvider);
    }

    @Override
    public void inject(LoginActivity activity) {
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private UserProfileModule module;
        private AppComponent appComponent;

        private Builder() { }

        /** Sets the given module */
        public Builder module(UserProfileModule module) {
            // Stored after Preconditions.checkNotNull; build() catches the case where this setter
            // was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /** Sets the given component */
        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws on null here; repeating the call keeps the last
            // AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /** Returns a new {@link LoginActivityComponent} built from the given params. */
        public LoginActivityInjector build() {
            // The module is tested before the AppComponent, so a bare builder throws
            // "com.gartanex.vr.goddess.UserProfileModule must be set".
            if (module == null) {
                throw new IllegalStateException(UserProfileModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LoginActivityComponent(this);
        }
    }
}
