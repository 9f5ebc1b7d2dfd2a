/*
 * Loads the native "fed" library once, when the class loads, and exposes its boolean method e,
 * which takes a file path.
 */
package com.gartanex.vr.goddess.utils;

public class Fed
{
    static
    {
        System.loadLibrary("fed");
    }

    public static native boolean e(String filePath);
}
