// Stand-in for RxDownload2 (zlc.season.rxdownload2): a state change of one download. Written from this app's callers.
package zlc.season.rxdownload2.entity;

/**
 * A download's state flag with its progress and, for a failure, the error. Flags: 9990 normal (no
 * download), 9991 waiting, 9992 started (also every progress step), 9993 paused, 9995 completed,
 * 9996 failed, 9999 deleted. The app itself sets 9997 and 9998 on events it builds.
 */
public class DownloadEvent {
    public static final int NORMAL = 9990;
    public static final int WAITING = 9991;
    public static final int STARTED = 9992;
    public static final int PAUSED = 9993;
    public static final int COMPLETED = 9995;
    public static final int FAILED = 9996;
    public static final int DELETED = 9999;

    private int flag = NORMAL;
    private DownloadStatus status = new DownloadStatus();
    private Throwable error;

    public DownloadEvent() {
    }

    public DownloadEvent(int flag, DownloadStatus status, Throwable error) {
        this.flag = flag;
        this.status = status == null ? new DownloadStatus() : status;
        this.error = error;
    }

    /** The state flag. */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /** The progress, never null. */
    public DownloadStatus getDownloadStatus() {
        return status;
    }

    /** The error of a failed download, else null. */
    public Throwable getError() {
        return error;
    }
}
