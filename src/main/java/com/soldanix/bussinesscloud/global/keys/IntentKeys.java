/*
 * String keys for putting values into Intent extras and bundles and reading them back, so sender
 * and receiver share one spelling. Interface fields are implicitly public static final, so these
 * are compile-time constants inlined at each use.
 */
package com.soldanix.bussinesscloud.global.keys;

/**
 * @desc 全局Intent通信的key
 */

public interface IntentKeys {


    String COC_ID = "coc_id";
    String TR_ID = "tr_id";
    String COC_NAME = "coc_name";


    String BUNDLE_DATA = "bundle_data";

    String SHARE_MESSAGE = "shareMessage";


    String MEMBER_ID = "member_id";

    String IS_NEED_SHOW_BOTTOM_BTN = "is_need_show_bottom_btn";


    String TR_TYPE = "tr_type";

    String IS_SHOW_BACK_ICON = "is_show_back_icon";
    /**
     * Lookups match the value exactly, case included, and this value ends in "Id" unlike the other
     * lower-case values. Use the constant rather than retyping the string.
     */
    String LABEL_PAGE_ID = "label_page_Id";

    String CHANCE_TYPE = "chance_type";

    String IS_SHOWED_JOIN_POP = "is_showed_join_pop";

    String SEARCH_TYPE = "search_type";

    String NEWS_TYPE = "news_type";

    String NEWS_ID = "news_id";

    String PUSH_STATUS = "push_status";

    String IS_JOIN = "is_join";

    String COC_INFO = "coc_info";
    String IS_COME_FROM_COC = "is_come_from_coc";

    String VERSION_DATA = "version_data";
    String VERSION_CODE = "version_code";

    String RECENTLY_DATA = "recently_data";

    String HAS_CLOSED_PHOTO_TIPS = "has_colsed_photo_tips";

    String HAS_JOIN_CURRENT_COC = "has_join_current_coc";
}
