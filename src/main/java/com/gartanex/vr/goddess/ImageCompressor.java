/*
 * Chain with, load, optional setQuality and setListener, then compress; the file and listener must
 * be set before compress. compress calls onStart synchronously on the caller's thread, then hands
 * the work to a fresh thread for each call. Exactly one of onSuccess or onError follows, posted
 * through mainHandler.
 */
package com.gartanex.vr.goddess;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩: 在工作线程解码图片, 宽高按 quality 倍缩小, 以 JPEG 写入缓存目录; 回调在主线程
 */
public class ImageCompressor {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private File file;
    /**
     * This is a divisor for width and height, not JPEG quality: 1 keeps the size and 2 halves each
     * side.
     */
    private int quality = 1;
    private OnCompressListener listener;

    private ImageCompressor(Context context) {
        // Only the application context is kept, so a chained builder does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File file) {
        this.file = file;
        return this;
    }

    public ImageCompressor setQuality(int quality) {
        // Values below 1, such as 0 or -3, become 1, so encode never divides by zero.
        this.quality = Math.max(1, quality);
        return this;
    }

    public ImageCompressor setListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** 在主线程调用 */
    public void compress() {
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File result = encode();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Throwable e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File encode() throws IOException {
        Bitmap source = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (source == null) {
            throw new IOException("cannot decode " + file);
        }
        // A 4000x3000 image with quality 4 becomes 1000x750. The max(1, ...) keeps each side at
        // least 1 pixel: a 3-pixel side divided by 4 gives 0, which becomes 1.
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / quality),
                Math.max(1, source.getHeight() / quality), true);
        File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            // JPEG quality is fixed at 90, whatever the quality field holds.
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            os.close();
        }
        return out;
    }
}
