// Stand-in for Umeng share (PlatformConfig): no share platform is reached here, so the
// platforms' app keys are accepted and not needed.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
