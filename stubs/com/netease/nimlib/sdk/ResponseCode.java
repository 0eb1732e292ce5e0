// Stand-in for the NetEase NIM IM SDK (in-memory IM, see NIMClient): the result codes its
// callbacks get.
package com.netease.nimlib.sdk;

public class ResponseCode {

    public static final int RES_SUCCESS = 200;
    /** Login with an empty account or token. */
    public static final int RES_EPASSWORD = 302;
    /** The current account may not do this in the team (not its owner, or muted). */
    public static final int RES_ETEAM_ENACCESS = 802;
    public static final int RES_ETEAM_NOTEXIST = 803;
    /** The account is not a member of the team. */
    public static final int RES_ETEAM_NOT_MEMBER = 804;
    /** No account is logged in. */
    public static final int RES_ENOT_LOGIN = 1000;
}
