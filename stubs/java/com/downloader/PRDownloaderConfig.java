/*
 * Replacement for PRDownloader (stubs/, see README), which no reachable registry serves: downloads
 * a URL into a folder through OkHttp off the main thread and reports on the main thread.
 */
package com.downloader;

public class PRDownloaderConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        /** This replacement keeps no download state on disk, so the choice goes unused. */
        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig();
        }
    }
}
