/*
 * Supplies FeedbackActivity with a ReportPresenter built from one FeedbackModule. Builder collects
 * the module and an AppComponent, and build() throws unless both are set. The private constructor
 * then runs initialize once to derive a LoadingView provider and a FeedbackContract model provider
 * from the module, pass them to the presenter factory, and wrap that in the activity's members
 * injector. The returned FeedbackActivityInjector hides everything but inject().
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.FeedbackActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.FeedbackActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Description:  FeedbackActivityComponent <br>
 */
public final class FeedbackActivityComponent implements FeedbackActivityInjector {

    private Provider<com.gartanex.vr.goddess.mvp.view.LoadingView> viewProvider;

    private Provider<FeedbackContract> activityModelProvider;

    private Provider<ReportPresenter> activityPresenterProvider;

    private MembersInjector<FeedbackActivity> activityMembersInjector;

    private FeedbackActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = FeedbackViewFactory.create(builder.module);

        this.activityModelProvider = FeedbackPresenterFactory.create(builder.module);

        // This must come after the two providers are assigned, since it receives them as
        // arguments. The noOp members injector leaves the presenter's own fields untouched.
        this.activityPresenterProvider =
                ReportPresenterFactory.create(
                        MembersInjectors.<ReportPresenter>noOp(), viewProvider, activityModelProvider);

        this.activityMembersInjector =
                FeedbackActivityMembersInjector.create(activityPresenterProvider);
    }

    @Override
    public void inject(FeedbackActivity feedbackActivity) {
        activityMembersInjector.injectMembers(feedbackActivity);
    }

    public static final class Builder {
        private FeedbackModule module;
        private AppComponent appComponent;

        private Builder() { }

        /** Sets the given module */
        public Builder module(FeedbackModule module) {
            // Passes through Preconditions.checkNotNull before storing; build() separately catches
            // a setter that was never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /** Sets the given component */
        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected here by Preconditions.checkNotNull; calling it twice keeps the
            // second AppComponent.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /** Returns a new {@link FeedbackActivityComponent} built from the given params. */
        public FeedbackActivityInjector build() {
            // Because the module is tested first, an empty builder throws
            // "com.gartanex.vr.goddess.FeedbackModule must be set".
            if (module == null) {
                throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // The same Builder can build repeatedly; each component is separate but wraps the same
            // FeedbackModule instance.
            return new FeedbackActivityComponent(this);
        }
    }
}
