/*
 * ImageCompressor calls onStart, then exactly one of onSuccess or onError.
 */
package com.gartanex.vr.goddess;

import java.io.File;

/**
 * ImageCompressor 的回调, 都在主线程调用
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
