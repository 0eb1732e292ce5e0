// Stand-in for Umeng share: a WeChat mini program page to share (see BaseMediaObject).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    public UMMin(String url) {
    }

    public void setPath(String path) {
    }

    public void setUserName(String userName) {
    }
}
