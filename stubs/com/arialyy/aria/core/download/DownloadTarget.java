/*
 * Working replacement of the Aria downloader library (com.arialyy.aria): the commands for the
 * download of one url. The file path given to a url is remembered (SharedPreferences "aria_paths"),
 * so later commands, also after a restart of the app, need only the url.
 */
package com.arialyy.aria.core.download;

import android.content.Context;
import android.content.SharedPreferences;

public class DownloadTarget {

    private final DownloadTask task;
    private final SharedPreferences paths;

    DownloadTarget(String url, Context context) {
        task = DownloadTask.get(url);
        // Only the url-to-path pairs outlive an app restart in this stub. Aria keeps whole task
        // records, progress and state included, in its own database.
        paths = context.getSharedPreferences("aria_paths", Context.MODE_PRIVATE);
        if (task.path == null) {
            task.path = paths.getString(url, null);
        }
    }

    public DownloadTarget setDownloadPath(String path) {
        task.path = path;
        paths.edit().putString(task.getKey(), path).apply();
        return this;
    }

    public DownloadTarget addHeader(String key, String value) {
        task.headers.put(key, value);
        return this;
    }

    /** Starts, or resumes where the file ends. */
    public void start() {
        task.start();
    }

    public void stop() {
        task.stop();
    }

    /** Forgets the task; removeFile also deletes its file. */
    public void cancel(boolean removeFile) {
        paths.edit().remove(task.getKey()).apply();
        task.cancel(removeFile);
    }

    /** Deletes the partial file and downloads from the beginning. */
    public void reStart() {
        task.reStart();
    }
}
