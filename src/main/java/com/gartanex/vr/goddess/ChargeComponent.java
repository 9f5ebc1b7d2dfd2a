/*
 * Single-method contract that a built component uses to inject a ChargeActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivity;

/**
 * Implemented by ChargeActivityComponent; its build() returns this type, hiding everything but
 * inject.
 */
public interface ChargeComponent {
    void inject(ChargeActivity chargeActivity);
}
