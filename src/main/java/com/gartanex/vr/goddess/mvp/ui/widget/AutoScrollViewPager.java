package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p>描述：自动滚动的ViewPager</p>
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Uses what == 0 as the only message code; the handler is bound to the looper of the thread
     * that builds the view.
     */
    private ScrollHandler scrollHandler;
    private boolean autoScrollEnabled;
    private int scrollInterval;

    public AutoScrollViewPager(Context context) {
        super(context);
        // Defaults to 3000 ms, and the first tick is queued from the constructor and again on
        // attach, so paging starts about 3 s after the pager reaches the window.
        autoScrollEnabled = true;
        scrollInterval = 3000;
        initHandler();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoScrollEnabled = true;
        scrollInterval = 3000;
        initHandler();
    }

    private void initHandler() {
        scrollHandler = new ScrollHandler();
        scheduleScroll();
    }

    private void scheduleScroll() {
        // Removing first keeps at most one tick queued; otherwise each ACTION_UP or ACTION_CANCEL
        // would add another and paging would speed up.
        scrollHandler.removeMessages(0);
        scrollHandler.sendEmptyMessageDelayed(0, scrollInterval);
    }

    /**
     * Wraps forward: with 4 pages, from item 3 the next index is 4 == count, so it goes to 0. A
     * null adapter or fewer than 2 pages does nothing.
     */
    private void scrollToNextPage() {
        PagerAdapter adapter = getAdapter();
        int currentItem = getCurrentItem();
        if (null != adapter) {
            int count = adapter.getCount();
            if (count > 1) {
                int nextItem;
                if ((nextItem = ++currentItem) < 0) {
                    setCurrentItem(count - 1, true);
                } else {
                    if (nextItem == count) {
                        setCurrentItem(0, true);
                    } else {
                        setCurrentItem(nextItem, true);
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN && autoScrollEnabled) {
            scrollHandler.removeMessages(0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleScroll();
    }

    /**
     * Drops the queued tick, so a pager that left the window (its screen closed) stops paging and
     * is not kept alive by the handler.
     */
    @Override
    protected void onDetachedFromWindow() {
        scrollHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * Turning this off lets the queued tick run once without paging and end the loop; turning it
     * back on queues nothing until the next ACTION_UP, ACTION_CANCEL or attach.
     */
    public void setAutoScroll(boolean enable) {
        autoScrollEnabled = enable;
    }

    /**
     * Milliseconds. Takes effect from the next scheduleScroll; a tick already queued keeps its old
     * delay.
     */
    public void setInterval(int interval) {
        this.scrollInterval = interval;
    }

    private class ScrollHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (autoScrollEnabled) {
                        scrollToNextPage();
                        scheduleScroll();
                    }
                    break;
            }
        }
    }
}
