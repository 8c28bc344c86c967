package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Platform list response; data may be null when the request fails on the server side.
 */
public class PlatformResult {

	private int code;
	private List<Platform> data;

	public int getCode() {
		return code;
	}

	/**
	 * Can return null, which is not the same as an empty list; check before iterating.
	 */
	public List<Platform> getData() {
		return data;
	}

}
