/*
 * Replacement for PRDownloader (stubs/, see README), which no reachable registry serves: downloads
 * a URL into a folder through OkHttp off the main thread and reports on the main thread.
 */
package com.downloader;

import android.content.Context;

public class PRDownloader {
    public static void initialize(Context context, PRDownloaderConfig config) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }

    public static class DownloadRequestBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        DownloadRequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }
}
