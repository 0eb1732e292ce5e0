/*
 * App-wide string constants: a log tag, the source and channel values marked as common params, an
 * app key, a name prefix (PREFS_PREFIX), and the id, key and tags used for push setup.
 */
package com.soldanix.bussinesscloud.global.config;

/**
 * @desc 全局通用配置
 */

public class AppConfig {

    public static final String LOG_TAG = "coc_log";


    // common params
    public static final String PLATFORM_SOURCE = "APP";
    public static final String PLATFORM_CHANNEL = "APP";
    public static final String APP_KEY = "YOUR_APP_KEY";

    //APP Sp prefix
    public static final String PREFS_PREFIX = "businesscloud_";


    //push
    public static final String PUSH_APP_ID = "YOUR_PUSH_APP_ID";
    public static final String PUSH_APP_KEY = "YOUR_PUSH_APP_KEY";
    public static final String PUSH_XIAOMI_TAG = "CCICXIMIPUSH";
    public static final String PUSH_HUAWEI_TAG = "CCICHUAWEIPUSH";

}
