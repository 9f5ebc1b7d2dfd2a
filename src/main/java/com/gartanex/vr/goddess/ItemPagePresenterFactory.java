package com.gartanex.vr.goddess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<PageSearchContract> by unchecked
 * conversion.
 */
public final class ItemPagePresenterFactory implements Factory {
  private final ItemPageModule module;

  public ItemPagePresenterFactory(ItemPageModule module) {
    // Checked only with assertions enabled, so do not rely on it.
    assert module != null;
    this.module = module;
  }

  public PageSearchContract provideModel() {
    return Preconditions.checkNotNull(
        module.createModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageSearchContract> create(ItemPageModule module) {
    return new ItemPagePresenterFactory(module);
  }

  /**
   * Each get() yields a fresh model from createModel.
   */
  @Override
  public Object get() {
    return provideModel();
  }
}
