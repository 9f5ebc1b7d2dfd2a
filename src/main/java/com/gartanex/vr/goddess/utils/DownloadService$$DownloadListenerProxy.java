/*
 * Receives Aria scheduler callbacks for a DownloadTask and forwards each one to the
 * DownloadService set by setListener. Each callback looks up its own name in keyMapping. With no
 * entry, events for every task are forwarded; with an entry, only tasks whose key is in that set
 * get through. keyMapping is private and starts empty, and no method here fills it, so every event
 * reaches the service.
 */
package com.gartanex.vr.goddess.utils;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 下载的观察者的代理类，接受AbsSchedulerListener 回调的状态并转发给 DownloadService
 */
public final class DownloadService$$DownloadListenerProxy
        extends AbsSchedulerListener<DownloadTask, AbsNormalEntity>
{
    /**
     * setListener sets this, and every callback uses it, so it must be set before the scheduler
     * sends any event.
     */
    private DownloadService service;
    /**
     * Maps a callback name such as "onTaskStop" to the task keys that callback is allowed to
     * forward.
     */
    private Map<String, Set<String>> keyMapping;

    public DownloadService$$DownloadListenerProxy()
    {
        keyMapping = new HashMap<>();
    }

    @Override
    public void onTaskCancel(DownloadTask task)
    {
        // A null set means no filter: the cancel reaches the service for any task.
        Set<String> keys = keyMapping.get("onTaskCancel");
        //回调到Service中,
        if (keys != null)
        {
            if (keys.contains(task.getKey()))
            {
                service.handleCancel(task);
            }
        }
        else
        {
            service.handleCancel(task);
        }
    }

    @Override
    public void onTaskComplete(DownloadTask task)
    {
        Set<String> keys = keyMapping.get("onTaskComplete");
        //回调到Service中,
        if (keys != null)
        {
            if (keys.contains(task.getKey()))
            {
                service.handleComplete(task);
            }
        }
        else
        {
            service.handleComplete(task);
        }
    }

    @Override
    public void onTaskFail(DownloadTask task)
    {
        Set<String> keys = keyMapping.get("onTaskFail");
        //回调到Service中,
        if (keys != null)
        {
            if (keys.contains(task.getKey()))
            {
                service.handleFail(task);
            }
        }
        else
        {
            service.handleFail(task);
        }
    }

    @Override
    public void onTaskPre(DownloadTask task)
    {
        Set<String> keys = keyMapping.get("onTaskPre");
        //回调到Service中,
        if (keys != null)
        {
            if (keys.contains(task.getKey()))
            {
                service.handlePre(task);
            }
        }
        else
        {
            service.handlePre(task);
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task)
    {
        Set<String> keys = keyMapping.get("onTaskRunning");
        //回调到Service中,
        if (keys != null)
        {
            if (keys.contains(task.getKey()))
            {
                service.handleRunning(task);
            }
        }
        else
        {
            service.handleRunning(task);
        }
    }

    @Override
    public void onTaskStart(DownloadTask task)
    {
        Set<String> keys = keyMapping.get("onTaskStart");
        //回调到Service中,
        if (keys != null)
        {
            if (keys.contains(task.getKey()))
            {
                service.handleStart(task);
            }
        }
        else
        {
            service.handleStart(task);
        }
    }

    @Override
    public void onTaskStop(DownloadTask task)
    {
        Set<String> keys = keyMapping.get("onTaskStop");
        //回调到Service中,
        if (keys != null)
        {
            if (keys.contains(task.getKey()))
            {
                service.handleStop(task);
            }
        }
        else
        {
            service.handleStop(task);
        }
    }

    @Override
    public void setListener(Object obj)
    {
        // The cast requires the registered object to be a DownloadService; any other type throws
        // ClassCastException.
        service = (DownloadService) obj;
    }
}
