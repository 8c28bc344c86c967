/*
 * Pairs an integer code with a list of DownloadInfo entries, each a flat set of fifteen string
 * fields with plain getters and setters. Nothing here checks the code, builds the list or converts
 * values, so every field, including times and ids, stays text until a caller parses it.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class DownloadInfoResult {
	
	private int code;
	
	/**
	 * May be null when never set; getData returns the stored list itself, so callers that add or
	 * remove items change this result.
	 */
	private List<DownloadInfo> data;

	public int getCode() {
		return code;
	}

	public List<DownloadInfo> getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(List<DownloadInfo> data) {
		this.data = data;
	}


	/**
	 * Static nested class, so it can be created without an enclosing DownloadInfoResult instance.
	 */
	public static class DownloadInfo {
		private String userid;
		private String appid;
		private String channel;
		private String status;
		/**
		 * Held as a string, so ordering create_time against update_time needs parsing first,
		 * because text order can differ from numeric order: as strings, "9" sorts after "10".
		 */
		private String create_time;
		private String platformid;
		private String download_url;
		/**
		 * Kept as text like refill_discount, so arithmetic on either needs a numeric parse, which
		 * fails on empty or non-numeric values.
		 */
		private String frist_discount;
		private String refill_discount;
		private String update_time;
		private String id;
		private String platformname;
		private String pfgamename;
		private String pfgameid;
		private String channelname;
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
		public String getDownload_url() {
			return download_url;
		}
		public String getFrist_discount() {
			return frist_discount;
		}
		public String getId() {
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
		public String getRefill_discount() {
			return refill_discount;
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
		public void setDownload_url(String download_url) {
			this.download_url = download_url;
		}
		public void setFrist_discount(String frist_discount) {
			this.frist_discount = frist_discount;
		}
		public void setId(String id) {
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
		public void setRefill_discount(String refill_discount) {
			this.refill_discount = refill_discount;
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

}
