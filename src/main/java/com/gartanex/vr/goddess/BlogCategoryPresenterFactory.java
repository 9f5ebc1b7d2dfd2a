/*
 * Builds BlogCategoryPresenter objects for dependency injection. The constructor keeps a members
 * injector plus providers for the view and the model, and create is a static wrapper around that
 * constructor. get asks both providers for new values on every call, so each presenter receives
 * whatever they return at that moment.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.BlogCategoryView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlogCategoryPresenterFactory implements Factory<BlogCategoryPresenter> {
    private final MembersInjector<BlogCategoryPresenter> membersInjector;

    private final Provider<BlogCategoryView> viewProvider;

    private final Provider<BlogCategoryContract> modelProvider;

    public BlogCategoryPresenterFactory(
            MembersInjector<BlogCategoryPresenter> membersInjector,
            Provider<BlogCategoryView> viewProvider,
            Provider<BlogCategoryContract> modelProvider) {
        // The asserts reject null arguments only when the JVM runs with assertions on. With them
        // off, a null provider is stored and fails when get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<BlogCategoryPresenter> create(
            MembersInjector<BlogCategoryPresenter> membersInjector,
            Provider<BlogCategoryView> viewProvider,
            Provider<BlogCategoryContract> modelProvider) {
        return new BlogCategoryPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public BlogCategoryPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to MembersInjectors.injectMembers and returns that result.
        return MembersInjectors.injectMembers(
        membersInjector, new BlogCategoryPresenter(viewProvider.get(), modelProvider.get()));
    }
}
