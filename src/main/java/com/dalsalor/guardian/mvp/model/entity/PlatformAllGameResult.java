/*
 * Wraps an integer code and a DataBeanX page holding paging numbers and a list of DataBean game
 * records. Each level only stores and returns values. No field is validated, and getters return
 * the stored objects, so a shared list changes for every holder.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class PlatformAllGameResult {
	
	private int code;
	private DataBeanX data;
	
	public int getCode() {
		return code;
	}
	public DataBeanX getData() {
		return data;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setData(DataBeanX data) {
		this.data = data;
	}
	
	
	public static class DataBeanX {
		/**
		 * A String while the other paging fields are ints; with current_page "2" and last_page 5,
		 * a caller must parse "2" to 2 before comparing it numerically with 5.
		 */
		private String current_page;
		/**
		 * This and the next two ints read 0 when never set, so an unset value looks the same as a
		 * real 0.
		 */
		private int last_page;
		private int per_page;
		private int total;
		private List<DataBean> data;
		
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
		public List<DataBean> getData() {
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
		public void setData(List<DataBean> data) {
			this.data = data;
		}

		/**
		 * Eight string fields with no numeric or date types, so callers must parse id, categoryid
		 * and both time fields before comparing them as numbers or times.
		 */
		public static class DataBean {

			private String create_time;
			private String categoryid;
			private String id;
			private String gameicon;
			private String updata_time;
			private String status;
			private String pictures;
			private String gamename;

			public String getCategoryid() {
				return categoryid;
			}

			public String getCreate_time() {
				return create_time;
			}

			public String getGameicon() {
				return gameicon;
			}

			public String getGamename() {
				return gamename;
			}

			public String getId() {
				return id;
			}

			public String getPictures() {
				return pictures;
			}

			public String getStatus() {
				return status;
			}

			public String getUpdata_time() {
				return updata_time;
			}

			public void setCategoryid(String categoryid) {
				this.categoryid = categoryid;
			}

			public void setCreate_time(String create_time) {
				this.create_time = create_time;
			}

			public void setGameicon(String gameicon) {
				this.gameicon = gameicon;
			}

			public void setGamename(String gamename) {
				this.gamename = gamename;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setPictures(String pictures) {
				this.pictures = pictures;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public void setUpdata_time(String updata_time) {
				this.updata_time = updata_time;
			}

		}

	}
}
