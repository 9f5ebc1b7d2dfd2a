/*
 * A background service that drives Aria downloads and records their state in DownloadTaskManager.
 * Commands arrive through startService intents that carry a URL and a numeric action, and
 * onStartCommand turns them into Aria start, stop, cancel or restart calls. Aria's task callbacks
 * reach the handle methods, each of which stores the task through DownloadTaskManager. As a
 * DownloadTaskListener, the service is told of changed URLs through onDownloadStateChanged and
 * passes the matching item on to AppStartupManager.
 */
package com.gartanex.vr.goddess.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.gartanex.vr.goddess.AppStartupManager;
import com.gartanex.vr.goddess.DownloadTaskManager;
import com.gartanex.vr.goddess.database.DownloadTaskItem;

public class DownloadService extends Service implements DownloadTaskManager.DownloadTaskListener
{
    /**
     * Every scheduler phase is handled the same way: the task's current state is written through
     * DownloadTaskManager.updateTask.
     */
    public void handlePre(DownloadTask task)
    {
        DownloadTaskManager.getInstance().updateTask(task);
    }

    @Override
    public void onDownloadStateChanged(String url)
    {
        // A URL with no known task gives null and is ignored.
        DownloadTaskItem item = DownloadTaskManager.getInstance().findTaskByUrl(url);
        if (item != null)
        {
            AppStartupManager.getInstance().updateTaskItem(item);
        }
    }

    public void handleStart(DownloadTask task)
    {
        DownloadTaskManager.getInstance().updateTask(task);
    }

    public void handleStop(DownloadTask task)
    {
        DownloadTaskManager.getInstance().updateTask(task);
    }

    public void handleCancel(DownloadTask task)
    {
        DownloadTaskManager.getInstance().updateTask(task);
    }

    public void handleFail(DownloadTask task)
    {
        DownloadTaskManager.getInstance().updateTask(task);
    }

    public void handleComplete(DownloadTask task)
    {
        DownloadTaskManager.getInstance().updateTask(task);
    }

    public void handleRunning(DownloadTask task)
    {
        DownloadTaskManager.getInstance().updateTask(task);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // bindService on this service throws; it is driven only through onStartCommand.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Subscribes this service to Aria's task events before any command can start a download.
        Aria.download(this).register();
        DownloadTaskManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removing the listener stops the manager from calling back into a destroyed service.
        DownloadTaskManager.getInstance().removeListener(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A null intent, as when the system restarts the service, is ignored.
        if (intent == null)
        {
            return super.onStartCommand(intent, flags, startId);
        }
        String url = intent.getStringExtra("extra_url");
        int action = intent.getIntExtra("extra_action", -1);
        // The command needs both a non-empty url and an action other than -1; otherwise nothing
        // happens.
        if (TextUtils.isEmpty(url) || action == -1)
        {
            return super.onStartCommand(intent, flags, startId);
        }

        // Action codes: 0 starts a new download to extra_path, 3 starts without a new path, 2
        // stops, 1 cancels with true passed to cancel, and 4 restarts. Any other value is ignored.
        switch (action)
        {
            case 0:
                String path = intent.getStringExtra("extra_path");
                // Without a target path the download is not started and the user sees a storage
                // error toast.
                if (TextUtils.isEmpty(path))
                {
                    VrToast.showMessage("下载失败，请检查存储卡");
                }
                else
                {
                    // The download request carries the same Referer header that the image loader
                    // sends.
                    Aria.download(this).load(url).setDownloadPath(path).addHeader("Referer", "http://media-site.example").start();
                }
                break;
            case 3:
                Aria.download(this).load(url).start();
                break;
            case 2:
                Aria.download(this).load(url).stop();
                break;
            case 1:
                Aria.download(this).load(url).cancel(true);
                break;
            case 4:
                Aria.download(this).load(url).reStart();
                break;
            default:
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
