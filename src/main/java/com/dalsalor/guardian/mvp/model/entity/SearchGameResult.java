/*
 * Pairs an integer code with a flat list of GameInfo entries, each seven string fields. Unlike the
 * paged results, it carries no paging numbers. Fields are stored and returned as given, with no
 * checks or copies.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class SearchGameResult {
	
	private int code;
	/**
	 * May be null if never set, so callers should check before iterating; the returned list is
	 * this object's own.
	 */
	private List<GameInfo> data;
	public int getCode() {
		return code;
	}
	public List<GameInfo> getData() {
		return data;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setData(List<GameInfo> data) {
		this.data = data;
	}
	
	
	/**
	 * Static nested, so instances need no enclosing SearchGameResult; all values stay strings, so
	 * file_size and frist_discount need parsing before arithmetic.
	 */
	public static class GameInfo {
		private String gameid;
		private String gamename;
		private String platformid;
		private String file_size;
		private String frist_discount;
		private String version;
		private String gameicon;

		public String getFile_size() {
			return file_size;
		}

		public String getFrist_discount() {
			return frist_discount;
		}

		public String getGameid() {
			return gameid;
		}

		public String getGamename() {
			return gamename;
		}

		public String getGameicon() {
			return gameicon;
		}

		public String getPlatformid() {
			return platformid;
		}

		public String getVersion() {
			return version;
		}

		public void setFile_size(String file_size) {
			this.file_size = file_size;
		}

		public void setFrist_discount(String frist_discount) {
			this.frist_discount = frist_discount;
		}

		public void setGameid(String gameid) {
			this.gameid = gameid;
		}

		public void setGamename(String gamename) {
			this.gamename = gamename;
		}

		public void setGameicon(String gameicon) {
			this.gameicon = gameicon;
		}

		public void setPlatformid(String platformid) {
			this.platformid = platformid;
		}

		public void setVersion(String version) {
			this.version = version;
		}
	}
}
