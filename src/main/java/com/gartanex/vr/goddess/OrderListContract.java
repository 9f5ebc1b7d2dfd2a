/*
 * Extends ViewLifecycle with nothing added; OrderListPresenter implements it.
 */
package com.gartanex.vr.goddess;

public interface OrderListContract extends ViewLifecycle{
}
