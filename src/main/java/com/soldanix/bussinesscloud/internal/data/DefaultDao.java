package com.soldanix.bussinesscloud.internal.data;

import com.soldanix.bussinesscloud.model.data.db.DaoMaster;
import com.soldanix.bussinesscloud.model.data.db.DaoSession;

/**
 * A DaoMaster over the database of an existing session; newSession() gives a session of its own.
 */
public class DefaultDao extends DaoMaster {

    public DefaultDao(DaoSession session) {
        super(session.getDatabase());
    }
}
