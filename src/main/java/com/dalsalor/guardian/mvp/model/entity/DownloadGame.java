/*
 * Holds one game download entry in nine mutable fields. They are filled either all at once by the
 * full constructor or one by one through setters after the empty constructor. Getters hand back
 * the stored values themselves, and no setter checks its argument, so nulls and any number are
 * kept as given.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.Date;

public class DownloadGame {

	/**
	 * Boxed Long, so it may be null, unlike gameId, which reads 0 until set.
	 */
	private Long downloadId;
	private int gameId;
	private String imageUrl;
	private String gameName;
	private String channel;
	/**
	 * No range is enforced here; any float, including negatives or values above 100, is stored
	 * unchanged.
	 */
	private float percent;
	/**
	 * The same mutable Date object is stored and returned, so changing it through one reference
	 * changes it for every holder.
	 */
	private Date date;
	private String packageSize;
	private String downloadUrl;

	public DownloadGame() {
	}

	public DownloadGame(Long downloadId, int gameId, String imageUrl,
	        String gameName, String channel, float percent, Date date,
	        String packageSize, String downloadUrl) {
	    this.downloadId = downloadId;
	    this.gameId = gameId;
	    this.imageUrl = imageUrl;
	    this.gameName = gameName;
	    this.channel = channel;
	    this.percent = percent;
	    this.date = date;
	    this.packageSize = packageSize;
	    this.downloadUrl = downloadUrl;
	}

	public String getChannel() {
	    return channel;
	}

	public Date getDate() {
	    return date;
	}

	public Long getDownloadId() {
	    return downloadId;
	}

	public String getDownloadUrl() {
	    return downloadUrl;
	}

	public int getGameId() {
	    return gameId;
	}

	public String getGameName() {
	    return gameName;
	}

	public String getImageUrl() {
	    return imageUrl;
	}

	public String getPackageSize() {
	    return packageSize;
	}

	public float getPercent() {
	    return percent;
	}

	public void setChannel(String channel) {
	    this.channel = channel;
	}

	public void setDate(Date date) {
	    this.date = date;
	}

	public void setDownloadId(Long downloadId) {
	    this.downloadId = downloadId;
	}

	public void setDownloadUrl(String downloadUrl) {
	    this.downloadUrl = downloadUrl;
	}

	public void setGameId(int gameId) {
	    this.gameId = gameId;
	}

	public void setGameName(String gameName) {
	    this.gameName = gameName;
	}

	public void setImageUrl(String imageUrl) {
	    this.imageUrl = imageUrl;
	}

	public void setPackageSize(String packageSize) {
	    this.packageSize = packageSize;
	}

	public void setPercent(float percent) {
	    this.percent = percent;
	}

}
