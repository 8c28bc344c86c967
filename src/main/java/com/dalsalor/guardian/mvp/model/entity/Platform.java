package com.dalsalor.guardian.mvp.model.entity;

/**
 * A game platform, read from JSON and stored by PlatformManager. The server id is the String
 * {@code id} (numeric text, "0" is the synthetic "all" entry); the table's own Long key is
 * {@code platformKey}, which JSON never carries.
 */
public class Platform {

	/**
	 * Local primary key; null until the row is inserted.
	 */
	private Long platformKey;
	/**
	 * The id is kept as text to match the JSON, so compare it with equals; for example, "0" marks
	 * the "all" entry.
	 */
	private String id;
	private String name;
	private String icon;

	public Platform() {
	}

	/**
	 * Pass null as platformKey for a platform that has not been inserted yet.
	 */
	public Platform(Long platformKey, String id, String name, String icon) {
	    this.platformKey = platformKey;
	    this.id = id;
	    this.name = name;
	    this.icon = icon;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Long getPlatformKey() {
		return platformKey;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlatformKey(Long platformKey) {
		this.platformKey = platformKey;
	}

}
