/*
 * Builds a component whose only operation, inject(fragment), runs a members injector prepared once
 * at construction. A Builder must receive an ItemPageModule and an AppComponent before build()
 * will create the component. The private constructor then lets initialize derive both the view
 * provider and the PageSearchContract model provider from that module, feed them to the presenter
 * factory, and wrap the result in the fragment's members injector.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.fragment.CardListFragment;
import com.gartanex.vr.goddess.mvp.ui.fragment.CardListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Description  : 妹子列表Component.</p>
 */

public final class CardListFragmentComponent implements CardListComponent {
    /**
     * Wires CardListFragment to a CardListPresenter built from ItemPageModule's view and model.
     */
    private Provider<com.gartanex.vr.goddess.mvp.view.ItemPageView> viewProvider;
    private Provider<PageSearchContract> modelProvider;
    private Provider<CardListPresenter> presenterProvider;
    private MembersInjector<CardListFragment> cardListFragmentMembersInjector;

    private CardListFragmentComponent(Builder builder) {
        // This always holds, because build() passes itself and is the only caller.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = ItemPageViewFactory.create(builder.module);

        // The model provider comes from ItemPagePresenterFactory over the same module. It and
        // viewProvider must be assigned before the presenter factory below receives them as
        // arguments.
        this.modelProvider = ItemPagePresenterFactory.create(builder.module);

        this.presenterProvider =
                CardListPresenterFactory.create(MembersInjectors.<CardListPresenter>noOp(), viewProvider, modelProvider);

        this.cardListFragmentMembersInjector =
                CardListFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(CardListFragment fragment) {
        cardListFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ItemPageModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public CardListComponent build() {
            // The module is checked before the AppComponent, so an empty builder fails with
            // "com.gartanex.vr.goddess.ItemPageModule must be set".
            if (module == null) {
                throw new IllegalStateException(
                        ItemPageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new CardListFragmentComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument is rejected here by Preconditions.checkNotNull rather than at
            // build(); a second call replaces the earlier value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Passes the argument through Preconditions.checkNotNull before storing it; build()
         * separately catches the case where this setter was never called.
         */
        public Builder module(ItemPageModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
