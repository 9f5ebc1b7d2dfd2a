package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.BlogCategoryView;

public final class BlogCategoryPresenterFactory implements abc {
    private final aba<BlogCategoryPresenter> membersInjector;

    private final abf<BlogCategoryView> viewProvider;

    private final abf<BlogCategoryContract> modelProvider;

    public BlogCategoryPresenterFactory(
            aba<BlogCategoryPresenter> membersInjector,
            abf<BlogCategoryView> viewProvider,
            abf<BlogCategoryContract> modelProvider) {
        // Checked only when assertions are enabled. With them off, a null dependency is stored as
        // is.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static abc<BlogCategoryPresenter> create(
            aba<BlogCategoryPresenter> membersInjector,
            abf<BlogCategoryView> viewProvider,
            abf<BlogCategoryContract> modelProvider) {
        return new BlogCategoryPresenterFactory(membersInjector, viewProvider, modelProvider);
    }

    public BlogCategoryPresenter get() {
        // Each call builds a new presenter from viewProvider and modelProvider, then passes it
        // with membersInjector to abd.a and returns that result.
        return abd.a(
        membersInjector, new BlogCategoryPresenter(viewProvider.b(), modelProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
