// Stand-in for Umeng share: what the shared media (web page, mini program, picture) have in
// common. No share platform is reached here, so the parts are taken and not kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
