/*
 * File helpers: an MD5 through Md5Util, channel-based copying, and deletion that ignores missing
 * files. copyFileByPath wraps copyFile, replaces any existing destination and swallows errors, so
 * its callers get no sign of failure.
 */
package com.gartanex.vr.goddess.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils
{
    public static String md5(File file)
    {
        return Md5Util.fileMd5(file);
    }

    public static void copyFile(File src, File dst) throws IOException
    {
        // The input is opened before the try, so if that open fails there is nothing to close; if
        // the output open fails, finally still closes the input.
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = null;
        try
        {
            outChannel = new FileOutputStream(dst).getChannel();
            // The copy runs from position 0 up to the size read at this moment.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
        finally
        {
            if (inChannel != null)
            {
                inChannel.close();
            }
            if (outChannel != null)
            {
                outChannel.close();
            }
        }
    }

    /**
     * 删除文件（如果存在的话）
     */
    public static void deleteFile(String srcFileName)
    {
        File file = new File(srcFileName);
        if (file.exists())
        {
            file.delete();
        }
    }

    public static void copyFileByPath(String srcFileName, String dstFileName)
    {
        try
        {
            File src = new File(srcFileName);
            File dst = new File(dstFileName);
            // An existing destination is deleted and a missing one is created empty; either way
            // FileOutputStream then creates or truncates it.
            if (!dst.exists())
            {
                dst.createNewFile();
            }
            else
            {
                dst.delete();
            }
            copyFile(src, dst);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
