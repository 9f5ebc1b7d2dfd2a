/*
 * Drives DownloadActionActivity the way the app starts it. A plain host activity calls
 * ActivityLauncher.startDownloadAction, the intent it started is taken from Robolectric and
 * replayed into a fresh DownloadActionActivity, and the toast that activity leaves is returned as
 * the outcome. setUp gives the service Runnable::run, so a delivered download runs on the calling
 * thread and its file is on disk once deliverDownloadCommands returns. DownloadTaskManager is
 * reset after every test so each test starts from a reset manager.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.gartanex.vr.goddess.DownloadTaskManager;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.database.DownloadTaskItem;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.utils.ActivityLauncher;
import com.gartanex.vr.goddess.utils.DownloadDirectory;
import com.gartanex.vr.goddess.utils.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Queueing an issue's download, started through ActivityLauncher.startDownloadAction. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActionActivityTest {

    /**
     * Kept so a test can hand the commands the activity sent to the service with
     * TestServer.deliverDownloadCommands.
     */
    private DownloadService service;

    @Before
    public void setUp() {
        // Makes sure the shared test server is in place before downloads are started against it.
        TestServer.get();
        // Runnable::run as the executor runs each delivered download at once on the delivering
        // thread.
        service = TestServer.startDownloads(Runnable::run);
    }

    @After
    public void tearDown() {
        DownloadTaskManager.reset();
    }

    /**
     * Returns the text of the toast the download action ends with; the IssueInfo carries only an
     * id, a title and a cover URL on the test server.
     */
    private static String queue(int issueId, String title) {
        IssueDetail.Data.IssueInfo info = new IssueDetail.Data.IssueInfo();
        info.setItemId(issueId);
        info.setTitle(title);
        info.setVideoCoverUrl(TestServer.get().baseUrl() + "/img/cover.png");
        // A set-up plain Activity stands in for the page that starts the download, so the test
        // sees the exact intent the launcher builds.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncher.startDownloadAction(host, info);
        // Robolectric only records this intent, so it is used below to build the real
        // DownloadActionActivity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Cleared so the wait below is met only by this activity's toast, not by one left from an
        // earlier queue call.
        ShadowToast.reset();
        DownloadActionActivity activity = Robolectric.buildActivity(DownloadActionActivity.class, intent).setup().get();
        // Waits for both finishing and the toast, since the server's answer arrives
        // asynchronously.
        TestServer.await(() -> activity.isFinishing() && ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void queuedDownloadArrivesWithTheServersBytesAndIsNotQueuedTwice() throws Exception {
        // The toast names the title plus .mp4, which is also the file name checked below.
        assertEquals("加入下载：第一期.mp4", queue(1, "第一期")); // issue 1 is limited free
        // Only now does the service get the command; with the synchronous executor the download is
        // complete when this returns.
        TestServer.deliverDownloadCommands(service);

        String url = TestServer.get().baseUrl() + "/files/issue/1.mp4";
        DownloadTaskItem item = DownloadTaskManager.getInstance().findTaskByUrl(url);
        assertEquals(1, item.getState());
        assertEquals(1, item.getIssueId());
        // The file lands in the download directory under the title plus .mp4.
        File file = new File(DownloadDirectory.getDownloadPath() + "/第一期.mp4");
        assertEquals(file.getPath(), item.getFilePath());
        // The expected bytes are read straight from the server URL in 4096-byte chunks until read
        // returns no more.
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                expected.write(buffer, 0, n);
            }
        }
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(file.toPath()));

        // A second queue of the same issue gives a different toast, and the single task left shows
        // nothing was added twice.
        assertEquals("已经存在下载记录，快去观看吧", queue(1, "第一期"));
        assertEquals(1, DownloadTaskManager.getInstance().getAllTasks().size());
    }

    @Test
    public void refusedDownloadShowsTheServersMessage() {
        TestServer.login("13800000077"); // a new user without VIP; issue 2 is not free
        assertEquals("请购买本期或开通会员后下载", queue(2, "第二期"));
        // A refused download leaves no task behind.
        assertTrue(DownloadTaskManager.getInstance().getAllTasks().isEmpty());
    }
}
