/*
 * Produces a component whose inject() forwards each MyOrderListActivity to a members injector set
 * up once at construction. Builder requires an OrderListModule and an AppComponent before build()
 * will run. The private constructor passes the builder to initialize, which derives the view and
 * OrderContract model providers from the module, gives them to the presenter factory, and wraps
 * that in the members injector. These fields stay fixed afterwards.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.MyOrderListActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.MyOrderListActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MyOrderListActivity to an OrderListPresenter fed by OrderListModule's OrderListView and
 * OrderContract model.
 */
public final class MyOrderListActivityComponent implements MyOrderListActivityInjector {

    private Provider<com.gartanex.vr.goddess.mvp.view.OrderListView> viewProvider;

    private Provider<OrderContract> activityModelProvider;

    private Provider<OrderListPresenter> activityPresenterProvider;

    private MembersInjector<MyOrderListActivity> activityMembersInjector;

    private MyOrderListActivityComponent(Builder builder) {
        // This always holds, since only build() calls this constructor and it passes itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = OrderListViewFactory.create(builder.module);

        this.activityModelProvider = MyOrderListModelFactory.create(builder.module);

        // This follows the view and model providers because both are arguments here; reversing the
        // order would pass nulls. noOp leaves the presenter without field injection.
        this.activityPresenterProvider =
                OrderListPresenterFactory.create(
                        MembersInjectors.<OrderListPresenter>noOp(), viewProvider, activityModelProvider);

        this.activityMembersInjector =
                MyOrderListActivityMembersInjector.create(activityPresenterProvider);
    }

    @Override
    public void inject(MyOrderListActivity myOrderListActivity) {
        activityMembersInjector.injectMembers(myOrderListActivity);
    }

    public static final class Builder {
        private OrderListModule module;
        private AppComponent appComponent;

        private Builder() { }

        /** Sets the given module */
        public Builder module(OrderListModule module) {
            // The value passes through Preconditions.checkNotNull before being stored.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /** Sets the given component */
        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws on a null AppComponent; build() separately catches
            // a setter call that never happened.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /** Returns a new {@link MyOrderListActivityComponent} built from the given params. */
        public MyOrderListActivityInjector build() {
            // The module is checked ahead of the AppComponent, so a builder with nothing set
            // reports "com.gartanex.vr.goddess.OrderListModule must be set".
            if (module == null) {
                throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MyOrderListActivityComponent(this);
        }
    }
}
