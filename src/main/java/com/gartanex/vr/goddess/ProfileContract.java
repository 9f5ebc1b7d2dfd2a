/*
 * Declares nothing beyond ViewLifecycle; UserInfoPresenter implements it.
 */
package com.gartanex.vr.goddess;

public interface ProfileContract extends ViewLifecycle{
}
