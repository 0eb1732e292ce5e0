/*
 * Keeps the logged-in member's profile in a SharedPrefs store and derives session values from it.
 * init must run before any other accessor, or checkInit throws. Every getter re-reads the stored
 * object through getLoginMember and falls back to null, 0 or a generated guest token when nobody
 * is stored. A separate static IM profile is rebuilt from a member by toImMemberInfo and dropped
 * by clearLoginMember. The first-start answer is cached for the life of the process.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.app.Application;
import android.content.Context;

import com.soldanix.bussinesscloud.model.data.entity.IMMemberInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;

import java.io.Serializable;
import java.security.SecureRandom;

public class UserManager {

    public static final String KEY_LOGIN_MEMBER = "Login_Member_Bean";
    public static final String KEY_LAST_LOGIN_MOBILE = "Last_Login_Mobile";
    public static final String KEY_FIRST_START_APP = "First_Start_App";

    /**
     * Null until init; every accessor checks it first, either directly or through getLoginMember.
     */
    private static SharedPrefs preferences;

    /**
     * -1 means not yet read, 1 means first start and 0 means not first start.
     */
    private static int firstStartState = -1;
    
    private UserManager() {
    }

    public static void init(Application application) {
        preferences = new SharedPrefs(application, "tojo_coc");
    }

    /**
     * Throws when init has not been called.
     */
    private static void checkInit() {
        if (preferences == null) {
            throw new RuntimeException("please use LoginInfoUtils._init");
        }
    }

    /**
     * 获取当前登录用户信息
     *
     * @return 当前登录用户信息，未登录时返回null
     */
    public static final MemberInfoBean getLoginMember() {
        checkInit();
        Serializable obj = preferences.getObject(KEY_LOGIN_MEMBER);
        // A stored value of any other type is deleted below, so later reads return null without
        // trying it again.
        if (obj != null && obj instanceof MemberInfoBean) {
            return (MemberInfoBean) obj;
        }

        if (preferences.contains(KEY_LOGIN_MEMBER)) {
            preferences.remove(KEY_LOGIN_MEMBER);
        }

        return null;
    }

    /**
     * 按登录用户区分的缓存key,未登录时返回null
     *
     * @return 按登录用户区分的缓存key
     */
    public static final String getImAccount() {
        checkInit();
        MemberInfoBean member = getLoginMember();

        if (member != null) {
            // The key is the prefix plus the member id, e.g. member 42 gives businesscloud_42.
            StringBuffer key = new StringBuffer();
            key.append("businesscloud_");
            key.append(member.getMemberId());
            return key.toString();
        }
        return null;
    }

    /**
     * 保存登录用户信息
     *
     * @param memberInfo 登录用户信息
     */
    public static final void saveLoginMember(MemberInfoBean memberInfo) {
        checkInit();
        preferences.putObject(KEY_LOGIN_MEMBER, memberInfo);
    }

    /**
     * 清空当前登录信息(退出登录)
     */
    public static final void clearLoginMember() {
        checkInit();
        // Also drops the cached IM profile, so the next login can't see the previous user's data.
        imMemberInfo = null;
        preferences.remove(KEY_LOGIN_MEMBER);
    }

    /**
     * 获取用户中心Id (未登录时返回0)
     *
     * @return 用户中心ID (未登录时返回0)
     */
    public static final int getMemberId() {
        checkInit();
        MemberInfoBean member = getLoginMember();
        if (member != null) {
            return member.getMemberId();
        }
        return 0;
    }

    /**
     * 获取现在TOKEN(未登录时会返回游客token)
     *
     * @return 现在TOKEN (未登录时会返回游客token)
     */
    public static final String getToken() {
        checkInit();
        MemberInfoBean member = getLoginMember();
        if (member != null) {
            return member.getToken();
        } else {
            // A guest token is generated fresh on each call, so two calls return different values.
            return generateToken(Utils.getApp());
        }
    }

    public static String generateToken(Context context) {
        // nextInt(900000) + 100000 gives a six-digit number from 100000 to 999999, so the token is
        // L, then the current millisecond clock, then those six digits.
        int randomDigits = new SecureRandom().nextInt(900000) + 100000;
        return "L" + System.currentTimeMillis() + randomDigits;
    }


    /**
     * 获取CocId  (未登录时返回0)
     *
     * @return CocId (未登录时返回0)
     */
    public static int getCocId() {
        checkInit();
        MemberInfoBean member = getLoginMember();
        if (member != null) {
            return member.getCocId();
        }
        return 0;
    }

    /**
     * 会员等级 (未登录时返回0)
     */
    public static int getUserLevel() {
        MemberInfoBean member = getLoginMember();
        return member != null ? member.getUserLevel() : 0;
    }

    /**
     * 已加入的商会数 (未登录时返回0)
     */
    public static int getCocCount() {
        MemberInfoBean member = getLoginMember();
        return member != null ? member.getCocCount() : 0;
    }

    /**
     * 是否已登录
     *
     * @return 为true时已登录，否则未登录，游客状态
     */
    public static boolean isLoggedIn() {
        checkInit();
        MemberInfoBean member = getLoginMember();
        // A stored member whose id is 0 or negative counts as a guest.
        return member != null && member.getMemberId() > 0;
    }


    public static String getLastLoginMobile() {
        checkInit();
        // Empty string when no mobile was saved.
        return preferences.getString(KEY_LAST_LOGIN_MOBILE, "");
    }

    public static void saveLastLoginMobile(String lastLoginMobile) {
        checkInit();
        preferences.putString(KEY_LAST_LOGIN_MOBILE, lastLoginMobile);
    }

    public static SharedPrefs getPreferenceStorage() {
        checkInit();
        return preferences;
    }

    /**
     * 首次启动App
     */
    public static boolean isFirstStart(Context context) {
        checkInit();
        // Read once per process: the key is written on the first ever run, so every call in that
        // first process returns true and every later process sees false.
        if (firstStartState == -1) {
            if (!preferences.contains(KEY_FIRST_START_APP)) {
                firstStartState = 1;

                preferences.putBoolean(KEY_FIRST_START_APP, false);
            } else {
                firstStartState = 0;
            }
        }

        return firstStartState == 1;
    }

    /**
     * Single shared IM profile, changed in place; any object toImMemberInfo returned earlier is
     * this same instance.
     */
    private static IMMemberInfoBean imMemberInfo;

    public static IMMemberInfoBean getImMemberInfo() {
        return imMemberInfo;
    }

    public static IMMemberInfoBean toImMemberInfo(MemberInfoBean memberInfoBean) {
        if (imMemberInfo == null) {
            imMemberInfo = new IMMemberInfoBean();
        }
        imMemberInfo.setName(memberInfoBean.getMemberName());
        imMemberInfo.setPhone(memberInfoBean.getMobile());
        imMemberInfo.setPortrait(memberInfoBean.getPhoto());
        imMemberInfo.setPhoneMask(memberInfoBean.getMobileMask());

        String memberProvince = StringUtils.formatProvince(memberInfoBean.getProvinceName());
        StringBuilder addrBuilder = new StringBuilder();
        // When formatProvince yields nothing, the raw province and city are joined; otherwise the
        // formatted province stands alone and the city is left out. The street address then
        // follows with no separator.
        if (StringUtils.isEmpty(memberProvince)) {
            if (!StringUtils.isEmpty(memberInfoBean.getProvinceName())) {
                addrBuilder.append(memberInfoBean.getProvinceName());
            }

            if (!StringUtils.isEmpty(memberInfoBean.getCityName())) {
                addrBuilder.append(memberInfoBean.getCityName());
            }
        } else {
            addrBuilder.append(memberProvince);
        }
        if (!StringUtils.isEmpty(memberInfoBean.getAddress())) {
            addrBuilder.append(memberInfoBean.getAddress());
        }
        imMemberInfo.setAddress(addrBuilder.toString());

        // The intro joins post and company, leaving out empty parts.
        imMemberInfo.setIntro(StringUtils.joinNonEmpty(memberInfoBean.getPostName(),
                memberInfoBean.getCompanyName()));
        return imMemberInfo;
    }

    /**
     * 完善用户信息
     */
    public static void fillMemberInfo(MemberInfoBean memberInfoBean) {
        // Needs a stored login member; with none, getLoginMember returns null and the next line
        // throws NullPointerException.
        MemberInfoBean currMemberInfo = getLoginMember();
        // Session and identity fields come from the stored member and override whatever the
        // incoming bean holds; the merged bean is then saved and the IM profile rebuilt from it.
        memberInfoBean.setToken(currMemberInfo.getToken());
        memberInfoBean.setImToken(currMemberInfo.getImToken());
        memberInfoBean.setMemberId(currMemberInfo.getMemberId());
        memberInfoBean.setLogoPath(currMemberInfo.getLogoPath());
        memberInfoBean.setIsRegister(currMemberInfo.getIsRegister());
        memberInfoBean.setCocId(currMemberInfo.getCocId());
        memberInfoBean.setCocName(currMemberInfo.getCocName());
        memberInfoBean.setMobile(currMemberInfo.getMobile());

        UserManager.saveLoginMember(memberInfoBean);

        toImMemberInfo(memberInfoBean);
    }

}
