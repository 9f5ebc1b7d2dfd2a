/*
 * Wires BlogListFragment to a BlogListPresenter whose view and model both come from one
 * BlogListModule. The Builder is the only way in: both BlogListModule and AppComponent must be
 * supplied before build(), which then runs initialize once. The four fields are assigned there in
 * dependency order and never reassigned, so every inject(fragment) call goes through the same
 * members injector.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.fragment.BlogListFragment;
import com.gartanex.vr.goddess.mvp.ui.fragment.BlogListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Description  : 博客列表Component.</p>
 */

public final class BlogListFragmentComponent implements BlogListComponent {
    private Provider<com.gartanex.vr.goddess.mvp.view.ItemListView> provideViewProvider;
    private Provider<PageListContract> provideModelProvider;
    private Provider<BlogListPresenter> blogListPresenterProvider;
    private MembersInjector<BlogListFragment> fragmentMembersInjector;

    private BlogListFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.provideViewProvider = BlogListViewFactory.create(builder.blogListModule);

        // BlogListModelFactory asks BlogListModule for a new CategoryPageModel on each get(), so
        // models are not shared between lookups.
        this.provideModelProvider = BlogListModelFactory.create(builder.blogListModule);

        // This is created only after both providers above exist, because they are handed to the
        // factory as arguments. The noOp injector adds no field injection to the presenter.
        this.blogListPresenterProvider =
                BlogListPresenterFactory.create(MembersInjectors.<BlogListPresenter>noOp(),
                        provideViewProvider,
                        provideModelProvider);

        this.fragmentMembersInjector =
                BlogListFragmentMembersInjector.create(blogListPresenterProvider);
    }

    @Override
    public void inject(BlogListFragment fragment) {
        fragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private BlogListModule blogListModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public BlogListComponent build() {
            // The checks run module first, so a builder missing both values reports
            // "com.gartanex.vr.goddess.BlogListModule must be set".
            if (blogListModule == null) {
                throw new IllegalStateException(
                        BlogListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BlogListFragmentComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder blogListModule(BlogListModule blogListModule) {
            this.blogListModule = Preconditions.checkNotNull(blogListModule);
            return this;
        }
    }
}
