/*
 * Declares nothing beyond ViewLifecycle; CardPagePresenter implements it.
 */
package com.gartanex.vr.goddess;

public interface CardPageContract extends ViewLifecycle{
}
