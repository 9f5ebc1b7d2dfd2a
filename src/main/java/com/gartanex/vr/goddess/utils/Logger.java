/*
 * Wraps android.util.Log under one fixed tag and puts the process id, a timestamp and
 * MyApplication.versionCode in front of each message. The varargs overloads run String.format
 * first, so a literal % in the format string must be escaped.
 */
package com.gartanex.vr.goddess.utils;

import android.util.Log;

import com.gartanex.vr.goddess.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A logger class wrapper the built-in loging API and append with more info
 */
public class Logger
{
    /**
     * @return prefix with process id, time and app version
     */
    public static String buildLogPrefix()
    {
        // The ")" after the time comes from the date pattern, not from this concatenation; the
        // result ends with "v", the version code and a space.
        return "(pid = " + android.os.Process.myPid() + " " + formatTime(System.currentTimeMillis()) + ")v" +
                MyApplication.versionCode + " ";
    }

    public static String formatTime(long ms)
    {
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared.
        return new SimpleDateFormat("MM月dd HH:mm:ss)", Locale.US).format(new Date(ms));
    }

    public static void info(String format)
    {
        Log.i("com.gartanex.vr.goddess", buildLogPrefix() + format);
    }

    public static void info(String format, Object... args)
    {
        info(String.format(format, args));
    }

    public static void debug(String format)
    {
        Log.d("com.gartanex.vr.goddess", buildLogPrefix() + format);
    }

    public static void debug(String format, Object... args)
    {
        debug(String.format(format, args));
    }
}
