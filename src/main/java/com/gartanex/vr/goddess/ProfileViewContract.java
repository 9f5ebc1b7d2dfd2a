/*
 * Declares nothing beyond ViewLifecycle; ProfilePresenter implements it.
 */
package com.gartanex.vr.goddess;

public interface ProfileViewContract  extends ViewLifecycle{
}
