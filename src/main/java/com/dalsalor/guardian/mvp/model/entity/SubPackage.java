/*
 * Holds one package record in sixteen mutable fields, set all at once by the full constructor or
 * one by one through setters after the empty one. Fourteen fields are strings; id is a nullable
 * Long and download_time a primitive long, the only two numeric fields. No accessor validates or
 * copies anything.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class SubPackage {

	/**
	 * Boxed Long, so it may be null; getId returns that null, and assigning it to a primitive long
	 * throws NullPointerException on unboxing.
	 */
	private Long id;
	/**
	 * A String here, whereas DownloadGame keeps gameId as an int, so matching the two needs a
	 * conversion such as String.valueOf.
	 */
	private String gameId;
	private String userid;
	private String appid;
	private String channel;
	private String channelname;
	private String platformid;
	private String status;
	private String create_time;
	private String update_time;
	private String platformname;
	private String pfgameid;
	private String pfgamename;
	private String download_url;
	/**
	 * Primitive long that reads 0 after the empty constructor, so an unset value cannot be told
	 * apart from an explicit zero; this class fixes no unit for it.
	 */
	private long download_time;
	private String icon;

	public SubPackage() {
	}

	/**
	 * Arguments must follow the field order exactly. Fourteen of the sixteen parameters are
	 * Strings, so swapping two of them, such as channel and channelname, still compiles and stores
	 * the wrong values.
	 */
	public SubPackage(Long id, String gameId, String userid, String appid,
	        String channel, String channelname, String platformid,
	        String status, String create_time, String update_time,
	        String platformname, String pfgameid, String pfgamename,
	        String download_url, long download_time, String icon) {
	    this.id = id;
	    this.gameId = gameId;
	    this.userid = userid;
	    this.appid = appid;
	    this.channel = channel;
	    this.channelname = channelname;
	    this.platformid = platformid;
	    this.status = status;
	    this.create_time = create_time;
	    this.update_time = update_time;
	    this.platformname = platformname;
	    this.pfgameid = pfgameid;
	    this.pfgamename = pfgamename;
	    this.download_url = download_url;
	    this.download_time = download_time;
	    this.icon = icon;
	}

	public String getAppid() {
		return appid;
	}

	public String getChannel() {
		return channel;
	}

	public String getChannelname() {
		return channelname;
	}

	public String getCreate_time() {
		return create_time;
	}
	
	public long getDownload_time() {
		return download_time;
	}

	public String getDownload_url() {
		return download_url;
	}

	public String getGameId() {
		return gameId;
	}

	public String getIcon() {
		return icon;
	}

	public Long getId() {
		return id;
	}

	public String getPfgameid() {
		return pfgameid;
	}

	public String getPfgamename() {
		return pfgamename;
	}

	public String getPlatformid() {
		return platformid;
	}

	public String getPlatformname() {
		return platformname;
	}

	public String getStatus() {
		return status;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getUserid() {
		return userid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setChannelname(String channelname) {
		this.channelname = channelname;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDownload_time(long download_time) {
		this.download_time = download_time;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPfgameid(String pfgameid) {
		this.pfgameid = pfgameid;
	}

	public void setPfgamename(String pfgamename) {
		this.pfgamename = pfgamename;
	}

	public void setPlatformid(String platformid) {
		this.platformid = platformid;
	}

	public void setPlatformname(String platformname) {
		this.platformname = platformname;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
