package com.dalsalor.guardian.mvp.model.entity;

/**
 * Game detail response: a code and one game record that may be null.
 */
public class GameDetailResult {

	private int code;
	private GameMessage data;

	public int getCode() {
		return code;
	}

	public GameMessage getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(GameMessage data) {
		this.data = data;
	}

	public static class GameMessage {
		private String name;
		/**
		 * A fraction as text, e.g. "0.85"; callers parse it as a float and multiply by 10.
		 */
		private String discount;
		private String desc;
		private String type;
		private String size;
		private String version;
		/**
		 * Screenshot URLs separated by commas.
		 */
		private String imglist;

		public String getDesc() {
			return desc;
		}

		public String getDiscount() {
			return discount;
		}

		public String getImglist() {
			return imglist;
		}

		public String getName() {
			return name;
		}

		public String getSize() {
			return size;
		}

		public String getType() {
			return type;
		}

		public String getVersion() {
			return version;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setDiscount(String discount) {
			this.discount = discount;
		}

		public void setImglist(String imglist) {
			this.imglist = imglist;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setVersion(String version) {
			this.version = version;
		}
	}

}
