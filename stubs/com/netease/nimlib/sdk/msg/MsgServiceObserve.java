// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): observers of the current
// account's messages and conversation list; MsgService tells them, on the thread of the change.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class MsgServiceObserve {

    final List<Observer<List<IMMessage>>> receive = new ArrayList<>();
    final List<Observer<List<RecentContact>>> recent = new ArrayList<>();
    final List<Observer<IMMessage>> status = new ArrayList<>();

    /**
     * Messages the current account receives.
     */
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receive, observer, register);
    }

    /**
     * Entries of the current account's conversation list that changed.
     */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recent, observer, register);
    }

    /**
     * Messages the current account sent, once their status (success or fail) is known.
     */
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(status, observer, register);
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    static <T> void tell(List<Observer<T>> list, T event) {
        for (Observer<T> observer : new ArrayList<>(list)) {
            observer.onEvent(event);
        }
    }
}
