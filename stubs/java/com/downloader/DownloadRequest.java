/*
 * Replacement for PRDownloader (stubs/, see README), which no reachable registry serves: downloads
 * a URL into a folder through OkHttp off the main thread and reports on the main thread.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    private OnCancelListener onCancelListener;
    private Call call;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Nothing pauses a download here, so this listener is never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        int id = IDS.incrementAndGet();
        RUNNING.put(id, this);
        // Each start builds a fresh GET with no Range header, so unlike PRDownloader this
        // replacement never resumes a partial file and always downloads from the first byte.
        call = CLIENT.newCall(new Request.Builder().url(url).build());
        if (onStartOrResumeListener != null) {
            main.post(onStartOrResumeListener::onStartOrResume);
        }
        new Thread(() -> {
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    post(id, () -> listener.onError(new Error(true, false, response.code() + " " + response.message())));
                    return;
                }
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                // Bytes go straight into the target file, whereas PRDownloader writes to a
                // temporary file and renames it only once the download completes.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (onProgressListener != null) {
                            Progress progress = new Progress(done, total);
                            main.post(() -> onProgressListener.onProgress(progress));
                        }
                    }
                }
                post(id, listener::onDownloadComplete);
            } catch (IOException e) {
                if (!call.isCanceled()) {
                    post(id, () -> listener.onError(new Error(false, true, e.getMessage())));
                }
            }
        }, "PRDownloader-" + id).start();
        return id;
    }

    private void post(int id, Runnable report) {
        RUNNING.remove(id);
        main.post(report);
    }

    static void cancel(int id) {
        DownloadRequest request = RUNNING.remove(id);
        if (request != null) {
            request.call.cancel();
            request.file.delete();
            if (request.onCancelListener != null) {
                request.main.post(request.onCancelListener::onCancel);
            }
        }
    }
}
