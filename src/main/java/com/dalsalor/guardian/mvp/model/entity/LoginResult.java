/*
 * Pairs an integer code with a UserDataBean, both set and read through plain accessors.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class LoginResult {

	private int code;
	private UserDataBean data;

	public int getCode() {
		return code;
	}

	public UserDataBean getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(UserDataBean data) {
		this.data = data;
	}

}
