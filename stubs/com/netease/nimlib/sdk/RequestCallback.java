// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): the result of a call.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {

    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
