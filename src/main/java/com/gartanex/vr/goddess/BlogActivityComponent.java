/*
 * Creates the graph that hands BlogActivity a BlogCategoryPresenter built from one BlogModule.
 * Callers take a Builder from builder(), set both the BlogModule and the AppComponent, and call
 * build(). The constructor then wires the view factory, model factory, presenter factory and
 * members injector in that order, after which inject() only delegates. Because the model factory
 * asks BlogModule on each lookup, every modelProvider.get() yields a new BlogCategoryModel.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.BlogActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.BlogActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * <p>Description  : 博客分类Component.</p>
 */

public final class BlogActivityComponent implements BlogComponent {
    private Provider<com.gartanex.vr.goddess.mvp.view.BlogCategoryView> viewProvider;
    private Provider<BlogCategoryContract> modelProvider;
    private Provider<BlogCategoryPresenter> presenterProvider;
    private MembersInjector<BlogActivity> blogActivityMembersInjector;

    private BlogActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider = BlogViewFactory.create(builder.blogModule);

        this.modelProvider = BlogModelFactory.create(builder.blogModule);

        // This depends on viewProvider and modelProvider being assigned just above, since they are
        // passed in as arguments; reversing the order would give the factory nulls.
        this.presenterProvider =
                BlogCategoryPresenterFactory.create(
                        MembersInjectors.<BlogCategoryPresenter>noOp(), viewProvider, modelProvider);

        this.blogActivityMembersInjector =
                BlogActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(BlogActivity blogActivity) {
        blogActivityMembersInjector.injectMembers(blogActivity);
    }

    public static final class Builder {
        private BlogModule blogModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public BlogComponent build() {
            if (blogModule == null) {
                throw new IllegalStateException(
                        BlogModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            // A Builder may be built more than once; each call makes a separate component whose
            // factories share the same BlogModule, and so the same view.
            return new BlogActivityComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder blogModule(BlogModule blogModule) {
            this.blogModule = Preconditions.checkNotNull(blogModule);
            return this;
        }
    }
}
