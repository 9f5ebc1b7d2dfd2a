/*
 * Connects GirlDetailActivity to a GirlDetailPresenter through providers built from a single
 * GirlDetailModule. Callers get a Builder from builder(), set the module and the AppComponent in
 * either order, then call build(), which rejects a missing value. The private constructor then
 * runs initialize, which assigns the view provider, the GirlContract model provider, the presenter
 * provider and the members injector in dependency order. None of these fields changes afterwards,
 * so each inject() call reuses the same injector.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.GirlDetailActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.GirlDetailActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Description:  GirlDetailActivityComponent <br>
 */
public final class GirlDetailActivityComponent implements GirlDetailActivityInjector {

    private Provider<com.gartanex.vr.goddess.mvp.view.GirlDetailView> viewProvider;

    private Provider<GirlContract> activityModelProvider;

    private Provider<GirlDetailPresenter> activityPresenterProvider;

    private MembersInjector<GirlDetailActivity> activityMembersInjector;

    private GirlDetailActivityComponent(Builder builder) {
        // This holds in every case, as build() passes the builder itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = GirlDetailViewFactory.create(builder.module);

        this.activityModelProvider = GirlDetailModelFactory.create(builder.module);

        // This follows the view and model provider assignments because both are passed here as
        // arguments; placed earlier, they would still be null. noOp means the presenter receives
        // no field injection.
        this.activityPresenterProvider =
                GirlDetailPresenterFactory.create(
                        MembersInjectors.<GirlDetailPresenter>noOp(),
                        viewProvider,
                        activityModelProvider);

        this.activityMembersInjector =
                GirlDetailActivityMembersInjector.create(activityPresenterProvider);
    }

    @Override
    public void inject(GirlDetailActivity girlDetailActivity) {
        activityMembersInjector.injectMembers(girlDetailActivity);
    }

    public static final class Builder {
        private GirlDetailModule module;
        private AppComponent appComponent;

        private Builder() { }

        /** Sets the given module */
        public Builder module(GirlDetailModule module) {
            // Preconditions.checkNotNull throws on null right away; a second call replaces the
            // earlier module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /** Sets the given component */
        public Builder appComponent(AppComponent appComponent) {
            // Passes through Preconditions.checkNotNull before storing; a setter that was never
            // called is caught by build() instead.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /** Returns a new {@link GirlDetailActivityComponent} built from the given params. */
        public GirlDetailActivityInjector build() {
            // The module is checked before the AppComponent, so with nothing set the message is
            // "com.gartanex.vr.goddess.GirlDetailModule must be set".
            if (module == null) {
                throw new IllegalStateException(GirlDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new GirlDetailActivityComponent(this);
        }
    }
}
