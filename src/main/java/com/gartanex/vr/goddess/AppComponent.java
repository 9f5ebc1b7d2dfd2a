package com.gartanex.vr.goddess;

/**
 * The application component; the screen components only require it to be set.
 */
public interface AppComponent {
}
