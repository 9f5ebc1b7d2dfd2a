/*
 * Wraps an IjkMediaPlayer in a small state machine so that play controls are ignored when they do
 * not fit the current state. Callers create the player, set the data source and surface, then call
 * prepare. The asynchronous prepared callback sets PREPARED, starts playback at once and then
 * notifies any outside listener. Pause, resume, stop and release then move the player between
 * STARTED, PAUSED and STOPED.
 */
package com.media.player.videolib;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayer implements IMediaPlayer.OnPreparedListener{
    private IMediaPlayer.OnPreparedListener preparedListener;
    protected IMediaPlayer player;
    /**
     * The guards make IMediaPlayer calls only from allowed states; releasePlayer does not reset
     * this value, but createPlayer does.
     */
    private int state = CREATED;
    private static final int CREATED = 0;
    private static final int PREPARING = 1;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int STOPED = 5;
    public void createPlayer(){
        state = CREATED;
        player = new IjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                return false;
            }
        });
        configureOptions();
    }

    private void configureOptions() {
        if (player instanceof IjkMediaPlayer) {
            IjkMediaPlayer ijkPlayer = (IjkMediaPlayer) player;
            // Enable hardware decoding (MediaCodec)
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            // Enable MediaCodec auto-rotate
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            // Use the RV32 overlay format
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
            // Drop late frames to avoid stutter
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 60);
            // Max fps option
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 0);
            // Skip the loop filter for all frames
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        }
    }
    /**
     * Sends a fixed referer header with the request. An IOException is printed and swallowed, so
     * the caller gets no signal. Call createPlayer first, because player is used here without a
     * null check.
     */
    public void setDataSource(Context context, String sourceUrl) {
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("referer", "http://media.example");
            player.setDataSource(context, Uri.parse(sourceUrl), headers);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void setSurface(Surface surface) {
        if(getPlayer()!=null){
            getPlayer().setSurface(surface);
        }
    }
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }
    public IMediaPlayer getPlayer(){
        return player;
    }

    public void prepare(){
        // Runs only from CREATED or STOPED, so a second call while PREPARING returns at once
        // instead of preparing twice.
        if(player==null || state!=CREATED&&state!=STOPED) return;
        player.prepareAsync();
        state = PREPARING;
    }

    private void startIfPrepared() {
        if(player==null || state!=PREPARED&&state!=PAUSED) return;
        player.start();
        state = STARTED;
    }

    public void stopPlayback() {
        if(player==null || state!=STARTED&&state!= PAUSED) return;
        player.stop();
        state = STOPED;
    }

    public void pausePlayback() {
        // Needs both STARTED state and isPlaying true; otherwise nothing happens and the state
        // stays as it is.
        if(player==null || !player.isPlaying() || state!=STARTED) return;
        player.pause();
        state = PAUSED;
    }
    public void resumePlayback() {
        startIfPrepared();
    }

    public void releasePlayer() {
        // Stops first only if STARTED or PAUSED; afterwards player is null, so every other control
        // returns early until createPlayer runs again.
        stopPlayback();
        if (player != null) {
            player.setSurface(null);
            player.release();
        }
        player = null;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Playback starts before the outside listener runs, so that listener already sees state
        // STARTED.
        state = PREPARED;
        startIfPrepared();
        if(preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }
}
