/*
 * Computes a file's MD5 digest as lowercase hex. fileMd5 streams the file through MessageDigest in
 * 1 KB chunks and hands the 16-byte digest to bytesToHex. A null file, or any failure, gives the
 * empty string instead of an exception.
 */
package com.gartanex.vr.goddess.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class Md5Util
{
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b",
            "c", "d", "e", "f"};

    public static String bytesToHex(byte[] b)
    {
        StringBuffer resultSb = new StringBuffer();
        int n;
        for (int i = 0; i < b.length; i++)
        {
            n = b[i];
            if (n < 0)
            {
                // Java bytes are signed, so -1 becomes 255 here; 255 then splits into digits 15
                // and 15, giving "ff".
                n = 256 + n;
            }
            int d1 = n / 16;
            int d2 = n % 16;
            resultSb.append(HEX_DIGITS[d1] + HEX_DIGITS[d2]);
        }
        return resultSb.toString();
    }

    public static String fileMd5(File f)
    {
        if (f == null)
            return "";

        FileInputStream in = null;
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(f);
            byte[] buffer = new byte[1024];
            int read = 0;
            // read returns -1 at end of stream, and the loop also stops if it returns 0.
            while ((read = in.read(buffer)) > 0)
            {
                md.update(buffer, 0, read);
            }

            return bytesToHex(md.digest());
        }
        catch (Exception e)
        {
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (Exception e)
            {
            }
        }
        return "";
    }

}
