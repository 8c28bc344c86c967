package com.dalsalor.guardian.mvp.model.entity;

/**
 * Answer to a sub-package request; data is the server's message, only logged by the caller.
 */
public class SubPackageResult {

	private int code;
	private String data;

	public int getCode() {
		return code;
	}

	public String getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(String data) {
		this.data = data;
	}

}
