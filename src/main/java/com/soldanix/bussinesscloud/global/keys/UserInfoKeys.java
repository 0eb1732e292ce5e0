/*
 * Int codes and string field keys for user detail data. As interface fields they are public static
 * final compile-time constants, so callers inline the values and must be recompiled if one
 * changes.
 */
package com.soldanix.bussinesscloud.global.keys;

/**
 * @desc: 用户详情信息相关的Keys
 */

public interface UserInfoKeys {

    /**
     * Several codes share a value; for example, CODE_A, CODE_D and CODE_K are all 1. A value read
     * back cannot tell which constant produced it, and two such constants cannot both be case
     * labels in one switch.
     */
    int CODE_A = 1;
    int CODE_B = 2;
    int CODE_C = -1;
    int CODE_D = 1;
    int CODE_E = 2;
    int CODE_F = 3;
    int CODE_G = 4;
    int CODE_H = 5;
    int CODE_I = 6;
    int CODE_J = 7;
    int CODE_K = 1;
    int CODE_L = 2;
    int CODE_M = 5;
    int CODE_N = 6;
    int CODE_O = 7;
    int CODE_P = 8;
    int CODE_Q = 1;
    int CODE_R = 0;
    int CODE_S = 0;
    int CODE_T = 1;
    int CODE_U = 2;
    int CODE_V = 3;
    int CODE_W = 1;
    int CODE_X = 0;


    int CODE_SMALL_A = 10;
    int CODE_SMALL_B = 40;
    int CODE_SMALL_C = 10;
    int CODE_SMALL_D = 1;
    int CODE_SMALL_E = 0;

    //用户基本信息
    String CITY_VERSION = "city_version";

    /**
     * These keys use camelCase values while CITY_VERSION uses snake_case, and any lookup must
     * match the string exactly.
     */
    String MEMBER_NAME = "memberName";
    String EMAIL = "email";
    String ADDRESS = "address";
    String COMPANY_NAME = "companyName";
    String WEB_URL = "webUrl";
    String BIRTHDAY = "birthday";
    String CITY_ID = "cityId";
    String INDUSTRY_ID = "industryId";
    String POST_ID = "postId";
    String POST_NAME = "postName";
    String PROVINCE_ID = "provinceId";
    String PROVINCE_NAME = "provinceName";
    String CITY_NAME = "cityName";


    /**
     * Matching letters do not mean matching values: CODE_T_LOWER equals CODE_T (1), but
     * CODE_W_LOWER is 2 while CODE_W is 1.
     */
    int CODE_T_LOWER = 1;
    int CODE_U_LOWER = 2;
    int CODE_V_LOWER = 3;
    int CODE_W_LOWER = 2;
    int CODE_X_LOWER = 1;
    int CODE_Y_LOWER = 0;
    int CODE_Z_LOWER = 5;
}
