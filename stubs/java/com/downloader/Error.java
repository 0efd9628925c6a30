/*
 * Replacement for PRDownloader (stubs/, see README), which no reachable registry serves: downloads
 * a URL into a folder through OkHttp off the main thread and reports on the main thread.
 */
package com.downloader;

public class Error {
    private final boolean isServerError;
    private final boolean isConnectionError;
    private final String message;

    Error(boolean isServerError, boolean isConnectionError, String message) {
        this.isServerError = isServerError;
        this.isConnectionError = isConnectionError;
        this.message = message;
    }
}
