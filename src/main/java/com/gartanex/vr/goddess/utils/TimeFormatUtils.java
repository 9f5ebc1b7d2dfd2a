/*
 * Formats a duration in seconds as minutes:seconds with two-digit padding; 125 gives "02:05", and
 * 3725 gives "62:05" because hours are not split out.
 */
package com.gartanex.vr.goddess.utils;

/**
 * 此类主要格式化视频时长
 */
public class TimeFormatUtils {

    public static String formatDuration(int second) {

        StringBuilder s = new StringBuilder();
        int min = second / 60;//转化为分钟
        int sec = second % 60;//分钟后剩余的秒
        s.append((min < 10) ? "0" : "");//如果小于10分钟前面加“0”
        s.append(min + ":");//分钟
        s.append((sec < 10) ? "0" : "");//小于10秒前面加“0”
        s.append(sec);//秒
        return s.toString();
    }
}
