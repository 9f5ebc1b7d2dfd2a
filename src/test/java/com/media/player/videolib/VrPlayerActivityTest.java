/*
 * Robolectric test that opens the preview of issue 1 from TestServer through
 * ActivityLauncher.startVrPlayer. It builds VrPlayerActivity from the intent the launcher started,
 * expects the screen to finish once playback ends and expects the player to be released on
 * destroy.
 */
package com.media.player.videolib;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.utils.ActivityLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The preview stream, started through ActivityLauncher.startVrPlayer (the url as the intent's data). */
@RunWith(RobolectricTestRunner.class)
public class VrPlayerActivityTest {

    @Test
    public void streamsThePreviewToItsEndAndCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.startVrPlayer(host, TestServer.get().baseUrl() + "/files/preview/1.mp4", "第一期");
        // The launcher's startActivity is only recorded on the host's shadow, so the test builds
        // the activity from that recorded intent itself.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<VrPlayerActivity> controller = Robolectric.buildActivity(VrPlayerActivity.class, intent).setup();
        VrPlayerActivity activity = controller.get();

        // prepared -> started -> completed on the stand-in: the screen closes at the end
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // After destroy, the video player view must hold no player.
        assertNull(activity.videoPlayer.getPlayer());
    }
}
