/*
 * Drives the app the way Android would: it starts the launcher activity, then every activity
 * started from the screen on top, and advances time one frame at a time until a screen has
 * settled. Three pieces of state work together. `screens` is the back stack, oldest first.
 * `callers` and `requests` hold the result route for screens started for a result. Each frame may
 * add a screen or remove finished ones, and a finished screen's result goes back to its caller.
 * Once no screen has started or finished for 31 frames and the top screen passes `waitsForUser`,
 * the loop runs 100 more frames. It then prints the visible texts and renders the top screen's
 * decor view to a PNG.
 */
package com.gartanex.vr.goddess;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as Android does: the manifest's launcher activity under MyApplication, then every activity it
 * starts (one started for a result knows its caller, and its result reaches the caller when it finishes), until a
 * screen waits for the user: it has stayed on top for half a second, shows its views, and a list among them shows
 * its cards. Prints the texts on that screen and writes target/screenshot.png. Against the server replacement started
 * here, or the one at -Dgoddess.api.baseUrl: {@code mvn -B -q test -Dtest=AppLauncher} (the name keeps it out of a
 * plain {@code mvn test}).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /** The started screens, oldest first; for one started for a result, its caller and the intent it sent. */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * Holds only screens started with a non-negative request code: each one maps to the activity
     * that started it. `requests` keeps that screen's intent, which is handed back to the caller
     * in `receiveResult`.
     */
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final Map<Activity, Intent> requests = new HashMap<>();

    @Test
    public void start() throws Exception {
        // The in-process server is started only when no address is given. `TestServer.get` sets
        // this property, so the line below prints the address the app will use either way.
        if (System.getProperty("goddess.api.baseUrl") == null) {
            TestServer.get();
        }
        System.out.println("server: " + System.getProperty("goddess.api.baseUrl"));
        Application app = RuntimeEnvironment.getApplication();
        // `getLaunchIntentForPackage` resolves the manifest's launcher activity. The caller is
        // null because nothing waits for the first screen's result.
        Activity top = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        int frames = 0;
        int quiet = 0; // frames since a screen last started or finished
        while (true) {
            // A cap on the frame count. Each frame advances the looper by 16 ms and also sleeps 10
            // ms, so 1500 frames are 24 s of looper time and at least 15 s of real sleep before
            // the run fails.
            if (++frames > 1500) {
                throw new AssertionError("no screen waits for the user");
            }
            frame();
            Intent next = shadowOf(top).getNextStartedActivity();
            // `Activity.startActivity` goes through `startActivityForResult` with request code -1.
            // Only a non-negative code makes the current top screen the caller of the new one.
            IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult(); // the same start, its request code
            // Counts every frame and is reset by any start or finish. It therefore measures how
            // long the stack has stayed unchanged.
            quiet++;
            if (next != null) {
                top = start(next, forResult != null && forResult.requestCode >= 0 ? top : null);
                quiet = 0;
            } else {
                // Iterates over a copy, because removing from `screens` while looping over it
                // would throw `ConcurrentModificationException`.
                for (Activity screen : new ArrayList<>(screens)) {
                    if (screen.isFinishing()) {
                        screens.remove(screen);
                        quiet = 0;
                        if (callers.containsKey(screen)) {
                            // Does what the system does when a screen finishes: its result code
                            // and data reach the caller's `onActivityResult` along with the
                            // original intent.
                            shadowOf(callers.get(screen)).receiveResult(requests.get(screen),
                                    shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
                        }
                    }
                }
                // Every screen has finished, so the run ends here without texts or a screenshot.
                if (screens.isEmpty()) {
                    System.out.println("the app has closed");
                    return;
                }
                // The newest remaining screen becomes the one whose starts are read in the next
                // frame.
                top = screens.get(screens.size() - 1);
                // `quiet > 30` needs 31 unchanged frames, about half a second of looper time at 16
                // ms each, before the content check is made.
                if (quiet > 30 && waitsForUser(top)) {
                    break;
                }
            }
        }
        // These frames give images that load on other threads time to be delivered and set before
        // the screen is read.
        for (int i = 0; i < 100; i++) {
            frame(); // pictures arrive
        }

        View decor = top.getWindow().getDecorView();
        System.out.println("---- texts on " + top.getClass().getSimpleName());
        printTexts(decor);
        // The latest dialog may already have been dismissed, hence the `isShowing` check before
        // its texts are printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("---- texts on the dialog above it");
            printTexts(dialog.getWindow().getDecorView());
        }

        // EXACTLY specs at the decor's current size force a fresh measure and layout, so the
        // drawing reflects any changes made in the last frames.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory, which is the module root under Maven. The absolute
        // form makes the printed path usable as is.
        File png = new File("target/screenshot.png").getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    /**
     * Builds the activity class named in the intent's component, so the intent must be explicit.
     * The calling activity is set before `setup()` so that `getCallingActivity()` already answers
     * in `onCreate`. `setup()` runs the activity through create, start, resume and visible before
     * it joins the stack.
     */
    private Activity start(Intent intent, Activity caller) throws ClassNotFoundException {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        if (caller != null) {
            shadowOf(controller.get()).setCallingActivity(caller.getComponentName());
            callers.put(controller.get(), caller);
            requests.put(controller.get(), intent);
        }
        screens.add(controller.setup().get());
        System.out.println("started: " + intent.getComponent().getClassName() + (caller == null ? "" : " for a result"));
        return controller.get();
    }

    /** The screen shows its views, and a list among them (the main feed's) shows its cards. */
    private static boolean waitsForUser(Activity activity) {
        // No child under `android.R.id.content` means no content view has been set yet.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A screen with no `RecyclerView` anywhere counts as waiting as soon as it has content. A
        // screen with one waits only once a shown list has at least one child. For example, a feed
        // whose request has not answered yet keeps the loop going.
        return content.getChildCount() > 0 && (!hasList(content) || hasCards(content));
    }

    /**
     * Depth-first search that ignores visibility: a hidden list still counts as a list.
     */
    private static boolean hasList(View view) {
        if (view instanceof RecyclerView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasList(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper one frame on, and gives answers from other threads time to arrive. */
    private static void frame() throws InterruptedException {
        // `idleFor` moves the looper clock on 16 ms and runs every message due by then. The real
        // sleep lets network threads post their answers before the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        Thread.sleep(10);
    }

    private static boolean hasCards(View view) {
        // A hidden `RecyclerView` is not answered here. It falls through to the `ViewGroup`
        // branch, so shown lists nested inside it are still searched.
        if (view instanceof RecyclerView && view.isShown()) {
            return ((RecyclerView) view).getChildCount() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasCards(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every TextView with text that is shown and on the screen (a closed drawer is not). */
    private static void printTexts(View view) {
        // `isShown` is false when this view or any ancestor is not visible, so the whole subtree
        // is skipped.
        if (!view.isShown()) {
            return;
        }
        // `getGlobalVisibleRect` returns false when no part of the view lies within the visible
        // area, as with a drawer laid out off screen.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
