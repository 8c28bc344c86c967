package com.dalsalor.guardian.mvp.model.entity;

/**
 * Game detail response: a code and one game record that may be null.
 */
public class GameDetailResult {

	private int code;
	/**
	 * Can be null even when code is read, so check it before calling any getter on the game.
	 */
	private GameMessage data;

	public int getCode() {
		return code;
	}

	public GameMessage getData() {
		return data;
	}

	public static class GameMessage {
		private String name;
		/**
		 * A fraction as text, e.g. "0.85"; callers parse it as a float and multiply by 10.
		 */
		private String discount;
		private String desc;
		private String type;
		/**
		 * Size and version are kept as the server's text and are not parsed here.
		 */
		private String size;
		private String version;
		/**
		 * Screenshot URLs separated by commas.
		 */
		private String imglist;

		public String getDesc() {
			return desc;
		}

		/**
		 * Example: "0.85" parses to 0.85, and times 10 gives 8.5.
		 */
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
	}

}
