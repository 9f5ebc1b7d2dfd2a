package com.gartanex.vr.goddess;

import android.view.View;

/**
 * 防抖点击监听器：在 UI 线程中使用 View.post 实现快速连点的防抖。
 * 用法：holder.itemView.setOnClickListener(new DebouncedClickListener() { @Override public void onSingleClick(View v) { ... } });
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    // Runnable 会在主线程处理下一条消息时将全局开关重新开启
    private static final Runnable enableClickRunnable = new Runnable() {
        @Override
        public void run() {
            clickEnabled = true;
        }
    };

    // 全局开关：所有 DebouncedClickListener 实例共享一个开关
    static boolean clickEnabled = true;

    @Override
    public final void onClick(View v) {
        if (clickEnabled) {
            // 立即关闭开关，阻止快速连点
            clickEnabled = false;
            // 在 view.post 的 runnable 里重新打开开关
            v.post(enableClickRunnable);

            // 实际点击逻辑
            onSingleClick(v);
        }
        // 若不可点击，直接忽略
    }

    public abstract void onSingleClick(View v);
}
