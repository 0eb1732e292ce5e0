/*
 * Credential constants for sharing: the WeChat app id and secret, the Weibo app key, secret and
 * redirect URL, and an EMPTY_VALUE constant.
 */
package com.soldanix.bussinesscloud.global.credentials;

/**
 * @desc 分享相关的凭证配置
 */

public class ShareCredentials {


    public static final String EMPTY_VALUE = "";

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    //微博
    public static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";
    public static final String WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";


}
