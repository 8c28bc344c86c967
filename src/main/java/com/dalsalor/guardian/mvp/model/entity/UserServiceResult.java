package com.dalsalor.guardian.mvp.model.entity;

/**
 * Customer-service contacts response: a code and the phone and QQ numbers.
 */
public class UserServiceResult {

	private int code;
	private DataBean data;

	public int getCode() {
		return code;
	}

	public DataBean getData() {
		return data;
	}

	/**
	 * The caller calls toString() on both numbers, so the server must send both.
	 */
	public static class DataBean {
		private String phone;
		/**
		 * Kept as a String, so leading zeros in the number are not lost.
		 */
		private String qq;

		public String getPhone() {
			return phone;
		}

		public String getQq() {
			return qq;
		}
	}

}
