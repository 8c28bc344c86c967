// Stand-in for RxDownload2 (zlc.season.rxdownload2): progress of one download. Written from this app's callers.
package zlc.season.rxdownload2.entity;

import java.util.Locale;

/** Bytes downloaded so far and the total size (-1 or 0 while unknown). Immutable. */
public class DownloadStatus {
    private final long downloadSize;
    private final long totalSize;

    public DownloadStatus() {
        this(0, 0);
    }

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** Bytes downloaded so far. */
    public long getDownloadSize() {
        return downloadSize;
    }

    /** The total size formatted for display, e.g. "12.34 MB" ("0 B" while unknown). */
    public String getFormatTotalSize() {
        return formatSize(totalSize);
    }

    /** Percent done, 0-100 (0 while the total is unknown). */
    public long getPercentNumber() {
        if (totalSize <= 0) {
            return 0;
        }
        return Math.min(100, downloadSize * 100 / totalSize);
    }

    public long getTotalSize() {
        return totalSize;
    }

    static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0 B";
        }
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
