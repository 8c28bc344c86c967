// Stand-in for RxDownload2 (zlc.season.rxdownload2.function): small helpers. Written from this app's callers.
package zlc.season.rxdownload2.function;

import android.util.Log;

import io.reactivex.disposables.Disposable;

public final class Utils {
    private Utils() {
    }

    /** Disposes the subscription if there is one and it is still live. */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** Writes a debug log line. */
    public static void log(String message) {
        Log.d("RxDownload", message);
    }
}
