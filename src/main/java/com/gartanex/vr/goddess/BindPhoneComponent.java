/*
 * Single-method contract that a built component uses to inject one BindPhoneActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.BindPhoneActivity;

/**
 * Implemented by BindPhoneActivityComponent; its build() returns this type, hiding everything but
 * inject.
 */
public interface BindPhoneComponent {
    void inject(BindPhoneActivity bindPhoneActivity);
}
