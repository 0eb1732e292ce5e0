// Stand-in for Umeng push: the callback of PushAgent.enable and disable.
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String code, String description);
}
