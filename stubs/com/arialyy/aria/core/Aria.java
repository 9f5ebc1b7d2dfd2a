/*
 * Working replacement of the Aria downloader library (com.arialyy.aria), which is not served:
 * only the members the app calls. Aria.download(obj) gives the receiver for obj (a Context).
 */
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {

    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
