package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemListView;

public final class BlogListPresenterFactory implements abc {
    private final aba<BlogListPresenter> membersInjector;

    private final abf<ItemListView> viewProvider;

    private final abf<PageListContract> modelProvider;

    public BlogListPresenterFactory(
            aba<BlogListPresenter> membersInjector,
            abf<ItemListView> viewProvider,
            abf<PageListContract> modelProvider) {
        // Checked only when assertions are enabled. With them off, a null dependency is stored as
        // is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static abc<BlogListPresenter> create(
            aba<BlogListPresenter> membersInjector,
            abf<ItemListView> viewProvider,
            abf<PageListContract> modelProvider) {
        return new BlogListPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public BlogListPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to abd.a and returns that result.
        return abd.a(
        membersInjector, new BlogListPresenter(viewProvider.b(), modelProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
