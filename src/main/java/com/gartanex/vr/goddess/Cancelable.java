/*
 * Implemented by models so BasePresenter.onDestroy can call cancel() before releasing them.
 */
package com.gartanex.vr.goddess;

public interface Cancelable {

    void cancel();

}
