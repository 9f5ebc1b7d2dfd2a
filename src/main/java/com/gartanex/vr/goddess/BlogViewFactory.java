package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.BlogCategoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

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
     * check, so Preconditions.checkNotNull here is the first check.
     */
    @Override
    public BlogCategoryView get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
