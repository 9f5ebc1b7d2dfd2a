/*
 * Creates the player and starts preparing it in onCreate, before any surface exists. The
 * SurfaceHolder callbacks attach and detach the surface as it comes and goes, while the lifecycle
 * methods pause, resume and release the same VideoPlayer.
 */
package com.media.player.videolib;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.widget.FrameLayout;

import com.gartanex.vr.goddess.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Streams a preview video, given as the intent's data uri, through VideoPlayer onto a full-screen
 * surface. It starts once prepared, pauses and resumes with the activity and closes at the end.
 */
public class VrPlayerActivity extends Activity implements SurfaceHolder.Callback, IMediaPlayer.OnCompletionListener {
    protected VideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView (here even before super.onCreate), otherwise the window
        // feature cannot be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_player);
        // The surface is created in code and added to the root FrameLayout from the layout.
        SurfaceView surfaceView = new SurfaceView(this);
        surfaceView.getHolder().addCallback(this);
        ((FrameLayout) findViewById(R.id.root)).addView(surfaceView);

        videoPlayer = new VideoPlayer();
        videoPlayer.createPlayer();
        // Registered before prepare, so the end of playback cannot be missed.
        videoPlayer.getPlayer().setOnCompletionListener(this);
        // The URI comes as the intent's data string, and VideoPlayer receives this activity as
        // context.
        videoPlayer.setDataSource(this, getIntent().getDataString());
        videoPlayer.prepare();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.resumePlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pausePlayback();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity is still intact.
        videoPlayer.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface is attached only once it is created, which may happen after prepare.
        videoPlayer.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared when the surface goes away, such as when the screen is left, so the player does
        // not keep a destroyed surface.
        videoPlayer.setSurface(null);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        finish();
    }
}
