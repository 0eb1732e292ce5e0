// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): a full-text search hit: the
// session's messages whose text holds the query. Its record id is the session type's value, "|"
// and the session id (for example "0|businesscloud_42" for a P2P session).
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgIndexRecord {

    public static class Record {
        public final String id;
        public final String content;
        public final int count;

        Record(String id, String content, int count) {
            this.id = id;
            this.content = content;
            this.count = count;
        }
    }

    private final String query;
    private final IMMessage message;
    private final Record record;

    /**
     * hits: the matching messages of one session, oldest first.
     */
    public MsgIndexRecord(String id, String query, List<IMMessage> hits) {
        this.query = query;
        this.message = hits.get(hits.size() - 1);
        this.record = new Record(id, message.getContent(), hits.size());
    }

    public Record getRecord() {
        return record;
    }

    public String getQuery() {
        return query;
    }

    /**
     * The latest matching message.
     */
    public IMMessage getMessage() {
        return message;
    }
}
