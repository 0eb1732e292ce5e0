/*
 * Turns view identifier strings into six-digit click statistics codes through a lookup table
 * filled once when the class loads. It also maps a page code to a code of its own. Several views
 * share a code, so a reported code does not by itself tell which view was tapped. Any name or page
 * code without an entry comes back as "0".
 */
package com.soldanix.bussinesscloud.statistics.constants;

import java.util.HashMap;

public class ViewCodes {

    public static final String SEARCH_ROOT = "rl_search_root"; //首页点击搜索栏

    public static final String SEARCH = "rl_search"; //首页搜索商会/圈子

    public static final String CHANGE_COC_TEXT = "tv_change_coc"; //首页当前商会

    public static final String CHANGE_COC_FRAME = "fl_change_coc";

    public static final String COC_LOGO = "riv_coc_logo";

    public static final String COC_NAME = "tv_coc_name";

    public static final String AVATAR = "cat_avatar"; //点击首页当前商会头像

    public static final String MY_COC = "rl_my_coc"; //点击首页我的商会

    public static final String BUSINESS = "rl_business"; //点击首页我的商机

    public static final String NEWS = "rl_news"; //点击首页我的消息

    public static final String COC = "rl_coc";

    public static final String JOIN_COC = "rl_join_coc"; //点击首页加入新商会

    public static final String ANNOUNCEMENT = "rl_announcement"; //点击首页进入商会公告

    public static final String MEMBER = "rl_member"; //点击首页进入商会成员

    public static final String COC_ALLIANCE = "rl_coc_alliance"; //点击首页进入商会联盟

    public static final String LEFT = "cv_left"; //点击首页资金周转左

    public static final String RIGHT = "cv_right"; //点击首页资金周转右

    public static final String SEND_MESSAGE_BUTTON = "tv_send_message_btn"; //投一个咨询按钮

    public static final String SEE_MORE_BUSINESS = "see_more_bus"; //查看更多商机

    public static final String SEE_MORE_NEWS = "see_more_news"; //查看更多消息

    public static final String NEW_CONTACT = "rl_new_contact"; //我在通讯录界面列表头像

    public static final String TITLE_RIGHT = "rl_title_right"; // 通讯录界面添加联系人

    public static final String FUNCTION_MY_COC = "rl_function_my_coc"; //我的界面我的商会

    public static final String MEMBER_INFO = "cv_member_info"; //我的界面成员信息

    public static final String FUNCTION_BUSINESS = "rl_function_business"; //我的界面我的商机

    public static final String SEND_BUTTON = "tv_send_btn"; //发商机界面右上角发送按钮

    public static final String FOLLOW = "rl_follow";

    public static final String BOTTOM_BUTTON = "tv_bottom_btn";

    public static final String PARENT = "parent";

    // 控件名 -> 统计编码
    private static HashMap<String, String> CODES_BY_VIEW = new HashMap<>();

    static {
        // Both search views report the same code, 100017, so a tap on the search root and a tap on
        // search look alike in the statistics.
        CODES_BY_VIEW.put(SEARCH_ROOT, "100017");
        CODES_BY_VIEW.put(SEARCH, "100017");
        // The COC text, frame, logo, name and avatar views all report 100002.
        CODES_BY_VIEW.put(CHANGE_COC_TEXT, "100002");
        CODES_BY_VIEW.put(CHANGE_COC_FRAME, "100002");
        CODES_BY_VIEW.put(COC_LOGO, "100002");
        CODES_BY_VIEW.put(COC_NAME, "100002");
        CODES_BY_VIEW.put(AVATAR, "100002");
        CODES_BY_VIEW.put(MY_COC, "100003");
        CODES_BY_VIEW.put(BUSINESS, "100004");
        CODES_BY_VIEW.put(NEWS, "100005");
        CODES_BY_VIEW.put(COC, "100008");
        CODES_BY_VIEW.put(JOIN_COC, "100009");
        CODES_BY_VIEW.put(ANNOUNCEMENT, "100007");
        CODES_BY_VIEW.put(MEMBER, "100006");
        CODES_BY_VIEW.put(COC_ALLIANCE, "100010");
        CODES_BY_VIEW.put(LEFT, "100012");
        CODES_BY_VIEW.put(RIGHT, "100013");
        CODES_BY_VIEW.put(SEND_MESSAGE_BUTTON, "100016");
        CODES_BY_VIEW.put(SEE_MORE_BUSINESS, "100015");
        CODES_BY_VIEW.put(SEE_MORE_NEWS, "100014");
        CODES_BY_VIEW.put(NEW_CONTACT, "110001");
        CODES_BY_VIEW.put(FUNCTION_MY_COC, "130003");
        CODES_BY_VIEW.put(MEMBER_INFO, "130001");
        CODES_BY_VIEW.put(FUNCTION_BUSINESS, "130002");
        CODES_BY_VIEW.put(TITLE_RIGHT, "110002");
        CODES_BY_VIEW.put(SEND_BUTTON, "150001");
        CODES_BY_VIEW.put(FOLLOW, "150002");
        CODES_BY_VIEW.put(BOTTOM_BUTTON, "150003");
        // Unlike the other keys, this one is the plain string "parent", so any view looked up by
        // exactly that name reports 733521.
        CODES_BY_VIEW.put(PARENT, "733521");
    }

    /**
     * Checks containsKey before get so that a missing name yields "0" instead of null. A null name
     * also yields "0", because HashMap accepts null lookups. Example: "rl_follow" gives "150002",
     * and "rl_unknown" gives "0".
     */
    public static String getCode(String name) {
        String code = "0";
        if (CODES_BY_VIEW.containsKey(name)) {
            code = CODES_BY_VIEW.get(name);
        }
        return code;
    }

    /**
     * Only "110000", the code PageCodes gives ContactFragment, maps to "110003". Every other page
     * code returns "0". A null argument throws NullPointerException from the String switch.
     */
    public static String mapCode(String pageCode) {
        String code = "0";
        switch (pageCode) {
            case "110000":
                code = "110003";
                break;
        }
        return code;
    }

}
