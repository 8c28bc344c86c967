/*
 * Pairs a download record with the Disposable of its subscription as public fields; itemType
 * always returns 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

import io.reactivex.disposables.Disposable;

import zlc.season.rxdownload2.entity.DownloadRecord;

public class DownloadItem {
	public DownloadRecord record;
	public Disposable disposable;

	public int itemType() {
		return 0;
	}
}
