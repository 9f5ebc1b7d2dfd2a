/*
 * Exercises DownloadManagerActivity against tasks put into DownloadTaskManager and carried out by
 * DownloadService. setUp gives the service downloads::add, so each download is parked in a list
 * and runs only when deliverAndRun drains it, letting a test look at rows while tasks still wait.
 * Rows are read through a RecyclerView that is measured and laid out at 480 by 800 before each
 * lookup. Teardown sets DownloadTask's executor to Runnable::run and resets the shared manager so
 * the next test starts without these tasks.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.aria.core.download.DownloadTask;
import com.gartanex.vr.goddess.DownloadTaskManager;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.database.DownloadTaskItem;
import com.gartanex.vr.goddess.utils.DownloadDirectory;
import com.gartanex.vr.goddess.utils.DownloadService;
import com.gartanex.vr.goddess.utils.FormatUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The download tasks as DownloadService reports them, the row actions, playing a finished one, the empty view. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest {

    /**
     * Downloads the service has handed off but not yet run; drained from the head by
     * deliverAndRun.
     */
    private final List<Runnable> downloads = new ArrayList<>();
    private DownloadService service;
    private RecyclerView list;

    /**
     * Builds a task for the test server's file of that issue, saved as issue<id>.mp4 in the
     * download directory; the date sets the order, with a date of 2000 listed above one of 1000.
     */
    static DownloadTaskItem task(int issueId, long date) {
        DownloadTaskItem item = new DownloadTaskItem();
        item.setUrl(TestServer.get().baseUrl() + "/files/issue/" + issueId + ".mp4");
        item.setFilePath(DownloadDirectory.getDownloadPath() + "/issue" + issueId + ".mp4");
        item.setIconUrl("");
        item.setTitle("第" + issueId + "期");
        item.setIssueId(issueId);
        item.setDate(new Date(date));
        return item;
    }

    @Before
    public void setUp() {
        service = TestServer.startDownloads(downloads::add);
    }

    @After
    public void tearDown() {
        DownloadTask.setExecutor(Runnable::run);
        DownloadTaskManager.reset();
    }

    /** Hands the commands to the service and lets the queued downloads run. */
    private void deliverAndRun() {
        TestServer.deliverDownloadCommands(service);
        // Keeps taking the head until the list is empty, so a run that queues another download is
        // also run, then idles the main looper so results posted to the UI are applied.
        while (!downloads.isEmpty()) {
            downloads.remove(0).run();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DownloadManagerActivity start() {
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_downloading_items);
        return activity;
    }

    /**
     * Lays the list out first because findViewHolderForAdapterPosition finds no holder for a
     * position that has not been laid out.
     */
    private View row(int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    /**
     * Content text of the most recent dialog, which must be a MaterialDialog.
     */
    private static String dialogText() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    @Test
    public void rowsFollowTheServiceOnPauseResumeRestartAndDelete() {
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        DownloadTaskItem good = task(1, 1000), broken = task(99, 2000);
        manager.addTask(good);
        manager.addTask(broken);
        // Delivered but not run: the downloads sit in the list, so row 1 still waits with no
        // bytes.
        TestServer.deliverDownloadCommands(service); // both queued
        start();
        // Issue 99, dated 2000, sorts above issue 1, dated 1000.
        assertEquals("第99期", text(0, R.id.tv_title));
        assertEquals("第1期", text(1, R.id.tv_title));
        assertEquals("等待中", text(1, R.id.tv_speed));
        assertEquals("0.0KB/0.0KB", text(1, R.id.tv_progress));

        row(1, R.id.iv_action).performClick(); // pause the waiting one
        // After this run the paused row shows the task's own speed text, and the failed issue-99
        // row's action is fully opaque as a retry button.
        deliverAndRun();
        assertEquals(2, good.getState());
        assertEquals(0, broken.getState());
        assertEquals(good.getSpeed(), text(1, R.id.tv_speed));
        assertEquals(View.VISIBLE, row(1, R.id.tv_speed).getVisibility());
        assertEquals(1.0f, row(0, R.id.iv_action).getAlpha(), 0); // retry

        row(0, R.id.iv_action).performClick(); // restart the failed one
        // Restarting the failed row starts the service with extra_action 4, checked by peeking so
        // the intent is not consumed.
        assertEquals(4, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService().getIntExtra("extra_action", -1));
        row(1, R.id.iv_action).performClick(); // resume
        deliverAndRun();
        // Once resumed and run, the finished row offers play, and progress reads the file's real
        // size over itself as FormatUtils formats it.
        assertEquals(1, good.getState());
        assertEquals(View.VISIBLE, row(1, R.id.tv_play).getVisibility());
        String size = FormatUtils.formatFileSize(new File(good.getFilePath()).length());
        assertEquals(size + "/" + size, text(1, R.id.tv_progress));

        // Deletion needs the confirmation dialog's positive button; afterwards only the issue-99
        // row remains and the downloaded file is gone from disk.
        row(1, R.id.iv_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        deliverAndRun();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(new File(good.getFilePath()).exists());
    }

    @Test
    public void playingAFinishedOneChecksAtTheServer() {
        DownloadTaskManager.getInstance().addTask(task(1, 1000)); // limited free
        DownloadTaskManager.getInstance().addTask(task(2, 2000)); // neither free nor bought
        // Both downloads run before the page opens, so both rows offer play.
        deliverAndRun();
        DownloadManagerActivity activity = start();
        // Row 0 is issue 2, the later date; logged out, tapping play asks for login and opens
        // LoginActivity.
        row(0, R.id.tv_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", LoginActivityTest.toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After login the server's refusal comes back as a dialog whose positive button opens
        // ChargeActivity.
        TestServer.login("13900008301");
        row(0, R.id.tv_play).performClick();
        TestServer.await(() -> "会员已过期，请续费".equals(dialogText()));
        MaterialDialog refused = (MaterialDialog) ShadowDialog.getLatestDialog();
        refused.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(ChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 1 is issue 1, which is let through, so the preparing dialog stays showing.
        row(1, R.id.tv_play).performClick();
        TestServer.await(() -> "正在准备播放".equals(dialogText()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // then ActivityLauncher.startUnityPlayer's copy and Fed
    }

    @Test
    public void noTasksShowTheEmptyView() {
        // With no tasks added, the empty view and its message are shown.
        DownloadManagerActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty_view).getVisibility());
        assertEquals("还不赶紧去下载女神的大作！", ((TextView) activity.findViewById(R.id.tv_msg)).getText().toString());
    }
}
