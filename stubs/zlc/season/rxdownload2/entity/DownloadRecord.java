// Stand-in for RxDownload2 (zlc.season.rxdownload2): a stored download record. Written from this app's callers.
package zlc.season.rxdownload2.entity;

/** What the downloader remembers about one URL, kept across restarts. */
public class DownloadRecord {
    private final String url;
    private final String saveName;
    private final String savePath;
    private final long date;
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;
    private int flag;
    private long downloadSize;
    private long totalSize;

    public DownloadRecord(String url, String saveName, String savePath, long date, String extra1, String extra2,
                          String extra3, String extra4, String extra5, int flag, long downloadSize, long totalSize) {
        this.url = url;
        this.saveName = saveName;
        this.savePath = savePath;
        this.date = date;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
        this.flag = flag;
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public DownloadRecord copy() {
        return new DownloadRecord(url, saveName, savePath, date, extra1, extra2, extra3, extra4, extra5, flag,
                downloadSize, totalSize);
    }

    /** The URL. */
    public String getUrl() {
        return url;
    }

    /** The file name. */
    public String getSaveName() {
        return saveName;
    }

    /** When the download was first added, in milliseconds. */
    public long getDate() {
        return date;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    public String getExtra4() {
        return extra4;
    }

    public String getExtra5() {
        return extra5;
    }

    public String getSavePath() {
        return savePath;
    }

    public int getFlag() {
        return flag;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setSizes(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    /** Takes the extras of a new request for the same URL; the name, folder and date stay. */
    public void update(DownloadBean bean) {
        this.extra1 = bean.getExtra1();
        this.extra2 = bean.getExtra2();
        this.extra3 = bean.getExtra3();
        this.extra4 = bean.getExtra4();
        this.extra5 = bean.getExtra5();
    }
}
