// Stand-in for RxDownload2 (zlc.season.rxdownload2): what to download. Written from this app's callers.
package zlc.season.rxdownload2.entity;

/**
 * One download request: the URL, the file name to save it under and five free "extra" strings that
 * are stored with the record (this app puts a flag, platform name, game name, icon URL and game id there).
 */
public class DownloadBean {
    private String url;
    private String saveName;
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;

    public DownloadBean() {
    }

    /** The URL. */
    public String getUrl() {
        return url;
    }

    /** Sets the URL. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** Sets the file name; empty means the URL's last path segment. */
    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public void setExtra1(String extra1) {
        this.extra1 = extra1;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public void setExtra3(String extra3) {
        this.extra3 = extra3;
    }

    public void setExtra4(String extra4) {
        this.extra4 = extra4;
    }

    public void setExtra5(String extra5) {
        this.extra5 = extra5;
    }

    public String getSaveName() {
        return saveName;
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
}
