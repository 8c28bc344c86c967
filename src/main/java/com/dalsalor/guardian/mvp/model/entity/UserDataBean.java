package com.dalsalor.guardian.mvp.model.entity;

/**
 * The logged-in user, from LoginResult.data, stored by UserManager with uid as its key. A user
 * without a uid cannot be stored (the key column is NOT NULL).
 */
public class UserDataBean {

	/**
	 * This is the storage key, so two beans with the same uid map to the same row.
	 */
	private String uid;
	private String phone;

	public UserDataBean() {
	}

	/**
	 * Either argument may be null here; only storing the user needs a uid.
	 */
	public UserDataBean(String uid, String phone) {
	    this.uid = uid;
	    this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	public String getUid() {
		return uid;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

}
