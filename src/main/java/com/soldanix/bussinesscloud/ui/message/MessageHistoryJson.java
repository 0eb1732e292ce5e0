package com.soldanix.bussinesscloud.ui.message;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.ui.message.uikit.business.team.model.AnnouncementItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 公告记录json
 *
 */

public class MessageHistoryJson {

    public static final String KEY_ID = "id";

    public static final String KEY_CREATOR_ID = "creatorId";

    public static final String KEY_TITLE = "title";

    public static final String KEY_CONTENT = "content";

    public static final String KEY_TIME = "time";

    /**
     * 添加公告记录，最新的记录在json数组的末尾
     * @param history 已有的公告记录json
     * @param title 标题
     * @param content 内容
     * @return 添加后的json
     */
    public static String appendRecord(String history, String title, String content) {
        JSONArray historys = null;
        try {
            // Null, empty or unparseable history counts as no history. The new record then starts
            // a fresh array, and the old text is not carried into the result.
            historys = JSONArray.parseArray(history);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (historys == null) {
            historys = new JSONArray();
        }

        JSONObject object = new JSONObject();
        object.put(KEY_ID, UUID.randomUUID().toString());
        object.put(KEY_CREATOR_ID, currentCreatorId());
        object.put(KEY_TITLE, title);
        object.put(KEY_CONTENT, content);
        // Stored in seconds, not milliseconds. For example, 1500000000123 ms becomes 1500000000.
        object.put(KEY_TIME, System.currentTimeMillis() / 1000);

        historys.add(object);

        return historys.toString();
    }

    /**
     *
     * @param teamId 群id
     * @param history 发布公告记录，最新的记录在json数组的末尾
     * @param count 要解析几条记录
     * @return 解析出的公告，history为空时返回null
     */
    public static List<AnnouncementItem> parseRecords(String teamId, String history, int count) {
        // Null or "" returns null, while an array with no items returns an empty list. Callers
        // must handle both.
        if (TextUtils.isEmpty(history)) {
            return null;
        }

        List<AnnouncementItem> records = new ArrayList<>();
        int cnt = 0;

        try {
            JSONArray array = JSONArray.parseArray(history);
            // Walks from the end, so the list comes out newest first. A count of 0 or less still
            // yields one item, because the check runs after adding.
            for (int i = array.size() - 1; i >= 0; i--) {
                JSONObject object = array.getJSONObject(i);
                String id = object.getString(KEY_ID);
                String creatorId = object.getString(KEY_CREATOR_ID);
                String title = object.getString(KEY_TITLE);
                // A missing time reads as 0.
                long time = object.getLongValue(KEY_TIME);
                String content = object.getString(KEY_CONTENT);
                records.add(new AnnouncementItem(id, teamId, creatorId, title, time, content));
                ++cnt;
                if (cnt >= count) {
                    break;
                }
            }
        } catch (JSONException e) {
            // On a JSON error, the items parsed so far are returned rather than null.
            e.printStackTrace();
        }

        return records;
    }

    /**
     * 解析最后一条公告记录
     * @param teamId 群id
     * @param history 发布公告记录，最新的记录在json数组的末尾
     * @return 最新的一条公告，没有时返回null
     */
    public static AnnouncementItem parseLatestRecord(String teamId, String history) {
        List<AnnouncementItem> recordList = parseRecords(teamId, history, 1);
        if (recordList != null && !recordList.isEmpty()) {
            return recordList.get(0);
        }

        return null;
    }


    private static String currentCreatorId() {
        return String.valueOf(UserManager.getMemberId());
    }

}
