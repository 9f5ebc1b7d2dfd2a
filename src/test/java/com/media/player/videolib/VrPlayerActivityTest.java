package com.media.player.videolib;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.gartanex.vr.goddess.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The preview stream, started as ActivityLauncher.startVrPlayer starts it (the url as the intent's data). */
@RunWith(RobolectricTestRunner.class)
public class VrPlayerActivityTest {

    @Test
    public void streamsThePreviewToItsEndAndCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VrPlayerActivity.class);
        intent.setData(Uri.parse(TestServer.get().baseUrl() + "/files/preview/1.mp4"));
        ActivityController<VrPlayerActivity> controller = Robolectric.buildActivity(VrPlayerActivity.class, intent).setup();
        VrPlayerActivity activity = controller.get();

        // prepared -> started -> completed on the stand-in: the screen closes at the end
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertNull(activity.videoPlayer.getPlayer());
    }
}
