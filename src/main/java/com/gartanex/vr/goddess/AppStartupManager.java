/*
 * init must run before the first post on Android 8 and later, because every notification names the
 * low-importance channel it creates. Each updateTaskItem call builds a new notification from the
 * item's title, state, progress and speed, then posts it.
 */
package com.gartanex.vr.goddess;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.gartanex.vr.goddess.database.DownloadTaskItem;

/**
 * 下载通知: 每个下载任务一条通知, 显示它的状态和进度
 */
public class AppStartupManager {

    private static final String CHANNEL_ID = "download";

    private static AppStartupManager instance;

    public static synchronized AppStartupManager getInstance() {
        if (instance == null) {
            instance = new AppStartupManager();
        }
        return instance;
    }

    private static NotificationManager getManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Creates the notification channel (Android 8 and later). */
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = MyApplication.getAppContext();
            getManager(context).createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /** Shows the task's state (0 failed, 1 done, 2 paused, 3 waiting, 4-6 downloading, 7 cancelled); main thread. */
    public void updateTaskItem(DownloadTaskItem item) {
        Context context = MyApplication.getAppContext();
        int state = item.getState();
        String text;
        switch (state) {
            case 0: text = "下载失败"; break;
            case 1: text = "下载完成"; break;
            case 2: text = "已暂停"; break;
            case 3: text = "等待下载"; break;
            case 7: text = "已取消"; break;
            // Any other state shows percent and speed: for example, progress 42 gives "42%  "
            // followed by the speed text.
            default: text = item.getProgress() + "%  " + item.getSpeed(); break;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(state == 1 ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
                .setContentTitle(item.getTitle())
                .setContentText(text)
                .setOnlyAlertOnce(true);
        // Waiting and downloading states get a bar. It is determinate only for state 4, so
        // progress 42 fills 42 of 100, while states 3, 5 and 6 show an indeterminate bar.
        if (state >= 3 && state <= 6) {
            builder.setProgress(100, item.getProgress(), state != 4);
        }
        // The url's hash is the id, so each update for a task replaces that task's previous
        // notification.
        getManager(context).notify(item.getUrl().hashCode(), builder.build());
    }
}
