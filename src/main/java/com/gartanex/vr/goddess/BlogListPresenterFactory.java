/*
 * Creates BlogListPresenter instances for dependency injection. A members injector and providers
 * for ItemListView and PageListContract are held in final fields, and get combines them into a new
 * presenter each time it is called.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlogListPresenterFactory implements Factory<BlogListPresenter> {
    private final MembersInjector<BlogListPresenter> membersInjector;

    private final Provider<ItemListView> viewProvider;

    private final Provider<PageListContract> modelProvider;

    public BlogListPresenterFactory(
            MembersInjector<BlogListPresenter> membersInjector,
            Provider<ItemListView> viewProvider,
            Provider<PageListContract> modelProvider) {
        // Null checks run only with JVM assertions enabled. Otherwise a null provider is stored
        // and throws only once get calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    /**
     * Returns a new factory typed as the Factory interface, exactly as the constructor would build
     * it.
     */
    public static Factory<BlogListPresenter> create(
            MembersInjector<BlogListPresenter> membersInjector,
            Provider<ItemListView> viewProvider,
            Provider<PageListContract> modelProvider) {
        return new BlogListPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public BlogListPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to MembersInjectors.injectMembers and returns that result.
        return MembersInjectors.injectMembers(
        membersInjector, new BlogListPresenter(viewProvider.get(), modelProvider.get()));
    }
}
