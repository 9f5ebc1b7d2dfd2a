/*
 * Provides ItemPageModule's view through the dagger Factory interface. provideView throws a
 * NullPointerException when the module holds null, so a non-null view is needed before injection.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemPageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<ItemPageView> by unchecked
 * conversion.
 */
public final class ItemPageViewFactory implements Factory {
  private final ItemPageModule module;

  public ItemPageViewFactory(ItemPageModule module) {
    assert module != null;
    this.module = module;
  }

  public ItemPageView provideView() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemPageView> create(ItemPageModule module) {
    return new ItemPageViewFactory(module);
  }

  @Override
  public Object get() {
    // Returns the module's view itself on every call.
    return provideView();
  }
}
