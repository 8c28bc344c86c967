package com.dalsalor.guardian.mvp.model.entity;

/**
 * Answer to a sub-package request; data is the server's message, only logged by the caller.
 */
public class SubPackageResult extends BaseResult {
}
