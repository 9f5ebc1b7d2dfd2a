/*
 * An empty extension of ViewLifecycle that declares no methods.
 */
package com.gartanex.vr.goddess;

public interface SessionContract  extends ViewLifecycle{

}
