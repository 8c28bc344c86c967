/*
 * Pairs an integer code with one Version entry of seven string fields, each stored and returned
 * unchanged by plain accessors.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class VersionResult {

	private int code;
	private Version data;

	public int getCode() {
		return code;
	}

	public Version getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(Version data) {
		this.data = data;
	}

	public static class Version {
		private String downurl;
		private String version_name;
		/**
		 * A String, so comparing codes as text misorders them: "9" sorts after "10", so parse to a
		 * number before comparing.
		 */
		private String version_code;
		/**
		 * Held as text, not a boolean; nothing here maps its values to true or false, so callers
		 * decide what counts as set.
		 */
		private String must;
		private String update_time;
		private String id;
		private String desc;
		
		public String getDesc() {
			return desc;
		}

		public String getDownurl() {
			return downurl;
		}

		public String getId() {
			return id;
		}

		public String getMust() {
			return must;
		}

		public String getUpdate_time() {
			return update_time;
		}

		public String getVersion_code() {
			return version_code;
		}

		public String getVersion_name() {
			return version_name;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setDownurl(String downurl) {
			this.downurl = downurl;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMust(String must) {
			this.must = must;
		}

		public void setUpdate_time(String update_time) {
			this.update_time = update_time;
		}

		public void setVersion_code(String version_code) {
			this.version_code = version_code;
		}

		public void setVersion_name(String version_name) {
			this.version_name = version_name;
		}
	}

}
