/*
 * Robolectric tests of the two player screens. The first writes a three-byte file where the copy
 * is expected and opens UnityPlayerActivity on it. It reads the Unity calls from the text of the
 * view tree, then checks the hidden buttons, the volume keys against AudioManager, that finishing
 * deletes the file and that the saved field of view survives a new instance. The second walks
 * through PlayerTutorialActivity: the controls hide on their own after start, taps toggle them,
 * Next turns the page, Back does not close the screen and the button on page two does.
 */
package com.gartanex.vr.goddess.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartanex.vr.goddess.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The Unity player screen (on the Unity stand-in) and the two-page player tutorial. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivitiesTest {

    @Test
    public void unityPlayerPlaysTheCopyWithVolumeKeysAndSavedFov() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File tmp = new File(app.getFilesDir(), "tmp"); // where ActivityLauncher.startUnityPlayer copies the file
        Files.write(tmp.toPath(), new byte[] {1, 2, 3});
        Intent intent = new Intent(app, UnityPlayerActivity.class)
                .putExtra("extra_file_path", tmp.getPath()).putExtra("extra_title", "第一期");
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        UnityPlayerActivity activity = controller.get();
        // Run the main looper's queued work so the title and path calls have reached the view tree
        // before it is searched.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.ui_back_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ui_settings_button).getVisibility());
        // texts flattens every TextView into lines, so each Unity call can be searched for as a
        // plain string.
        String screen = texts(activity.findViewById(R.id.root));
        assertTrue(screen, screen.contains("180VideoPlayer_LR.SetTitle(第一期)"));
        assertTrue(screen, screen.contains("180VideoPlayer_LR.SetFilePath(" + Uri.fromFile(tmp) + ")"));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example, with a maximum of 15, 0.5 sets the music stream to 7 (max / 2 in integer
        // division). Volume up then gives 8, and getSystemVolume gives 8/15.
        activity.adjustVolume(0.5f);
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(max / 2 + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals((max / 2 + 1f) / max, activity.getSystemVolume(), 0.0001f);
        // Idle first, so any message posted by the key press has reached the view tree before the
        // hint is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(activity.findViewById(R.id.root)).contains("VolumeSliderHint.getSystemVolume()"));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // With no field of view saved yet, the value reads as 0. The 75 saved here must be read
        // back by a new activity after this one is destroyed, so it has to outlive the instance.
        assertEquals(0f, activity.getSavedFov(), 0f);
        activity.saveFov(75f);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back must finish the screen, and the full teardown must delete the copied tmp file.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(tmp.exists());
        UnityPlayerActivity again = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
        assertEquals(75f, again.getSavedFov(), 0f);
    }

    @Test
    public void tutorialNextTurnsThePageTapTogglesControlsCompleteCloses() {
        PlayerTutorialActivity activity = Robolectric.buildActivity(PlayerTutorialActivity.class).setup().get();
        View controls = activity.findViewById(R.id.fullscreen_content_controls);
        View content = activity.findViewById(R.id.fullscreen_content);
        // After 200 ms the controls have hidden once on their own. A tap then shows them, with 400
        // ms allowed for that, and a second tap hides them at once, with no idle needed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, controls.getVisibility()); // the first hide after start
        content.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, controls.getVisibility());
        content.performClick();
        assertEquals(View.GONE, controls.getVisibility());

        assertEquals(0, activity.vpTutorial.getCurrentItem());
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(1, activity.vpTutorial.getCurrentItem());
        // Back on page two must not finish the tutorial.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The pager's children are the page views. The first child of page two is clicked as its
        // complete button, and that click must finish the activity.
        for (int i = 0; i < activity.vpTutorial.getChildCount(); i++) {
            if (activity.vpTutorial.getChildAt(i) instanceof TutorialPageTwoView) {
                ((ViewGroup) activity.vpTutorial.getChildAt(i)).getChildAt(0).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * Walks the tree depth first. A TextView gives its text plus a newline, a group joins its
     * children's results in order, and any other view gives nothing. For example, a group holding
     * TextView "a" and a group with TextView "b" gives "a\nb\n".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
