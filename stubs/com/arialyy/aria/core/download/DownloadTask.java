/*
 * Working replacement of the Aria downloader library (com.arialyy.aria), which is not served: the
 * download of one url and the small engine behind it. A task really fetches its url over HTTP
 * (HttpURLConnection) into its file with the added headers, resuming with a Range request where
 * the file ends (after a stop or a failure). Its events pre -> start -> running (about once a
 * second) -> complete / fail / stop / cancel reach every registered listener proxy on the main
 * looper. getState() gives Aria's codes: 0 fail, 1 complete, 2 stop, 3 wait, 4 running, 5 pre,
 * 7 cancel.
 */
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DownloadTask {

    /**
     * Aria also defines state 6 (post-pre), which this stub never sets.
     */
    private static final int FAIL = 0, COMPLETE = 1, STOP = 2, WAIT = 3, RUNNING = 4, PRE = 5, CANCEL = 7;
    private static final int EV_PRE = 0, EV_START = 1, EV_RUNNING = 2, EV_STOP = 3, EV_CANCEL = 4, EV_FAIL = 5, EV_COMPLETE = 6;

    private static final Map<String, DownloadTask> TASKS = new HashMap<>();
    static final Map<String, AbsSchedulerListener<DownloadTask, ?>> LISTENERS = new ConcurrentHashMap<>();
    // Two downloads at a time; the others wait in the queue.
    private static Executor executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "aria-download");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Replaces the worker executor, e.g. with Runnable::run in a test. */
    public static void setExecutor(Executor workers) {
        executor = workers;
    }

    static synchronized DownloadTask get(String url) {
        DownloadTask task = TASKS.get(url);
        if (task == null) {
            task = new DownloadTask(url);
            TASKS.put(url, task);
        }
        return task;
    }

    private final String url;
    volatile String path;
    final Map<String, String> headers = new ConcurrentHashMap<>();
    /**
     * A new task starts in STOP with no progress, even when part of its file exists, until start
     * reads the file length. Aria restores a task's state and progress from its database.
     */
    private volatile int state = STOP;
    private volatile long current, fileSize, speed;
    // active: queued or downloading; command: STOP or CANCEL asked of the active download, else 0
    private boolean active, removeFile;
    private volatile int command;

    private DownloadTask(String url) {
        this.url = url;
    }

    public String getKey() {
        return url;
    }

    public int getState() {
        return state;
    }

    public long getCurrentProgress() {
        return current;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getPercent() {
        return fileSize > 0 ? (int) (current * 100 / fileSize) : 0;
    }

    public String getConvertSpeed() {
        double value = speed;
        String[] units = {"b/s", "kb/s", "mb/s", "gb/s"};
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    void start() {
        synchronized (this) {
            if (active) {
                return;
            }
            active = true;
            command = 0;
        }
        state = WAIT;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    void stop() {
        synchronized (this) {
            if (active) {
                command = STOP;
                return;
            }
        }
        if (state != COMPLETE) {
            finish(STOP);
        }
    }

    void cancel(boolean removeFile) {
        synchronized (DownloadTask.class) {
            TASKS.remove(url);
        }
        synchronized (this) {
            this.removeFile = removeFile;
            if (active) {
                command = CANCEL;
                return;
            }
        }
        finish(CANCEL);
    }

    void reStart() {
        synchronized (this) {
            if (active) {
                return;
            }
        }
        if (path != null) {
            new File(path).delete();
        }
        start();
    }

    private void download() {
        boolean done = false;
        HttpURLConnection connection = null;
        try {
            if (command == 0) {
                state = PRE;
                post(EV_PRE);
                File file = new File(path);
                long have = file.length();
                // Each task here uses a single connection, whereas Aria can split one download
                // across several threads.
                connection = (HttpURLConnection) new URL(url).openConnection();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (have > 0) {
                    connection.setRequestProperty("Range", "bytes=" + have + "-");
                }
                int code = connection.getResponseCode();
                if (code == 416 && have > 0) {
                    // nothing left after the end of the file: it is whole
                    current = fileSize = have;
                    done = true;
                } else {
                    if (code != 200 && code != 206) {
                        throw new IOException("HTTP " + code + " for " + url);
                    }
                    if (code == 200) {
                        have = 0;
                    }
                    long length = connection.getContentLengthLong();
                    current = have;
                    fileSize = length < 0 ? 0 : have + length;
                    state = RUNNING;
                    post(EV_START);
                    File dir = file.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file, have > 0);
                    try {
                        byte[] buffer = new byte[16384];
                        long tickTime = System.nanoTime(), tickBytes = current;
                        int n;
                        while (command == 0 && (n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            long now = System.nanoTime();
                            if (now - tickTime >= 1000000000L) {
                                speed = (current - tickBytes) * 1000000000L / (now - tickTime);
                                tickTime = now;
                                tickBytes = current;
                                post(EV_RUNNING);
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    done = command == 0 && (length < 0 || current == fileSize);
                    if (done) {
                        fileSize = current;
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // reported as a failure below, unless a stop or cancel was asked meanwhile
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        int asked;
        synchronized (this) {
            active = false;
            asked = command;
            command = 0;
        }
        speed = 0;
        if (asked != 0) {
            finish(asked);
        } else {
            state = done ? COMPLETE : FAIL;
            post(done ? EV_COMPLETE : EV_FAIL);
        }
    }

    private void finish(int asked) {
        if (asked == CANCEL && removeFile && path != null) {
            new File(path).delete();
        }
        state = asked;
        post(asked == CANCEL ? EV_CANCEL : EV_STOP);
    }

    private void post(final int event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AbsSchedulerListener<DownloadTask, ?> listener : LISTENERS.values()) {
                    switch (event) {
                        case EV_PRE: listener.onTaskPre(DownloadTask.this); break;
                        case EV_START: listener.onTaskStart(DownloadTask.this); break;
                        case EV_RUNNING: listener.onTaskRunning(DownloadTask.this); break;
                        case EV_STOP: listener.onTaskStop(DownloadTask.this); break;
                        case EV_CANCEL: listener.onTaskCancel(DownloadTask.this); break;
                        case EV_FAIL: listener.onTaskFail(DownloadTask.this); break;
                        default: listener.onTaskComplete(DownloadTask.this); break;
                    }
                }
            }
        });
    }
}
