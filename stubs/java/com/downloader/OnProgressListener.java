/*
 * Replacement for PRDownloader (stubs/, see README), which no reachable registry serves: downloads
 * a URL into a folder through OkHttp off the main thread and reports on the main thread.
 */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
