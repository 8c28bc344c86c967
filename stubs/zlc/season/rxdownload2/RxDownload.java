// Stand-in for RxDownload2 (zlc.season.rxdownload2.RxDownload): downloads over HTTP with OkHttp 3 into a folder,
// keeps a record per URL in SQLite and sends status events. Written from this app's callers.
package zlc.season.rxdownload2;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadBean;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * The downloader. One shared instance ({@link #getInstance(Context)}). A download is either a direct one
 * ({@link #download(DownloadBean)}, runs on the subscribing thread and reports its progress) or a service
 * one ({@link #transformService(DownloadBean)}, queued on background threads, at most three at a time).
 * Both keep a record for their URL and send {@link DownloadEvent}s to {@link #receiveDownloadStatus(String)}.
 * A download writes to "name.download" in the save folder and renames it to "name" when complete; a pause
 * keeps that partial file and a later start resumes it with an HTTP Range request.
 */
public class RxDownload {
    private static final String TAG = "RxDownload";
    private static final String PART_SUFFIX = ".download";
    private static final long PROGRESS_INTERVAL_MS = 200;
    private static volatile RxDownload instance;

    private final Context context;
    private final RecordStore store;
    private final OkHttpClient client;
    private final ExecutorService executor;
    private final Object lock = new Object();
    private final Map<String, DownloadRecord> records = new HashMap<>();
    /** Waiting or running downloads by URL. */
    private final Map<String, Task> tasks = new HashMap<>();
    /** The latest task per URL, even a cancelled one that may still be stopping. */
    private final Map<String, Task> lastTasks = new HashMap<>();
    private final Map<String, Subject<DownloadEvent>> subjects = new HashMap<>();
    private volatile String savePath;

    private RxDownload(Context context) {
        this.context = context;
        store = new RecordStore(context);
        client = new OkHttpClient();
        executor = Executors.newFixedThreadPool(3, r -> {
            Thread t = new Thread(r, "rxdownload");
            t.setDaemon(true);
            return t;
        });
        for (DownloadRecord r : store.loadAll()) {
            // A download that was waiting or running when the process ended is paused now.
            if (r.getFlag() == DownloadEvent.WAITING || r.getFlag() == DownloadEvent.STARTED) {
                r.setFlag(DownloadEvent.PAUSED);
                store.save(r);
            }
            records.put(r.getUrl(), r);
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        savePath = (dir != null ? dir : new File(context.getFilesDir(), "download")).getAbsolutePath();
    }

    /** The shared instance. */
    public static synchronized RxDownload getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new RxDownload(app);
        }
        return instance;
    }

    /** The folder new downloads are saved in. */
    public RxDownload defaultSavePath(String path) {
        if (!TextUtils.isEmpty(path)) {
            savePath = path;
        }
        return this;
    }

    /**
     * Direct download: runs on the thread that subscribes, emits the progress and completes when the file
     * is there, or fails with the error. Disposing pauses it.
     */
    public Observable<DownloadStatus> download(final DownloadBean bean) {
        return Observable.create(emitter -> {
            final String url = bean.getUrl();
            if (TextUtils.isEmpty(url)) {
                emitter.tryOnError(new IllegalArgumentException("no download url"));
                return;
            }
            final Task task;
            synchronized (lock) {
                Task old = tasks.remove(url);
                if (old != null) {
                    old.cancel();
                }
                DownloadRecord record = prepare(bean);
                File file = new File(record.getSavePath(), record.getSaveName());
                if (record.getFlag() == DownloadEvent.COMPLETED && file.isFile()) {
                    DownloadStatus done = new DownloadStatus(file.length(), file.length());
                    emit(url, new DownloadEvent(DownloadEvent.COMPLETED, done, null));
                    emitter.onNext(done);
                    emitter.onComplete();
                    return;
                }
                task = newTask(record, emitter);
            }
            emitter.setCancellable(() -> pause(url, task));
            task.run();
            if (task.result == DownloadEvent.COMPLETED) {
                emitter.onComplete();
            } else if (task.result == DownloadEvent.FAILED) {
                emitter.tryOnError(task.error);
            } else {
                emitter.tryOnError(new InterruptedIOException("download of " + url + " stopped"));
            }
        });
    }

    /**
     * Service download: for every true (permission granted) from upstream, queues the download in the
     * background and emits once; false is dropped. A URL already waiting or running is not queued again,
     * and a completed one whose file is still there only repeats its completed event.
     */
    public <T> ObservableTransformer<T, Object> transformService(final DownloadBean bean) {
        return upstream -> upstream
                .filter(granted -> (Boolean) granted)
                .map(granted -> {
                    enqueue(bean);
                    return (Object) bean;
                });
    }

    /** Pauses the URL's download now: the call is cancelled, the partial file kept, the flag is 9993. */
    public Observable<Object> pauseServiceDownload(String url) {
        // Acts at the call, not on subscribe as in RxDownload2.
        synchronized (lock) {
            Task task = tasks.get(url);
            if (task != null) {
                pause(url, task);
            }
        }
        return Observable.empty();
    }

    /** Deletes the URL's record now (stopping its download) and, if asked, its files; sends 9999. */
    public Observable<Object> deleteServiceDownload(String url, boolean deleteFile) {
        // Acts at the call, not on subscribe as in RxDownload2.
        synchronized (lock) {
            Task task = tasks.remove(url);
            if (task != null) {
                task.cancel();
            }
            DownloadRecord record = records.remove(url);
            if (record != null) {
                store.delete(url);
                if (deleteFile) {
                    File file = new File(record.getSavePath(), record.getSaveName());
                    deleteQuietly(file);
                    deleteQuietly(new File(file.getPath() + PART_SUFFIX));
                }
                emit(url, new DownloadEvent(DownloadEvent.DELETED, null, null));
            }
        }
        return Observable.empty();
    }

    /** All records, newest first (copies; emitted on the subscribing thread). */
    public Observable<List<DownloadRecord>> getTotalDownloadRecords() {
        return Observable.fromCallable(() -> {
            List<DownloadRecord> list = new ArrayList<>();
            synchronized (lock) {
                for (DownloadRecord r : records.values()) {
                    list.add(r.copy());
                }
            }
            Collections.sort(list, (x, y) -> Long.compare(y.getDate(), x.getDate()));
            return list;
        });
    }

    /** The URL's downloaded file ({@code [0]}), or null while there is no complete file. */
    public File[] getRealFiles(String url) {
        DownloadRecord record;
        synchronized (lock) {
            record = records.get(url);
        }
        if (record == null) {
            return null;
        }
        File file = new File(record.getSavePath(), record.getSaveName());
        // Null while incomplete; RxDownload2 gives the file, its temp file and its last-modified
        // file for any record.
        return file.isFile() ? new File[]{file} : null;
    }

    /**
     * The URL's events on the main thread: first its current state (9990 when there is no record), then
     * every change.
     */
    public Observable<DownloadEvent> receiveDownloadStatus(final String url) {
        return Observable.<DownloadEvent>create(emitter -> {
            synchronized (lock) {
                emitter.onNext(currentEvent(url));
                emitter.setDisposable(subject(url).subscribe(emitter::onNext));
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    // ---- internals (all of the state below is guarded by lock) ----

    private void enqueue(DownloadBean bean) {
        String url = bean.getUrl();
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "no download url");
            return;
        }
        synchronized (lock) {
            if (tasks.containsKey(url)) {
                return;
            }
            DownloadRecord record = prepare(bean);
            File file = new File(record.getSavePath(), record.getSaveName());
            if (record.getFlag() == DownloadEvent.COMPLETED && file.isFile()) {
                emit(url, new DownloadEvent(DownloadEvent.COMPLETED,
                        new DownloadStatus(file.length(), file.length()), null));
                return;
            }
            Task task = newTask(record, null);
            executor.execute(task);
        }
    }

    /** The record for the bean's URL, made if there is none; a known URL keeps its file name and folder. */
    private DownloadRecord prepare(DownloadBean bean) {
        String url = bean.getUrl();
        DownloadRecord record = records.get(url);
        if (record == null) {
            String name = TextUtils.isEmpty(bean.getSaveName()) ? nameFromUrl(url) : safeName(bean.getSaveName());
            record = new DownloadRecord(url, name, savePath, System.currentTimeMillis(), bean.getExtra1(),
                    bean.getExtra2(), bean.getExtra3(), bean.getExtra4(), bean.getExtra5(),
                    DownloadEvent.NORMAL, 0, 0);
            records.put(url, record);
        } else {
            record.update(bean);
        }
        store.save(record);
        return record;
    }

    private Task newTask(DownloadRecord record, ObservableEmitter<DownloadStatus> direct) {
        String url = record.getUrl();
        Task task = new Task(url, new File(record.getSavePath(), record.getSaveName()), lastTasks.get(url), direct,
                new DownloadStatus(record.getDownloadSize(), record.getTotalSize()));
        tasks.put(url, task);
        lastTasks.put(url, task);
        setState(record, DownloadEvent.WAITING, task.status, null);
        return task;
    }

    private void pause(String url, Task task) {
        synchronized (lock) {
            if (tasks.get(url) != task) {
                return;
            }
            tasks.remove(url);
            task.cancel();
            DownloadRecord record = records.get(url);
            if (record != null) {
                setState(record, DownloadEvent.PAUSED, task.status, null);
            }
        }
    }

    /** Called by a task; false when the task is no longer the URL's current one (paused or deleted). */
    private boolean update(Task task, int flag, Throwable error, boolean last) {
        synchronized (lock) {
            if (tasks.get(task.url) != task) {
                return false;
            }
            if (last) {
                tasks.remove(task.url);
            }
            DownloadRecord record = records.get(task.url);
            if (record == null) {
                return false;
            }
            if (flag == DownloadEvent.STARTED && task.started && !last) {
                // a progress step: only memory and listeners, the table is written on state changes
                record.setSizes(task.status.getDownloadSize(), task.status.getTotalSize());
                emit(task.url, new DownloadEvent(flag, task.status, null));
            } else {
                task.started = true;
                setState(record, flag, task.status, error);
            }
            return true;
        }
    }

    private void setState(DownloadRecord record, int flag, DownloadStatus status, Throwable error) {
        record.setFlag(flag);
        record.setSizes(status.getDownloadSize(), status.getTotalSize());
        store.save(record);
        emit(record.getUrl(), new DownloadEvent(flag, status, error));
    }

    private DownloadEvent currentEvent(String url) {
        Task task = tasks.get(url);
        if (task != null) {
            return new DownloadEvent(task.started ? DownloadEvent.STARTED : DownloadEvent.WAITING, task.status, null);
        }
        DownloadRecord record = records.get(url);
        if (record == null) {
            return new DownloadEvent(DownloadEvent.NORMAL, null, null);
        }
        return new DownloadEvent(record.getFlag(),
                new DownloadStatus(record.getDownloadSize(), record.getTotalSize()), null);
    }

    private Subject<DownloadEvent> subject(String url) {
        Subject<DownloadEvent> subject = subjects.get(url);
        if (subject == null) {
            subject = PublishSubject.<DownloadEvent>create().toSerialized();
            subjects.put(url, subject);
        }
        return subject;
    }

    private void emit(String url, DownloadEvent event) {
        subject(url).onNext(event);
    }

    private static String nameFromUrl(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed != null) {
            List<String> segments = parsed.pathSegments();
            for (int i = segments.size() - 1; i >= 0; i--) {
                if (!segments.get(i).isEmpty()) {
                    return safeName(segments.get(i));
                }
            }
        }
        return "download_" + Integer.toHexString(url.hashCode());
    }

    private static String safeName(String name) {
        String safe = name.replace('/', '_').replace('\\', '_').replace('\0', '_');
        return safe.equals(".") || safe.equals("..") ? "download" : safe;
    }

    private static void deleteQuietly(File file) {
        if (file.exists() && !file.delete()) {
            Log.w(TAG, "cannot delete " + file);
        }
    }

    /** One download of one URL. */
    private final class Task implements Runnable {
        final String url;
        final File file;
        final File part;
        final Task previous;
        final ObservableEmitter<DownloadStatus> direct;
        final CountDownLatch done = new CountDownLatch(1);
        volatile boolean cancelled;
        volatile boolean started;
        volatile Call call;
        volatile DownloadStatus status;
        volatile int result;
        volatile Throwable error;
        private long lastProgressTime;
        private long lastPercent = -1;

        Task(String url, File file, Task previous, ObservableEmitter<DownloadStatus> direct, DownloadStatus status) {
            this.url = url;
            this.file = file;
            this.part = new File(file.getPath() + PART_SUFFIX);
            this.previous = previous;
            this.direct = direct;
            this.status = status;
        }

        void cancel() {
            cancelled = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public void run() {
            try {
                if (previous != null) {
                    // let an earlier, cancelled download of this URL stop writing the partial file first
                    previous.done.await(10, TimeUnit.SECONDS);
                }
                if (cancelled || !update(this, DownloadEvent.STARTED, null, false)) {
                    return;
                }
                download();
                status = new DownloadStatus(file.length(), file.length());
                if (direct != null) {
                    direct.onNext(status);
                }
                result = DownloadEvent.COMPLETED;
                update(this, DownloadEvent.COMPLETED, null, true);
            } catch (Throwable e) {
                if (!cancelled) {
                    Log.w(TAG, "download of " + url + " failed", e);
                    error = e;
                    result = DownloadEvent.FAILED;
                    update(this, DownloadEvent.FAILED, e, true);
                }
            } finally {
                done.countDown();
            }
        }

        private void download() throws IOException {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            for (int attempt = 0; ; attempt++) {
                long offset = part.isFile() ? part.length() : 0;
                Request.Builder request = new Request.Builder().url(url);
                if (offset > 0) {
                    request.header("Range", "bytes=" + offset + "-");
                }
                Call c = client.newCall(request.build());
                call = c;
                if (cancelled) {
                    c.cancel();
                }
                try (Response response = c.execute()) {
                    if (response.code() == 416 && offset > 0 && attempt == 0) {
                        // the partial file does not fit the server's file: start over
                        deleteQuietly(part);
                        continue;
                    }
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    ResponseBody body = response.body();
                    boolean append = offset > 0 && response.code() == 206;
                    if (!append) {
                        offset = 0;
                    }
                    long length = body.contentLength();
                    copy(body.byteStream(), offset, length < 0 ? -1 : offset + length, append);
                }
                break;
            }
            if (file.exists() && !file.delete()) {
                throw new IOException("cannot replace " + file);
            }
            if (!part.renameTo(file)) {
                throw new IOException("cannot move " + part + " to " + file);
            }
        }

        private void copy(InputStream in, long offset, long total, boolean append) throws IOException {
            long count = offset;
            progress(count, total, true);
            try (InputStream input = in; OutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    if (cancelled) {
                        throw new InterruptedIOException("cancelled");
                    }
                    out.write(buffer, 0, n);
                    count += n;
                    progress(count, total, false);
                }
            }
            if (total >= 0 && count < total) {
                throw new IOException("connection closed after " + count + " of " + total + " bytes");
            }
        }

        private void progress(long count, long total, boolean force) {
            status = new DownloadStatus(count, total);
            long now = System.currentTimeMillis();
            long percent = status.getPercentNumber();
            if (!force && (now - lastProgressTime < PROGRESS_INTERVAL_MS || (total > 0 && percent == lastPercent))) {
                return;
            }
            lastProgressTime = now;
            lastPercent = percent;
            if (update(this, DownloadEvent.STARTED, null, false) && direct != null) {
                direct.onNext(status);
            }
        }
    }
}
