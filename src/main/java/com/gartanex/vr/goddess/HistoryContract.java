/*
 * Declares no members and simply extends ViewLifecycle as it stands.
 */
package com.gartanex.vr.goddess;

public interface HistoryContract extends ViewLifecycle{
}
