/*
 * Working replacement of the Aria downloader library (com.arialyy.aria): what Aria.download(obj)
 * returns. register() finds the class "<obj's class>$$DownloadListenerProxy" by name, gives it obj
 * and keeps it for the task events (one proxy per listener class: a later register replaces it).
 */
package com.arialyy.aria.core.download;

import android.content.Context;

import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

public class DownloadReceiver {

    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    @SuppressWarnings("unchecked")
    public void register() {
        String name = obj.getClass().getName();
        try {
            AbsSchedulerListener<DownloadTask, ?> proxy =
                    (AbsSchedulerListener<DownloadTask, ?>) Class.forName(name + "$$DownloadListenerProxy").newInstance();
            proxy.setListener(obj);
            DownloadTask.LISTENERS.put(name, proxy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no listener proxy for " + name, e);
        }
    }

    public DownloadTarget load(String url) {
        // obj is cast to Context here, so a receiver made for a Fragment, which Aria accepts,
        // throws ClassCastException in this stub.
        return new DownloadTarget(url, (Context) obj);
    }
}
