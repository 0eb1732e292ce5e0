package com.soldanix.bussinesscloud.ui.message.uikit.business.session.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells an open chat session that its history was cleared elsewhere (group settings), so it
 * shows it.
 */
public class SessionHelper {

    private static final SessionHelper instance = new SessionHelper();

    private final Map<String, Runnable> historyClearedListeners = new HashMap<>();

    public static SessionHelper getInstance() {
        return instance;
    }

    /**
     * listener null: the session closed.
     */
    public void setHistoryClearedListener(String sessionId, Runnable listener) {
        if (listener == null) {
            historyClearedListeners.remove(sessionId);
        } else {
            historyClearedListeners.put(sessionId, listener);
        }
    }

    public void notifyHistoryCleared(String sessionId) {
        Runnable listener = historyClearedListeners.get(sessionId);
        if (listener != null) {
            listener.run();
        }
    }
}
