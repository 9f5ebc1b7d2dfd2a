/*
 * Turns raw numbers into display strings: integer version codes, byte counts and spans in
 * milliseconds.
 */
package com.gartanex.vr.goddess.utils;

import java.math.BigDecimal;

public class FormatUtils
{
    //版本号整数转成点分格式. 101 => 1.01
    public static String formatVersion(int integerVersion)
    {
        // 101 splits into 1 and 1, padded to "1.01"; 1234 gives "12.34".
        int subVersion = integerVersion / 100;
        int minVersion = integerVersion - subVersion * 100;
        return subVersion + "." + (minVersion < 10 ? "0" + minVersion : minVersion);
    }

    /**
     * 将文件大小convert成人类可读的
     */
    public static String formatFileSize(long length)
    {
        BigDecimal value = new BigDecimal(length);
        // Values are rounded up to two decimals. 1,572,864 bytes gives "1.5MB"; anything at or
        // below 1 MB falls back to KB, so 512 bytes gives "0.5KB".
        float mb = value.divide(new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_UP).floatValue();
        if (mb > 1)
        {
            return mb + "MB";
        }
        else
        {
            float kb = value.divide(new BigDecimal(1024), 2, BigDecimal.ROUND_UP).floatValue();
            return kb + "KB";
        }
    }

    public static String formatDays(long timeInMillis)
    {
        // Only whole days count, so 1.9 days prints "1".
        return Long.toString(timeInMillis / (1000 * 60 * 60 * 24));
    }
}
