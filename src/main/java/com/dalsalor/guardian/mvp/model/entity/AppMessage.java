/*
 * Plain holder for one downloaded app's details: download URL, platform id and name, display name,
 * package name, game id, file path and a Long id. It has no logic of its own. Values go in through
 * the setters or the all-fields constructor and come out through the getters.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * A finished download's APK: written once per download URL when the file completes, with the
 * package name read from the APK.
 */
public class AppMessage {

	/**
	 * Boxed Long, so an id that was never set stays null rather than 0.
	 */
	private Long id;
	private String url;
	private String platformId;
	/**
	 * Spelled as the callers spell it (setPlatfromName).
	 */
	private String platfromName;
	private String name;
	private String packageName;
	private String gameId;
	private String filePath;

	public AppMessage() {
	}

	/**
	 * Parameters follow the field declaration order, and all but id are Strings, so a positional
	 * call with two arguments swapped still compiles and fills the wrong fields.
	 */
	public AppMessage(Long id, String url, String platformId, String platfromName,
	        String name, String packageName, String gameId, String filePath) {
	    this.id = id;
	    this.url = url;
	    this.platformId = platformId;
	    this.platfromName = platfromName;
	    this.name = name;
	    this.packageName = packageName;
	    this.gameId = gameId;
	    this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getGameId() {
		return gameId;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getPlatformId() {
		return platformId;
	}

	public String getPlatfromName() {
		return platfromName;
	}

	public String getUrl() {
		return url;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPlatformId(String platformId) {
		this.platformId = platformId;
	}

	public void setPlatfromName(String platfromName) {
		this.platfromName = platfromName;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
