/*
 * Wraps an integer code and one page of games: Data carries paging numbers plus a list of Game
 * entries, each seven string fields. All three levels are plain holders whose getters return
 * stored references and whose setters accept anything, null included.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class HomeDataResult {

	private int code;
	private Data data;

	public int getCode() {
		return code;
	}

	public Data getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		/**
		 * Unlike last_page, per_page and total, this is a String, so comparing it with last_page
		 * needs a parse first; for example, current_page "3" equals last_page 3 only after
		 * Integer.parseInt turns it into 3.
		 */
		private String current_page;
		private List<Game> data;
		/**
		 * Primitive ints read 0 when never set, which cannot be told apart from a real zero.
		 */
		private int last_page;
		private int per_page;
		private int total;

		public String getCurrent_page() {
			return current_page;
		}

		public List<Game> getData() {
			return data;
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

		public void setCurrent_page(String current_page) {
			this.current_page = current_page;
		}

		public void setData(List<Game> data) {
			this.data = data;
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

		public static class Game {
			private String gamename;
			private String gameicon;
			private String gameid;
			private String shortdesc;
			/**
			 * Stored as one string; nothing here splits it into separate items.
			 */
			private String pictures;
			private String platformid;
			private String discount;

			public String getDiscount() {
				return discount;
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

			public String getPictures() {
				return pictures;
			}

			public String getPlatformid() {
				return platformid;
			}

			public String getShortdesc() {
				return shortdesc;
			}

			public void setDiscount(String discount) {
				this.discount = discount;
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

			public void setPictures(String pictures) {
				this.pictures = pictures;
			}

			public void setPlatformid(String platformid) {
				this.platformid = platformid;
			}

			public void setShortdesc(String shortdesc) {
				this.shortdesc = shortdesc;
			}
		}
	}
}
