/*
 * Working replacement of the Aria downloader library (com.arialyy.aria): the base of the
 * generated "<listener class>$$DownloadListenerProxy" classes. The engine calls these on the main
 * looper; setListener hands the proxy the object it forwards to.
 */
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.inf.AbsNormalEntity;

public abstract class AbsSchedulerListener<TASK, ENTITY extends AbsNormalEntity> {

    public void onTaskPre(TASK task) {
    }

    public void onTaskStart(TASK task) {
    }

    public void onTaskStop(TASK task) {
    }

    public void onTaskCancel(TASK task) {
    }

    public void onTaskFail(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onTaskRunning(TASK task) {
    }

    public void setListener(Object obj) {
    }
}
