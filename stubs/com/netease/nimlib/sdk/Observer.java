// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): an observer of IM events.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T event);
}
