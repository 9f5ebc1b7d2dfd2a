/*
 * Adds a one-string message call and a four-string dialog call to ViewLifecycle.
 */
package com.gartanex.vr.goddess;

public interface ReportContract extends ViewLifecycle {
    void showMessage(String message);
    void showDialog(String message, String message2, String message3, String message4);
}
