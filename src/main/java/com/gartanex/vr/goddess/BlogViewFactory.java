package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.BlogCategoryView;

import dagger.internal.Factory;

/**
 * <p>Description  : BlogViewFactory.</p>
 */

public final class BlogViewFactory implements Factory<BlogCategoryView> {
    private final BlogModule module;

    public BlogViewFactory(BlogModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<BlogCategoryView> create(BlogModule module) {
        return new BlogViewFactory(module);
    }

    /**
     * Hands back the view BlogModule was constructed with; the module stores it without a null
     * check, so Checks.nonNull here is the first check.
     */
    @Override
    public BlogCategoryView get() {
        return Checks.nonNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
