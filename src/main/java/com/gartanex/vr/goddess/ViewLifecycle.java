/*
 * Presenter lifecycle hooks; BasePresenter's onDestroy cancels its model and clears references.
 */
package com.gartanex.vr.goddess;

/**
 * Presenter的生命周期回调接口
 */
public interface ViewLifecycle {

    void onStart();

    /**
     * view销毁
     */
    void onDestroy();
}
