/*
 * Runs a two-page tutorial screen with a fullscreen content area whose controls and system bars
 * are toggled by tapping it. Page one's next button moves the pager to page two, and page two's
 * completion finishes the activity, while back presses are ignored. Hiding and showing share one
 * Handler: each does part of its work at once, posts the rest 300 ms later and cancels the other's
 * pending runnable. An auto-hide fires 100 ms after creation, and touching the dummy button
 * reschedules it to 3 s after the touch.
 */
package com.gartanex.vr.goddess.player;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.view.NoScrollViewPager;

public class PlayerTutorialActivity extends AppCompatActivity {

    /**
     * Created with the activity on the main thread, so every runnable posted here runs on the UI
     * thread and may touch views; sharing one handler is what lets hide and show cancel each
     * other's pending work.
     */
    private final Handler handler = new Handler();
    @BindView(R.id.vp_tutorial)
    NoScrollViewPager vpTutorial;
    private View controlsView;
    private View contentView;
    /**
     * True while the action bar and controls are shown; onCreate sets it true to match the
     * starting layout, so the first tap hides.
     */
    private boolean controlsVisible;
    private final Runnable hideSystemUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Delayed removal of status and navigation bar
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };
    private final Runnable showControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Delayed display of UI elements
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            controlsView.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Hides regardless of controlsVisible; delayHide is the only place this runnable is scheduled.
     */
    private final Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    private void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    /**
     * Removing first keeps at most one pending auto-hide, so each call restarts the countdown: a
     * touch at 2 s with a 3000 ms delay moves the hide to 5 s.
     */
    private void delayHide(int delayMillis) {
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, delayMillis);
    }

    private void hideControls() {
        // Hide UI first
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        controlsView.setVisibility(View.GONE);
        controlsVisible = false;

        // Schedule a runnable to remove the status and navigation bar after a delay
        handler.removeCallbacks(showControlsRunnable);
        // A pending show is cancelled first, so a show followed by a hide within 300 ms never
        // brings the controls back; the bars go 300 ms after the controls.
        handler.postDelayed(hideSystemUiRunnable, 300);
    }

    @SuppressLint("InlinedApi")
    private void showControls() {
        // Show the system bar
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        controlsVisible = true;

        // Schedule a runnable to display UI elements after a delay
        handler.removeCallbacks(hideSystemUiRunnable);
        // Reverse order from hideControls: the bars return at once and the action bar and controls
        // 300 ms later, with any pending bar-hide cancelled so it cannot undo this.
        handler.postDelayed(showControlsRunnable, 300);
    }

    /**
     * Back does nothing, so the tutorial is left only through page two's completion callback.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_tutorial);
        ButterKnife.bind(this);
        controlsVisible = true;

        // Set up the user interaction to manually show or hide the system UI.
        controlsView = findViewById(R.id.fullscreen_content_controls);
        contentView = findViewById(R.id.fullscreen_content);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleControls();
            }
        });

        // Upon interacting with UI controls, delay any scheduled hide()
        // operations to prevent the jarring behavior of controls going away
        // while interacting with the UI.
        findViewById(R.id.dummy_button).setOnTouchListener(touchListener);
        // The adapter supplies exactly two fixed pages.
        vpTutorial.setAdapter(new TutorialPagerAdapter());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        delayHide(100);
    }

    /**
     * Declared after onCreate, but as a field initializer it is set during construction, so it is
     * non-null when onCreate attaches it. Returning false leaves the touch for the button's own
     * handling.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            delayHide(3000);
            return false;
        }
    };

    public class TutorialPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            switch (position) {
                case 0:
                    // Page one's next button moves the pager to page two.
                    TutorialPageView tutorialPageOne = new TutorialPageView(PlayerTutorialActivity.this, new TutorialPageView.NextListener() {
                        @Override
                        public void onNext() {
                            vpTutorial.setCurrentItem(1);
                        }
                    });
                    container.addView(tutorialPageOne);
                    return tutorialPageOne;
                case 1:
                    TutorialPageTwoView pageTwoView = new TutorialPageTwoView(PlayerTutorialActivity.this, new TutorialPageTwoView.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            finish();
                        }
                    });
                    container.addView(pageTwoView);
                    return pageTwoView;
            }
            // Not reached while getCount returns 2, since positions 0 and 1 are both handled
            // above.
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is itself the key object returned from instantiateItem, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem; the pager builds a fresh page if it asks
            // for that position again.
            container.removeView((View) object);
        }
    }


}
