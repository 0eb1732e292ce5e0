package com.soldanix.bussinesscloud.ui.message.uikit.used;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;

import java.util.List;

/**
 * The logged-in member as the chat shows it: filled by the message hub from the member's data,
 * and the IM login of the last sign-in.
 */
public class NimUserCache {

    public static String memberName;
    public static String photo;
    public static String mobile;
    public static String mobileMask;
    public static String address;
    public static String postAndCompany;
    public static List<CocInfoBean> cocList;
    public static LoginInfo loginInfo;
}
