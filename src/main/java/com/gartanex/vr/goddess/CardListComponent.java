/*
 * Single-method contract that a built component uses to inject one CardListFragment.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.fragment.CardListFragment;

/**
 * Implemented by CardListFragmentComponent; its build() returns this type, hiding everything but
 * inject.
 */
public interface CardListComponent {
    void inject(CardListFragment cardListFragment);
}
