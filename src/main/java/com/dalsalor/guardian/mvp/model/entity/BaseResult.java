package com.dalsalor.guardian.mvp.model.entity;

/**
 * Plain server answer: a code (0 is success) and a message text that callers show as it is.
 */
public class BaseResult {

	/**
	 * Callers compare this with 0; every other value is taken as failure.
	 */
	private int code;
	private String data;

	public int getCode() {
		return code;
	}

	public String getData() {
		return data;
	}

}
