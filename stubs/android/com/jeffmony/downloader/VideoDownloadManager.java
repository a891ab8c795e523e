// Stand-in for VideoDownloader's VideoDownloadManager (the project's fork): a small working HTTP downloader with a task list kept across restarts.
package com.jeffmony.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jeffmony.downloader.listener.DownloadListener;
import com.jeffmony.downloader.listener.IDownloadInfosCallback;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.jeffmony.downloader.model.VideoTaskState;
import com.jeffmony.downloader.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each task's URL is fetched to one file in the cache root, continuing with a Range request after a
 * pause; the task list is kept in tasks.json there. Every state change and progress report reaches
 * the global listener on the main thread. Media is fetched as one file: HLS playlists are not
 * followed.
 */
public class VideoDownloadManager {
    private static final String TAG = "VideoDownloadManager";
    private static final String TASKS_FILE = "tasks.json";
    /** At most this often a running task reports progress and speed. */
    private static final long PROGRESS_INTERVAL_MS = 300;
    private static final int CONCURRENT_COUNT = 3;

    private static VideoDownloadManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(CONCURRENT_COUNT);
    private final List<VideoTaskItem> tasks = new ArrayList<>();
    /** The run each running task belongs to; a paused or deleted task has none, so its worker stops. */
    private final Map<VideoTaskItem, Object> runs = new ConcurrentHashMap<>();
    private File cacheRoot;
    private DownloadListener globalListener;

    public static synchronized VideoDownloadManager getInstance() {
        if (instance == null) {
            instance = new VideoDownloadManager();
        }
        return instance;
    }

    public static class Build {
        private final Context context;

        public Build(Context context) {
            this.context = context;
        }

        /** Downloads and the task list go to the app's files directory, under VideoDownloader. */
        public VideoDownloadConfig buildConfig() {
            return new VideoDownloadConfig(new File(context.getFilesDir(), "VideoDownloader"));
        }
    }

    /** Sets where files and the task list live and reads back the tasks kept there; a task cut off by the last exit comes back paused. */
    public synchronized void initConfig(VideoDownloadConfig config) {
        cacheRoot = config.getCacheRoot();
        cacheRoot.mkdirs();
        tasks.clear();
        File file = new File(cacheRoot, TASKS_FILE);
        if (!file.exists()) {
            return;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                VideoTaskItem item = new VideoTaskItem(json.getString("url"), json.optString("coverUrl", null),
                        json.optString("title", null), json.optString("groupName", null), json.optString("id", null));
                item.setFilePath(json.getString("filePath"));
                item.setDownloadSize(json.optLong("downloadSize"));
                item.setTotalSize(json.optLong("totalSize"));
                item.setTaskState(json.getInt("state"));
                if (item.isRunningTask()) {
                    item.setTaskState(VideoTaskState.PAUSE);
                }
                tasks.add(item);
            }
        } catch (IOException | JSONException e) {
            LogUtils.e(TAG, "task list unreadable: " + e.getMessage());
        }
    }

    public void setGlobalDownloadListener(DownloadListener listener) {
        globalListener = listener;
    }

    /** Adds the task and starts it; a task already listed for the URL is resumed instead, if it was interrupted. */
    public void startDownload(VideoTaskItem item) {
        VideoTaskItem task = find(item.getUrl());
        if (task == null) {
            task = item;
            task.setFilePath(new File(cacheRoot, fileName(item.getUrl())).getAbsolutePath());
            synchronized (this) {
                tasks.add(task);
            }
        } else if (!task.isInterruptTask()) {
            return;
        }
        run(task);
    }

    public void resumeDownload(String url) {
        VideoTaskItem task = find(url);
        if (task != null && task.isInterruptTask()) {
            run(task);
        }
    }

    public void pauseDownloadTask(String url) {
        VideoTaskItem task = find(url);
        if (task == null || !task.isRunningTask()) {
            return;
        }
        runs.remove(task);
        onMain(() -> {
            task.setTaskState(VideoTaskState.PAUSE);
            save();
            if (globalListener != null) {
                globalListener.onDownloadPause(task);
            }
        });
    }

    /** Stops and forgets the task, and with deleteSourceFile also removes its file. */
    public void deleteVideoTask(VideoTaskItem item, boolean deleteSourceFile) {
        runs.remove(item);
        synchronized (this) {
            tasks.remove(item);
        }
        if (deleteSourceFile && item.getFilePath() != null) {
            new File(item.getFilePath()).delete();
        }
        onMain(() -> {
            item.setTaskState(VideoTaskState.DEFAULT);
            save();
            if (globalListener != null) {
                globalListener.onDownloadDefault(item);
            }
        });
    }

    public void fetchDownloadItems(IDownloadInfosCallback callback) {
        onMain(() -> callback.onDownloadInfos(getVideoTaskItemList()));
    }

    public synchronized List<VideoTaskItem> getVideoTaskItemList() {
        return new ArrayList<>(tasks);
    }

    public synchronized List<VideoTaskItem> getVideoCompleteList() {
        List<VideoTaskItem> complete = new ArrayList<>();
        for (VideoTaskItem task : tasks) {
            if (task.getTaskState() == VideoTaskState.SUCCESS) {
                complete.add(task);
            }
        }
        return complete;
    }

    private synchronized VideoTaskItem find(String url) {
        for (VideoTaskItem task : tasks) {
            if (task.getUrl().equals(url)) {
                return task;
            }
        }
        return null;
    }

    /** Queues the task: pending, then prepared, then its worker fetches the file. */
    private void run(VideoTaskItem task) {
        Object run = new Object();
        runs.put(task, run);
        task.setTaskState(VideoTaskState.PENDING);
        onMain(() -> {
            if (!moveTo(task, run, VideoTaskState.PENDING) || !moveTo(task, run, VideoTaskState.PREPARE)) {
                return;
            }
            executor.execute(() -> fetch(task, run));
        });
    }

    /** The worker: fetches the URL into the task's file, from where an earlier run stopped. */
    private void fetch(VideoTaskItem task, Object run) {
        File file = new File(task.getFilePath());
        HttpURLConnection connection = null;
        try {
            long done = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code == 416 && done > 0) {
                // Nothing left past what is on disk: the file was already whole.
                task.setDownloadSize(done);
                task.setTotalSize(done);
                post(task, run, VideoTaskState.SUCCESS);
                return;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            task.setTotalSize(length >= 0 ? done + length : 0);
            task.setDownloadSize(done);
            post(task, run, VideoTaskState.START);
            if (runs.get(task) != run) {
                // Paused or deleted while connecting: a deleted task's file must not come back.
                return;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[64 * 1024];
                long lastTime = System.currentTimeMillis();
                long lastDone = done;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (runs.get(task) != run) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    task.setDownloadSize(done);
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                        task.setSpeed((done - lastDone) * 1000 / (now - lastTime));
                        lastTime = now;
                        lastDone = done;
                        post(task, run, VideoTaskState.DOWNLOADING);
                    }
                }
            }
            if (task.getTotalSize() <= 0) {
                task.setTotalSize(done);
            }
            post(task, run, VideoTaskState.SUCCESS);
        } catch (IOException e) {
            LogUtils.w(TAG, "download failed: " + task.getUrl() + ": " + e.getMessage());
            post(task, run, VideoTaskState.ERROR);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post(VideoTaskItem task, Object run, int state) {
        mainHandler.post(() -> moveTo(task, run, state));
    }

    /**
     * On the main thread: puts the task in the state and tells the listener, unless the run was
     * paused or deleted meanwhile. Returns whether it did.
     */
    private boolean moveTo(VideoTaskItem task, Object run, int state) {
        if (runs.get(task) != run) {
            return false;
        }
        boolean changed = task.getTaskState() != state;
        task.setTaskState(state);
        if (state == VideoTaskState.SUCCESS || state == VideoTaskState.ERROR) {
            runs.remove(task);
        }
        if (changed || state == VideoTaskState.PENDING) {
            save();
        }
        DownloadListener listener = globalListener;
        if (listener == null) {
            return true;
        }
        switch (state) {
            case VideoTaskState.PENDING:
                listener.onDownloadPending(task);
                break;
            case VideoTaskState.PREPARE:
                listener.onDownloadPrepare(task);
                break;
            case VideoTaskState.START:
                listener.onDownloadStart(task);
                break;
            case VideoTaskState.DOWNLOADING:
                listener.onDownloadProgress(task);
                listener.onDownloadSpeed(task);
                break;
            case VideoTaskState.SUCCESS:
                listener.onDownloadSuccess(task);
                break;
            default:
                listener.onDownloadError(task);
                break;
        }
        return true;
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /** Writes the task list to tasks.json in the cache root. */
    private synchronized void save() {
        JSONArray array = new JSONArray();
        try {
            for (VideoTaskItem task : tasks) {
                JSONObject json = new JSONObject();
                json.put("url", task.getUrl());
                json.put("coverUrl", task.getCoverUrl());
                json.put("title", task.getTitle());
                json.put("groupName", task.getGroupName());
                json.put("id", task.getId());
                json.put("filePath", task.getFilePath());
                json.put("downloadSize", task.getDownloadSize());
                json.put("totalSize", task.getTotalSize());
                json.put("state", task.getTaskState());
                array.put(json);
            }
            Files.write(new File(cacheRoot, TASKS_FILE).toPath(), array.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            LogUtils.e(TAG, "task list not saved: " + e.getMessage());
        }
    }

    /** The MD5 of the URL, with the URL's file extension when it has a short one. */
    private static String fileName(String url) {
        String path = url.replaceAll("[?#].*$", "");
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') && path.length() - dot <= 6 ? path.substring(dot) : ".mp4";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)) + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
