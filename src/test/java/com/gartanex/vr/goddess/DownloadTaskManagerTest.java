/*
 * Runs one download task through its whole life. Adding it sends commands that are handed to a
 * created `DownloadService`, the file downloads on the test thread, and the listener hears of it.
 * The stored row keeps the finished state and total size after the manager is rebuilt, and
 * deleting it removes both the row and the file. `TestServer.startDownloads` and
 * `deliverDownloadCommands` supply the service and the command delivery.
 */
package com.gartanex.vr.goddess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gartanex.vr.goddess.database.DownloadTaskItem;
import com.gartanex.vr.goddess.utils.DownloadDirectory;
import com.gartanex.vr.goddess.utils.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Task rows, commands to DownloadService and listener news, through the downloader replacement. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskManagerTest {

    private DownloadService service;
    private final List<String> changes = new ArrayList<>();
    /**
     * Records every URL the manager reports a change for, in order.
     */
    private final DownloadTaskManager.DownloadTaskListener listener = new DownloadTaskManager.DownloadTaskListener() {
        @Override
        public void onDownloadStateChanged(String url) {
            changes.add(url);
        }
    };

    @Before
    public void setUp() {
        // `Runnable::run` runs each download on the calling thread, so the file is complete once
        // the commands have been delivered.
        service = TestServer.startDownloads(Runnable::run);
    }

    @After
    public void tearDown() {
        // Clears the singleton so tasks and listeners do not carry over into other tests.
        DownloadTaskManager.reset();
    }

    @Test
    public void addedTaskDownloadsReportsAndIsDeletedWithItsFile() throws Exception {
        String url = TestServer.get().baseUrl() + "/files/issue/3.mp4";
        DownloadTaskItem item = new DownloadTaskItem();
        item.setUrl(url);
        item.setFilePath(DownloadDirectory.getDownloadPath() + "/three.mp4");
        item.setIconUrl("");
        item.setTitle("three");
        item.setIssueId(3);
        item.setDate(new Date());
        DownloadTaskManager manager = DownloadTaskManager.getInstance();
        manager.addListener(listener);
        manager.addTask(item);
        // `addTask` sends its commands as service starts. Robolectric only records those, so they
        // are handed to the service here.
        TestServer.deliverDownloadCommands(service);

        assertTrue(changes.contains(url));
        assertEquals(1, manager.getTaskByItemId(3).getState());
        byte[] expected;
        // The expected bytes come straight from the server for the same URL, so the file is
        // compared with what the server serves.
        try (InputStream in = new URL(url).openStream()) {
            expected = readAll(in);
        }
        File file = new File(item.getFilePath());
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        // Resetting and calling `init` again reloads tasks from the database, so the asserts below
        // read stored values rather than in-memory ones.
        DownloadTaskManager.reset();
        DownloadTaskManager.getInstance().init(); // the row was stored with its finished state
        assertEquals(1, DownloadTaskManager.getInstance().findTaskByUrl(url).getState());
        assertEquals(expected.length, DownloadTaskManager.getInstance().findTaskByUrl(url).getTotalSize());

        DownloadTaskManager.getInstance().deleteTask(url);
        // The delete also travels as a service command, so it takes effect only once it has been
        // delivered.
        TestServer.deliverDownloadCommands(service);
        assertNull(DownloadTaskManager.getInstance().findTaskByUrl(url));
        assertFalse(file.exists());
        // A reload after the delete finds no row, showing the delete reached the database.
        DownloadTaskManager.getInstance().init();
        assertTrue(DownloadTaskManager.getInstance().getAllTasks().isEmpty());
    }

    /**
     * Reads the stream to its end and returns the raw bytes for an exact comparison with the
     * downloaded file.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
