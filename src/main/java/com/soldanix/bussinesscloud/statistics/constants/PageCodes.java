/*
 * Maps screen names to six-digit statistics page codes, returning "0" when no case matches.
 * Activity and fragment names go through getPageCode, and the one pop-up name goes through
 * getPopPageCode, so each lookup only knows its own group. ViewCodes.mapCode matches one of these
 * page codes.
 */
package com.soldanix.bussinesscloud.statistics.constants;

public class PageCodes {

    public static final String LOGIN_ACTIVITY = "NewLoginActivity";

    public static final String VERIFICATION_CODE_ACTIVITY = "NewReceiveVerificationCodeActivity";

    public static final String SETTING_ACTIVITY = "SettingActivity";

    public static final String ABOUT_US_ACTIVITY = "AboutUsActivity";

    public static final String HOME_FRAGMENT = "HomeFragment";

    public static final String CONTACT_FRAGMENT = "ContactFragment";

    public static final String MESSAGE_FRAGMENT = "MessageFragment";

    public static final String MINE_FRAGMENT = "MineFragment";

    public static final String SEND_BUSINESS_ACTIVITY = "NewSendBusinessActivity";

    public static final String SEND_BUSINESS_POP = "SendBusinessPop";

    public static final String JOIN_COC_ACTIVITY = "JoinCocActivity";

    /**
     * Matches the exact, case-sensitive name. For example "ContactFragment" gives "110000", while
     * "SendBusinessPop" matches no case here and keeps "0". A null name throws
     * NullPointerException, as any switch on a null String does.
     */
    public static String getPageCode(String name) {
        String code = "0";

        switch (name) {
            case LOGIN_ACTIVITY:
                code = "000001";
                break;
            case VERIFICATION_CODE_ACTIVITY:
                code = "000002";
                break;
            case SETTING_ACTIVITY:
                code = "000003";
                break;
            case ABOUT_US_ACTIVITY:
                code = "000005";
                break;
            case HOME_FRAGMENT:
                code = "100000";
                break;
            case CONTACT_FRAGMENT:
                code = "110000";
                break;
            case MESSAGE_FRAGMENT:
                code = "120000";
                break;
            case MINE_FRAGMENT:
                code = "130000";
                break;
            case SEND_BUSINESS_ACTIVITY:
                code = "150001";
                break;
            case JOIN_COC_ACTIVITY:
                code = "150003";
                break;
        }

        return code;
    }

    /**
     * Knows only "SendBusinessPop", which gives "150000". Any other name returns "0", and null
     * throws NullPointerException.
     */
    public static String getPopPageCode(String name) {
        String code = "0";
        switch (name) {
            case SEND_BUSINESS_POP:
                code = "150000";
                break;
        }
        return code;
    }
}
