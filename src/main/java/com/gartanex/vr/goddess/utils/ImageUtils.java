/*
 * Two separate helpers. encodeBitmap turns a Bitmap into a one-line Base64 JPEG string.
 * getRealPath maps a picked image Uri to a file path by reading the media DATA column through
 * queryData, which owns and closes the cursor.
 */
package com.gartanex.vr.goddess.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具: 编码上传的头像, 把选中图片的Uri换成文件路径
 */
public class ImageUtils {

    /**
     * Base64 of the JPEG-compressed picture; null for no picture.
     */
    public static String encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 of 100. The whole stream is held in memory, so a large bitmap gives a large
        // string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the result on one line, with no line breaks inserted.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Above API 19 a picked picture may come as a media document Uri.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // The part after the last colon of the document id is used as the row id in the media
            // table.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // The id is looked up in external images only; a document with no matching row there
            // yields null.
            return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{split[split.length - 1]});
        }
        return getRealPathLegacy(context, uri);
    }

    public static String getRealPathLegacy(Context context, Uri uri) {
        // A file Uri already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other Uri is queried directly for its DATA column, with no filter.
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result gives null, and the finally block closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
