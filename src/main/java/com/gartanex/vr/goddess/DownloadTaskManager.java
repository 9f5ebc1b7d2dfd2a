/*
 * init fills the list from the table, and addTask and deleteTask change the list and the table
 * together. Start, resume, pause and restart only send numbered commands. The download engine
 * reports back through updateTask, which copies its figures into the matching row before listeners
 * hear of the url. Lookups return null until init or addTask has put a matching task in the list.
 */
package com.gartanex.vr.goddess;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.arialyy.aria.core.download.DownloadTask;
import com.gartanex.vr.goddess.database.DownloadTaskItem;
import com.gartanex.vr.goddess.database.DownloadTaskItemDao;
import com.gartanex.vr.goddess.utils.DownloadService;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载任务: DOWNLOAD_TASK_ITEM 表的行在内存中一份 (新的在前); 下载命令只经这里发给 DownloadService,
 * 任务有变化时在主线程通知各监听者
 */
public class DownloadTaskManager {

    private static DownloadTaskManager instance;

    /**
     * Holds the same rows as the table, with index 0 the newest; getAllTasks hands out copies, so
     * callers never hold this list itself.
     */
    private final List<DownloadTaskItem> items = new ArrayList<>();
    private final List<DownloadTaskListener> listeners = new ArrayList<>();

    public static synchronized DownloadTaskManager getInstance() {
        if (instance == null) {
            instance = new DownloadTaskManager();
        }
        return instance;
    }

    /** For tests: the singleton outlives one test's Application and database. */
    public static synchronized void reset() {
        instance = null;
    }

    private DownloadTaskItemDao getDao() {
        return ((MyApplication) MyApplication.getAppContext()).getDaoSession().getDownloadTaskItemDao();
    }

    /** Loads the stored tasks, newest first; the database must be open. */
    public void init() {
        items.clear();
        // Date descending lines up with addTask, which puts new tasks at index 0.
        items.addAll(getDao().queryBuilder().orderDesc(DownloadTaskItemDao.Properties.Date).list());
    }

    /** The download engine's news of a task (its key is the url). */
    public void updateTask(DownloadTask task) {
        String url = task.getKey();
        DownloadTaskItem item = findTaskByUrl(url);
        if (item != null) {
            item.setState(task.getState());
            item.setSoFarSize(task.getCurrentProgress());
            item.setTotalSize(task.getFileSize());
            item.setProgress(task.getPercent());
            item.setSpeed(task.getConvertSpeed());
            // Every engine event rewrites the row, so init after a restart sees the last reported
            // state and progress.
            getDao().update(item);
        }
        // Listeners hear about the url even when no task in the list has it.
        notifyListeners(url);
    }

    public DownloadTaskItem findTaskByUrl(String url) {
        for (DownloadTaskItem item : items) {
            if (item.getUrl().equals(url)) {
                return item;
            }
        }
        return null;
    }

    public DownloadTaskItem getTaskByItemId(int issueId) {
        for (DownloadTaskItem item : items) {
            if (item.getIssueId() == issueId) {
                return item;
            }
        }
        return null;
    }

    public List<DownloadTaskItem> getAllTasks() {
        return new ArrayList<>(items);
    }

    /** Stores the new task (waiting) and has it downloaded into its filePath. */
    public void addTask(DownloadTaskItem item) {
        // The task is stored as waiting (state 3) before the command goes out; action 0 is the
        // only command that carries a file path.
        item.setState(3);
        getDao().insert(item);
        items.add(0, item);
        sendCommand(item.getUrl(), 0, item.getFilePath());
    }

    public void startTask(String url) {
        sendCommand(url, 3, null);
    }

    public void resumeTask(String url) {
        sendCommand(url, 3, null);
    }

    public void pauseTask(String url) {
        sendCommand(url, 2, null);
    }

    public void restartTask(String url) {
        sendCommand(url, 4, null);
    }

    /** Removes the task; the download is cancelled and its file deleted. */
    public void deleteTask(String url) {
        DownloadTaskItem item = findTaskByUrl(url);
        if (item != null) {
            items.remove(item);
            getDao().delete(item);
        }
        // The command is sent even when the url is not in the list.
        sendCommand(url, 1, null);
    }

    /** Deletes every task (logout). */
    public void clear() {
        // Loops over a copy because deleteTask removes from items; iterating items directly would
        // throw ConcurrentModificationException partway through.
        for (DownloadTaskItem item : getAllTasks()) {
            deleteTask(item.getUrl());
        }
    }

    public void addListener(DownloadTaskListener listener) {
        // A listener added twice is kept once, and it stays held until removeListener is called.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadTaskListener listener) {
        listeners.remove(listener);
    }

    /**
     * Action codes are 0 add, 1 delete, 2 pause, 3 start or resume, and 4 restart; they are
     * separate from the task state codes.
     */
    private void sendCommand(String url, int action, String path) {
        Context context = MyApplication.getAppContext();
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_action", action);
        intent.putExtra("extra_path", path);
        context.startService(intent);
    }

    private void notifyListeners(final String url) {
        // Off the main thread, the call reposts itself to the main looper and returns, so
        // listeners always run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyListeners(url);
                }
            });
            return;
        }
        // Iterating a copy lets a listener remove itself during its callback.
        for (DownloadTaskListener listener : new ArrayList<>(listeners)) {
            listener.onDownloadStateChanged(url);
        }
    }

    public interface DownloadTaskListener {
        void onDownloadStateChanged(String url);
    }
}
