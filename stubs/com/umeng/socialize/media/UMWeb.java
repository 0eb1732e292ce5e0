// Stand-in for Umeng share: a web page to share (see BaseMediaObject).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
    }
}
