/*
 * Gives IssueDetailActivity its IssueDetailPresenter by way of providers derived from one
 * IssueDetailModule. A Builder obtained from builder() needs both that module and an AppComponent
 * before build() succeeds. The private constructor then calls initialize a single time to create
 * the view provider, the IssueContract model provider, the presenter provider and finally the
 * activity's members injector. inject() only forwards to that injector.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.IssueDetailActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.IssueDetailActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Description:  IssueDetailActivityComponent <br>
 */
public final class IssueDetailActivityComponent implements IssueDetailActivityInjector {

    private Provider<com.gartanex.vr.goddess.mvp.view.IssueDetailView> viewProvider;

    private Provider<IssueContract> activityModelProvider;

    private Provider<IssueDetailPresenter> activityPresenterProvider;

    private MembersInjector<IssueDetailActivity> activityMembersInjector;

    private IssueDetailActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = IssueDetailViewFactory.create(builder.module);

        this.activityModelProvider = IssueDetailModelFactory.create(builder.module);

        // This is placed after viewProvider and activityModelProvider are set, since both are
        // passed in as arguments; moved above them, the factory would get nulls. The noOp injector
        // adds no field injection to the presenter.
        this.activityPresenterProvider =
                IssueDetailPresenterFactory.create(
                        MembersInjectors.<IssueDetailPresenter>noOp(),
                        viewProvider,
                        activityModelProvider);

        this.activityMembersInjector =
                IssueDetailActivityMembersInjector.create(activityPresenterProvider);
    }

    @Override
    public void inject(IssueDetailActivity issueDetailActivity) {
        activityMembersInjector.injectMembers(issueDetailActivity);
    }

    public static final class Builder {
        private IssueDetailModule module;
        private AppComponent appComponent;

        private Builder() { }

        /** Sets the given module */
        public Builder module(IssueDetailModule module) {
            // Passes the value through Preconditions.checkNotNull before storing it.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /** Sets the given component */
        public Builder appComponent(AppComponent appComponent) {
            // This rejects null immediately; build() separately fails if this setter was never
            // called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /** Returns a new {@link IssueDetailActivityComponent} built from the given params. */
        public IssueDetailActivityInjector build() {
            // The module test comes first, so an empty builder reports
            // "com.gartanex.vr.goddess.IssueDetailModule must be set".
            if (module == null) {
                throw new IllegalStateException(IssueDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Repeated build() calls give distinct components that share the same
            // IssueDetailModule.
            return new IssueDetailActivityComponent(this);
        }
    }
}
