/*
 * Turns BlogModule.provideModel into a Dagger Factory; because that method always constructs a new
 * BlogCategoryModel, each get() returns a distinct non-null instance.
 */
package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * <p>Description  : BlogModelFactory.</p>
 */

public final class BlogModelFactory implements Factory<BlogCategoryContract> {
    private final BlogModule module;

    public BlogModelFactory(BlogModule module) {
        // This is skipped unless assertions are enabled, so a null module otherwise shows up at
        // get().
        assert module != null;
        this.module = module;
    }

    public static Factory<BlogCategoryContract> create(BlogModule module) {
        return new BlogModelFactory(module);
    }

    @Override
    public BlogCategoryContract get() {
        return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
