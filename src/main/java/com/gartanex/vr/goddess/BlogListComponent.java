/*
 * Single-method contract that a built component uses to inject one BlogListFragment.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.fragment.BlogListFragment;

/**
 * Implemented by BlogListFragmentComponent; its build() returns this type, hiding everything but
 * inject.
 */
public interface BlogListComponent {
    void inject(BlogListFragment blogListFragment);
}
