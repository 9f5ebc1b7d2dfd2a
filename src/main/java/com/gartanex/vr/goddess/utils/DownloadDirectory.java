/*
 * Keeps the path of the app's external Downloads directory in a static field. initialize sets it
 * and getDownloadPath reads it; the path is null until initialize succeeds.
 */
package com.gartanex.vr.goddess.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DownloadDirectory
{
    private static String downloadPath;

    public static String getDownloadPath()
    {
        return downloadPath;
    }

    /**
     * 初始化应用的下载目录路径
     */
    public static void initialize(Context context)
    {
        File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloadDir != null && !downloadDir.exists())
        {
            downloadDir.mkdir();
        }
        // A null directory, meaning external storage is unavailable, leaves the earlier path
        // unchanged.
        if (downloadDir != null)
        {
            downloadPath = downloadDir.getPath();
        }
    }
}
