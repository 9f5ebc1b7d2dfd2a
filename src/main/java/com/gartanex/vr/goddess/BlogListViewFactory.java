/*
 * Exposes BlogListModule.provideView as a dagger Factory of ItemListView. The module's result is
 * null-checked by Preconditions.checkNotNull, so a null view makes get() throw a
 * NullPointerException.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory, so get() returns Object; create() hands it out as
 * Factory<ItemListView> by unchecked conversion.
 */
public final class BlogListViewFactory implements Factory {
    private final BlogListModule module;

    public BlogListViewFactory(BlogListModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<ItemListView> create(BlogListModule module) {
        return new BlogListViewFactory(module);
    }

    public ItemListView provideView() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        // Asks the module again on each call instead of caching the view.
        return provideView();
    }
}
