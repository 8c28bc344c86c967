/*
 * Constants for the remote service: its base address, the success code string, and endpoint paths
 * joined onto a shared prefix.
 */
package com.dalsalor.guardian.mvp.model.api;

/**
 * function:api接口
 */
public interface Api {
    String APP_DOMAIN = "http://service.example/";

    /**
     * 成功码
     */
    String RequestSuccess = "0";
    String INDEX = "Index/index/";
    /**
     * 获得平台
     */
    String GET_PLATFORM = INDEX + "getplatform";

}
