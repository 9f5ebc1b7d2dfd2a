/*
 * Builds the injection path for MyFavouriteActivity once and reuses it. The Builder must be given
 * an ItemsModule and an AppComponent before build() constructs the component. initialize then
 * creates the view and model providers from the module, passes them to the presenter factory, and
 * wraps that in the activity's members injector. Each inject() call goes through this one
 * injector, as no field is reassigned after construction.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.MyFavouriteActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.MyFavouriteActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MyFavouriteActivity to a CardPagePresenter built from ItemsModule's ItemsView and
 * PageContract model; callers see it as MyFavouriteActivityInjector.
 */
public final class MyFavouriteActivityComponent implements MyFavouriteActivityInjector {

    private Provider<com.gartanex.vr.goddess.mvp.view.ItemsView> viewProvider;

    private Provider<PageContract> activityModelProvider;

    private Provider<CardPagePresenter> activityPresenterProvider;

    private MembersInjector<MyFavouriteActivity> activityMembersInjector;

    private MyFavouriteActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = ItemsViewFactory.create(builder.module);

        this.activityModelProvider = ItemsPresenterFactory.create(builder.module);

        // This has to follow the two provider assignments, because it receives them as arguments.
        // The noOp members injector means the presenter gets no field injection.
        this.activityPresenterProvider =
                CardPagePresenterFactory.create(
                        MembersInjectors.<CardPagePresenter>noOp(), viewProvider, activityModelProvider);

        this.activityMembersInjector =
                MyFavouriteActivityMembersInjector.create(activityPresenterProvider);
    }

    @Override
    public void inject(MyFavouriteActivity myFavouriteActivity) {
        activityMembersInjector.injectMembers(myFavouriteActivity);
    }

    public static final class Builder {
        private ItemsModule module;
        private AppComponent appComponent;

        private Builder() { }

        /** Sets the given module */
        public Builder module(ItemsModule module) {
            // A null module is rejected at once by Preconditions.checkNotNull; calling again
            // overwrites the earlier one.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /** Sets the given component */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /** Returns a new {@link MyFavouriteActivityComponent} built from the given params. */
        public MyFavouriteActivityInjector build() {
            // The module is checked first, so an empty builder throws
            // "com.gartanex.vr.goddess.ItemsModule must be set".
            if (module == null) {
                throw new IllegalStateException(ItemsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each build() returns a new component; several built from one Builder share its
            // ItemsModule.
            return new MyFavouriteActivityComponent(this);
        }
    }
}
