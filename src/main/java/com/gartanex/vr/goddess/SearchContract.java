/*
 * Declares no members of its own; it only extends ViewLifecycle.
 */
package com.gartanex.vr.goddess;

public interface SearchContract  extends ViewLifecycle{
}
