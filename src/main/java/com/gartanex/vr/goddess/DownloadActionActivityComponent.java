/*
 * Turns a DownloadUrlModule into the chain of providers that DownloadActionActivity's members
 * injector draws on. Construction is private and runs only through Builder.build(), which demands
 * both the module and an AppComponent. initialize then assigns the view provider, the
 * DownloadContract model provider, the presenter provider and the members injector, each built
 * from the ones before it. After that the fields are never reassigned, and inject() simply
 * forwards each activity to the injector.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.DownloadActionActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.DownloadActionActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Description:  DownloadActivity <br>
 */
public final class DownloadActionActivityComponent implements DownloadActionActivityInjector {

    /**
     * Wires DownloadActionActivity to a DownloadPresenter from DownloadUrlModule; callers hold
     * it as DownloadActionActivityInjector, which exposes only inject().
     */
    private Provider<com.gartanex.vr.goddess.mvp.view.DownloadUrlView> viewProvider;

    private Provider<DownloadContract> activityModelProvider;

    private Provider<DownloadPresenter> activityPresenterProvider;

    private MembersInjector<DownloadActionActivity> activityMembersInjector;

    private DownloadActionActivityComponent(Builder builder) {
        // This is always true, since build() is the only caller and passes itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = DownloadUrlViewFactory.create(builder.module);

        this.activityModelProvider = DownloadUrlPresenterFactory.create(builder.module);

        // The two providers above are passed in as arguments, so this must come after them. The
        // noOp injector performs no field injection on the presenter.
        this.activityPresenterProvider =
                DownloadPresenterFactory.create(
                        MembersInjectors.<DownloadPresenter>noOp(), viewProvider, activityModelProvider);

        this.activityMembersInjector =
                DownloadActionActivityMembersInjector.create(activityPresenterProvider);
    }

    @Override
    public void inject(DownloadActionActivity downloadActivity) {
        activityMembersInjector.injectMembers(downloadActivity);
    }

    public static final class Builder {
        private DownloadUrlModule module;
        private AppComponent appComponent;

        private Builder() { }

        /** Sets the given module */
        public Builder module(DownloadUrlModule module) {
            // Preconditions.checkNotNull rejects null at once with a NullPointerException; a
            // repeated call keeps only the last module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /** Sets the given component */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /** Returns a new {@link DownloadActionActivityComponent} built from the given params. */
        public DownloadActionActivityInjector build() {
            // The module is checked before the AppComponent, so a builder with neither set fails
            // naming "com.gartanex.vr.goddess.DownloadUrlModule".
            if (module == null) {
                throw new IllegalStateException(DownloadUrlModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DownloadActionActivityComponent(this);
        }
    }
}
