/*
 * Adapts BlogListModule.provideModel to a Dagger Factory of PageListContract; every get() returns
 * a new CategoryPageModel, so the not-null check cannot fail with that module.
 */
package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * <p>Description  : BlogListModelFactory.</p>
 */

public final class BlogListModelFactory implements Factory<PageListContract> {
    private final BlogListModule module;

    public BlogListModelFactory(BlogListModule module) {
        // This is active only with assertions enabled; otherwise a null module fails at get().
        assert module != null;
        this.module = module;
    }

    public static Factory<PageListContract> create(BlogListModule module) {
        return new BlogListModelFactory(module);
    }

    @Override
    public PageListContract get() {
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
