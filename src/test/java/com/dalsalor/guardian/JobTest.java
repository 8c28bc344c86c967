package com.dalsalor.guardian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.app.utils.FragmentCache;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.simple.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadRecord;

/**
 * Base of the job tests: the app runs as it is joined (its Application, components and screens), its base URL
 * pointed at the stand-in server on this machine.
 */
public abstract class JobTest {

    /**
     * Static, so one server serves every test class in the JVM; its state, such as users and sent
     * codes, carries over between classes.
     */
    protected static BackendServer server;
    /** Errors RxJava would hand to the thread's uncaught-exception handler, which ends the app on Android. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Only the first class to run starts the server; every later class reuses that instance.
        if (server == null) {
            server = BackendServer.start();
        }
        // The property is set for every class, not only the first, because it is what points the
        // app's base URL at this server.
        System.setProperty("guardian.baseUrl", server.baseUrl());
    }

    /**
     * The tab fragments are cached app-wide: each test's MainActivity makes its own. Screens of earlier tests are
     * never destroyed, so their event subscriptions are dropped too.
     */
    @Before
    public void freshTabs() throws ReflectiveOperationException {
        FragmentCache.getInstance().clearCache();
        // This reads EventBus's private field by name and casts it to a List. If the library
        // renames or retypes that field, every test fails here.
        Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((List<?>) subscribers.get(EventBus.getDefault())).clear();
    }

    /**
     * One external storage for the whole run (AppConstants.downloadDir and FileProvider's roots are set once), writable
     * as downloads ask; the channel as MainActivity sets it, for screens started alone.
     */
    @Before
    public void storageAndChannel() {
        // The storage root is two levels above downloadDir, so /r/a/b gives /r. It is derived from
        // downloadDir so that it matches the path already fixed for the run.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppConstants.downloadDir).getParentFile().getParentFile().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppConstants.defaultVersion = 1;
    }

    @Before
    public void recordCrashes() {
        // The handler is replaced for each test and reset in settle(). RxJava errors are then
        // collected instead of reaching the uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    /** Lets pending main-thread work finish, e.g. ButterKnife re-enabling clicks after a debounced tap; nothing crashed. */
    @After
    public void settle() {
        // Idle first, so that errors raised by work still queued are caught by the check below.
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.reset();
        // Comparing against the list's text puts the recorded errors themselves in the failure
        // message.
        assertEquals("[]", crashes.toString());
    }

    /** A repository whose server cannot be reached, as on a device that is offline. */
    public static IRepositoryManager offline() {
        // Every request through this repository fails on connect, so the offline branch of a
        // screen runs.
        return new RepositoryManager(new Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build());
    }

    /** Taps the view with the main looper idle before and after: the click listeners take one click per turn. */
    public static void tap(Activity activity, int id) {
        // A condition that is always true idles the looper once and returns at once, without
        // sleeping.
        waitFor(() -> true);
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** The next activity the app started, checked to be that screen. */
    public static Intent started(Class<? extends Activity> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent is compared as null, so the failure names the expected screen instead
        // of throwing a NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The APK install intent: through the app's FileProvider. */
    public static void assertInstall(Intent install) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dalsalor.guardian.fileProvider", install.getData().getAuthority());
    }

    /** Runs the main looper for that long, so that answers still on their way arrive. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The strict > means the looper keeps turning until the time has fully passed.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Whether the downloader's record of the URL is complete (its file may be left from an earlier test). */
    public static boolean completed(String url) {
        // blockingFirst() holds the test thread until the downloader emits its records. The first
        // record with this URL decides the answer.
        for (DownloadRecord record : GuardianApplication.getDownloader().getTotalDownloadRecords().blockingFirst()) {
            if (record.getUrl().equals(url)) {
                return record.getFlag() == DownloadEvent.COMPLETED;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds: background requests post their results to it. */
    public static void waitFor(BooleanSupplier condition) {
        // There is a 30 s cap. The condition is checked before the deadline, so a condition that
        // holds on the last turn still passes.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The sleep lets background threads run and post to the main looper between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
