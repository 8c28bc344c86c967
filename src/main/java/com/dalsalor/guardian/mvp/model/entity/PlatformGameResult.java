/*
 * Wraps an integer code and a PlatformData page made of paging numbers and a list of GameMessage
 * entries. Every member is a plain stored value with a getter and setter. Nothing parses, checks
 * or copies, so null lists and empty strings pass through unchanged.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class PlatformGameResult {

	private int code;
	private PlatformData data;

	public int getCode() {
		return code;
	}

	public PlatformData getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(PlatformData data) {
		this.data = data;
	}

	public static class PlatformData {
		/**
		 * Text, while last_page, per_page and total are ints, so page arithmetic needs
		 * current_page parsed first. "1" becomes 1, but an empty or non-numeric string makes
		 * Integer.parseInt throw NumberFormatException.
		 */
		private String current_page;
		private int last_page;
		private int per_page;
		private int total;
		private List<GameMessage> data;

		public String getCurrent_page() {
			return current_page;
		}

		public int getLast_page() {
			return last_page;
		}

		public int getPer_page() {
			return per_page;
		}

		public int getTotal() {
			return total;
		}

		public List<GameMessage> getData() {
			return data;
		}

		public void setCurrent_page(String current_page) {
			this.current_page = current_page;
		}

		public void setLast_page(int last_page) {
			this.last_page = last_page;
		}

		public void setPer_page(int per_page) {
			this.per_page = per_page;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public void setData(List<GameMessage> data) {
			this.data = data;
		}

		public static class GameMessage {
			private String gameid;
			private String gamename;
			private String gameicon;
			/**
			 * Kept as a string, so any size comparison or sum needs a parse, and this class does
			 * not fix what units it carries.
			 */
			private String file_size;
			private String frist_discount;
			/**
			 * Version is text too: compared as strings, "1.10" sorts before "1.9", so ordering
			 * versions needs parsing.
			 */
			private String version;

			public String getFile_size() {
				return file_size;
			}

			public String getFrist_discount() {
				return frist_discount;
			}

			public String getGameicon() {
				return gameicon;
			}

			public String getGameid() {
				return gameid;
			}

			public String getGamename() {
				return gamename;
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

			public void setGameicon(String gameicon) {
				this.gameicon = gameicon;
			}

			public void setGameid(String gameid) {
				this.gameid = gameid;
			}

			public void setGamename(String gamename) {
				this.gamename = gamename;
			}

			public void setVersion(String version) {
				this.version = version;
			}
		}
	}
}
