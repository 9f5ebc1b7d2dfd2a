/*
 * Hosts a UnityPlayer view inside the root FrameLayout and forwards lifecycle, focus,
 * configuration, memory and input events to it. Volume keys drive the music stream directly, and
 * public helpers convert that stream's volume to and from a 0 to 1 fraction and store a
 * field-of-view float in default shared preferences. playerReady hides two Unity UI buttons and
 * passes the intent's title and file URI to a Unity object through UnitySendMessage. Destroying
 * the activity quits the player and deletes the tmp entry in the app's files directory.
 */
package com.gartanex.vr.goddess.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.unity3d.player.UnityPlayer;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.utils.FileUtils;

import java.io.File;

public class UnityPlayerActivity extends Activity {
    @BindView(R.id.root)
    FrameLayout flRoot;
    protected UnityPlayer unityPlayer;

    private AudioManager audioManager;

    /**
     * Set once in onCreate; both volume helpers multiply or divide by it, so they need onCreate to
     * have run.
     */
    private int maxVolume;

    /**
     * perc is a fraction of the maximum, truncated toward zero: with maxVolume 15, 0.5 gives 7.
     * Flags 0 changes the volume with no system slider or sound.
     */
    public void adjustVolume(float perc) {
        int volume = (int) (maxVolume * perc);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Multi-key events skip normal dispatch and go straight to Unity.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return unityPlayer.injectEvent(event);
        else {
            // Back finishes on both its down and up events, yet dispatch continues, so onKeyDown
            // and onKeyUp still receive it.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) finish();
            return super.dispatchKeyEvent(event);
        }
    }

    public float getSavedFov() {
        // Returns 0 until saveFov has stored a value under the same key.
        return PreferenceManager.getDefaultSharedPreferences(this).getFloat("fov", 0);
    }

    public float getSystemVolume() {
        // The float cast avoids integer division, which would give 0 for anything below the
        // maximum: volume 7 of 15 yields about 0.467.
        return (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / maxVolume;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        unityPlayer.configurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_player);
        ButterKnife.bind(this);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Evaluates to 255 × (1/255), about 1.0, the top of the 0 to 1 brightness range, so the
        // screen runs at full brightness here.
        attributes.screenBrightness = Float.valueOf(255) * (1f / 255f);
        getWindow().setAttributes(attributes);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // The player view fills the root layout and takes focus so key events reach it.
        unityPlayer = new UnityPlayer(this);
        flRoot.addView(unityPlayer);
        unityPlayer.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Unity is shut down before the activity's own teardown; the tmp entry under the files
        // directory is deleted afterwards.
        unityPlayer.quit();
        super.onDestroy();
        FileUtils.deleteFile(getFilesDir().getPath() + "/tmp");
    }

    // Notify Unity of the focus change.
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        unityPlayer.windowFocusChanged(hasFocus);
    }

    // Pass any events not handled by (unfocused) views straight to UnityPlayer
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // volume keys adjust the music stream here instead of going to Unity
        switch (keyCode) {
            // Both volume keys fall through to return true, so Unity never sees their down events;
            // only volume up also sends VolumeSliderHint a getSystemVolume message.
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                break;
            }
            case KeyEvent.KEYCODE_VOLUME_UP: {
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                UnityPlayer.UnitySendMessage("VolumeSliderHint", "getSystemVolume", "");
                break;
            }
            default: {
                // Any other key goes to Unity and its result is returned.
                return unityPlayer.injectEvent(event);
            }
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up event, volume keys included, goes to Unity.
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return unityPlayer.injectEvent(event);
    }

    /**
     * 保存fov,便于恢复上一次观看的视角
     */
    public void saveFov(float fov) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putFloat("fov", fov).apply();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later getIntent calls, such as in playerReady, read
        // the new extras.
        setIntent(intent);
    }

    // Low Memory Unity
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        unityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is forwarded; other trim levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            unityPlayer.lowMemory();
        }
    }

    // This ensures that native Unity plugins have access to the onPause() activity callback.
    @Override
    protected void onPause() {
        super.onPause();
        unityPlayer.pause();
    }

    // This ensures that native Unity plugins have access to the onResume() activity callback.
    @Override
    protected void onResume() {
        super.onResume();
        unityPlayer.resume();
    }

    /**
     * 播放器准备就绪
     */
    public void playerReady() {
        // runOnUiThread runs at once on the UI thread and posts otherwise, while the extras below
        // are read on the calling thread and may reach Unity before the buttons hide.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                unityPlayer.findViewById(R.id.ui_back_button).setVisibility(View.GONE);
                unityPlayer.findViewById(R.id.ui_settings_button).setVisibility(View.GONE);
            }
        });
        String filePath = getIntent().getStringExtra("extra_file_path");
        String title = getIntent().getStringExtra("extra_title");
        // extra_file_path must be present, since new File(null) throws NullPointerException;
        // Uri.fromFile turns the path into a file URI string for Unity.
        Uri fileUri = Uri.fromFile(new File(filePath));
        UnityPlayer.UnitySendMessage("180VideoPlayer_LR", "SetTitle", title);
        UnityPlayer.UnitySendMessage("180VideoPlayer_LR", "SetFilePath", fileUri.toString());
    }
}
