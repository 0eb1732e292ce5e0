/*
 * Static helpers that each build an explicit Intent for one screen, attach extras under fixed
 * string keys and start it from the caller's Activity or Context. The "Default" and shorter
 * overloads fill in fixed values and delegate to a fuller method. Optional circle ids, names and
 * member ids are added only when present, so the receiving screens must handle a missing "coc_id",
 * "coc_name" or "join_coc_id". The two chat methods check connectivity first and show a toast
 * instead when offline. No state is kept between calls.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.model.BusinessModel;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.NegotiationBody;
import com.soldanix.bussinesscloud.model.data.entity.VersionBean;
import com.soldanix.bussinesscloud.statistics.service.BiService;
import com.soldanix.bussinesscloud.ui.about_us.AboutUsActivity;
import com.soldanix.bussinesscloud.ui.business_chance.BusinessChanceActivity;
import com.soldanix.bussinesscloud.ui.business_detial.BussinessDetailActivity;
import com.soldanix.bussinesscloud.ui.coc_all.CocAllActivity;
import com.soldanix.bussinesscloud.ui.contact.ContactActivity;
import com.soldanix.bussinesscloud.ui.contact.new_member.NewMemberListActivity;
import com.soldanix.bussinesscloud.ui.contact.search_contact.SearchContactActivity;
import com.soldanix.bussinesscloud.ui.join_coc.JoinCocActivity;
import com.soldanix.bussinesscloud.ui.join_coc.join_coc_result.JoinCocResultActivity;
import com.soldanix.bussinesscloud.ui.login.NewLoginActivity;
import com.soldanix.bussinesscloud.ui.message.message_detail.NewsLogDetailActivity;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;
import com.soldanix.bussinesscloud.ui.mine.PersonalActivity;
import com.soldanix.bussinesscloud.ui.mine.mine_business.MyBusinessActivity;
import com.soldanix.bussinesscloud.ui.mine.mine_info.MineNewsActivity;
import com.soldanix.bussinesscloud.ui.my_coc.NewMyCocActivity;
import com.soldanix.bussinesscloud.ui.my_coc_list.MyCocListActivity;
import com.soldanix.bussinesscloud.ui.news_detial.NewsDetialActivity;
import com.soldanix.bussinesscloud.ui.news_list.NewsListActivity;
import com.soldanix.bussinesscloud.ui.search.SearchActivity;
import com.soldanix.bussinesscloud.ui.send_business.NewSendBusinessActivity;
import com.soldanix.bussinesscloud.ui.user_card.UserCardActivity;
import com.soldanix.bussinesscloud.ui.version.VersionActivity;

/**
 * 界面跳转的导航类
 */

public class Navigator {

    /**
     * The private constructor leaves only the static methods usable; unlike ScreenUtils it does
     * not throw if it is reached by reflection.
     */
    private Navigator() {
        //this class should not be initialised
    }

    /**
     * 是否在登录状态
     */
    public static boolean isLogin(Context context) {
        // The Context argument is not used; the answer comes entirely from UserManager.
        return UserManager.isLoggedIn();
    }

    /**
     * 打开登录
     */
    public static void openLogin(Activity activity) {
        Intent intent = new Intent(activity, NewLoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开商机圈列表
     */
    public static void openBusinessChance(Activity activity) {
        // Delegates with isFromCoc false and no circle id or name, so the started screen receives
        // only "is_come_from_coc" set to false.
        openBusinessChanceWithCoc(activity, false, null, null);
    }


    /**
     * 打开商机圈，需要携带商机圈数据
     *
     * @param isFromCoc 是否从商机圈内部跳出
     * @param cocId     商机圈ID
     * @param cocName   商机圈名称
     */
    public static void openBusinessChanceWithCoc(Activity activity, boolean isFromCoc, Integer cocId, String cocName) {
        Intent intent = new Intent(activity, BusinessChanceActivity.class);
        // The flag is always written; the id and name below are optional, so
        // BusinessChanceActivity has to cope with their absence.
        intent.putExtra("is_come_from_coc", isFromCoc);
        if (cocId != null) {
            intent.putExtra("coc_id", cocId);
        }
        // The name is added only when StringUtils.isEmpty reports it non-empty, and a null id
        // likewise leaves "coc_id" out rather than storing a null.
        if (!StringUtils.isEmpty(cocName)) {
            intent.putExtra("coc_name", cocName);
        }
        activity.startActivity(intent);
    }

    /**
     * 打开资讯列表
     */
    public static void openNewsListDefault(Activity activity) {
        // -1 is passed as the label id and reaches the "label_page_Id" extra like any other value.
        openNewsListByLabel(activity, -1);
    }

    public static void openNewsListByLabel(Activity activity, int labelId) {
        // No circle flag or circle data here, so only the false flag and the label reach the list
        // screen.
        openNewsListWithLabel(activity, false, null, null, labelId);
    }

    /**
     * 打开资讯列表，需要携带资讯数据
     *
     * @param isFromCoc 是否从商机圈内部跳出
     * @param cocId     商机圈ID
     * @param cocName   商机圈名称
     */
    public static void openNewsListWithLabel(Activity activity, boolean isFromCoc, Integer cocId, String cocName, int labelId) {
        Intent intent = new Intent(activity, NewsListActivity.class);
        intent.putExtra("is_come_from_coc", isFromCoc);
        if (cocId != null) {
            intent.putExtra("coc_id", cocId);
        }
        if (!StringUtils.isEmpty(cocName)) {
            intent.putExtra("coc_name", cocName);
        }
        // Unlike the circle id and name, the label is always put, so the receiver always finds
        // "label_page_Id".
        intent.putExtra("label_page_Id", labelId);
        activity.startActivity(intent);
    }

    /**
     * 打开商机发布界面
     */
    public static void openSendBusinessDefault(Activity activity) {
        openSendBusiness(activity, null);
    }

    /**
     * 打开商机发布界面
     *
     * @param cocId 在商机圈中点击新增商机的时候会携带cocid
     */
    public static void openSendBusiness(Activity activity, Integer cocId) {
        Intent intent = new Intent(activity, NewSendBusinessActivity.class);
        // Null, zero and negative ids are all dropped, so openSendBusinessDefault and a cocId of 0
        // both start the screen with no extras.
        if (null != cocId && cocId > 0) {
            intent.putExtra("coc_id", cocId);
        }
        activity.startActivity(intent);
    }

    /**
     * 打开资讯详情
     */
    public static void openNewsDetail(Activity activity, int newsId) {
        Intent intent = new Intent(activity, NewsDetialActivity.class);
        // News detail and business detail both read their id from the same "tr_id" key.
        intent.putExtra("tr_id", newsId);
        activity.startActivity(intent);
    }

    /**
     * 打开我的资讯界面
     */
    public static void openMineNews(Activity activity) {
        Intent intent = new Intent(activity, MineNewsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开全部商机圈
     */
    public static void openCocAll(Activity activity, boolean isJoin) {
        Intent intent = new Intent(activity, CocAllActivity.class);
        intent.putExtra("is_join", isJoin);
        activity.startActivity(intent);
    }

    /**
     * 打开全部商机圈
     */
    public static void openCocAllDefault(Activity activity) {
        openCocAll(activity, false);
    }

    /**
     * 打开我的商机圈
     */
    public static void openMyCocDefault(Activity activity) {
        // The circle id comes from UserManager rather than from the caller.
        openMyCoc(activity, UserManager.getCocId());
    }

    /**
     * 打开我的商机圈
     *
     * @param cocId 商机圈id
     */
    public static void openMyCoc(Activity activity, int cocId) {
        Intent intent = new Intent(activity, NewMyCocActivity.class);
        intent.putExtra("coc_id", cocId);
        activity.startActivity(intent);
    }

    /**
     * 打开我的名片
     *
     * @param join_id  商机圈联系人id
     */
    public static void openPersonal(Integer join_id, Activity activity) {
        Intent intent = new Intent(activity, PersonalActivity.class);
        // Only a positive contact id is passed; otherwise PersonalActivity starts with no extras.
        if (null != join_id && join_id > 0) {
            intent.putExtra("join_coc_id", join_id);
        }
        activity.startActivity(intent);
    }

    /**
     * 打开申请加入商机圈界面
     */
    public static void openJoinCoc(Activity activity, CocInfoBean cocInfoBean) {
        Intent intent = new Intent(activity, JoinCocActivity.class);
        // The bean travels as an extra, so CocInfoBean must be Serializable or Parcelable for this
        // putExtra overload to compile.
        intent.putExtra("coc_info", cocInfoBean);
        activity.startActivity(intent);
    }

    public static void openMemberList(Activity activity, int cocId) {
        Intent intent = new Intent(activity, NewMemberListActivity.class);
        intent.putExtra("coc_id", cocId);
        activity.startActivity(intent);
    }

    /**
     * 打开用户名片
     *
     * @param memberId 联系人id
     */
    public static void openUserCard(Activity activity, int memberId) {
        Intent intent = new Intent(activity, UserCardActivity.class);
        intent.putExtra("member_id", memberId);
        activity.startActivity(intent);
    }

    /**
     * 打开通讯录，需要携带商机圈数据
     *
     * @param cocId   商机圈ID
     * @param cocName 商机圈名称
     */
    public static void openContact(Activity activity, int cocId, String cocName) {
        Intent intent = new Intent(activity, ContactActivity.class);
        // Both values are put unconditionally, so a null cocName is stored as a null extra, unlike
        // the optional handling in openBusinessChanceWithCoc.
        intent.putExtra("coc_id", cocId);
        intent.putExtra("coc_name", cocName);
        activity.startActivity(intent);
    }

    /**
     * 打开商机详情
     */
    public static void openBusinessDetail(Activity activity, int trId) {
        Intent intent = new Intent(activity, BussinessDetailActivity.class);
        intent.putExtra("tr_id", trId);
        activity.startActivity(intent);
    }

    /**
     * 打开我的商机圈列表
     */
    public static void openMyCocList(Activity activity) {
        Intent intent = new Intent(activity, MyCocListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开我的商机
     */
    public static void openMyBusiness(Activity activity) {
        Intent intent = new Intent(activity, MyBusinessActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开联系人搜索界面
     */
    public static void openSearchContact(Activity activity) {
        Intent intent = new Intent(activity, SearchContactActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开与成员的聊天界面
     *
     * @param memberId 成员ID
     */
    public static void openMemberChat(Activity activity, int memberId) {
        // The chat target is "businesscloud_" plus the id; for example, memberId 12 gives
        // "businesscloud_12". When offline, only a toast is shown and nothing opens.
        if (NetworkUtils.isConnected(activity)) {
            ChatHelper.startChat(activity, "businesscloud_" + memberId);
        } else {
            ToastUtils.show("网络连接不可用，请稍后重试");
        }
    }

    /**
     * 打开与商机发布者的聊天界面，并提交商机洽谈
     *
     * @param memberId    发布者的成员ID
     * @param trId        商机ID
     * @param curMemberId 随洽谈提交的成员ID
     */
    public static void openNegotiationChat(Activity activity, int memberId, String trId, String curMemberId) {

        // The chat and the negotiation request happen only when online; offline, the same toast as
        // in openMemberChat is shown and nothing is submitted.
        if (NetworkUtils.isConnected(activity)) {
            // Chat opens first; then a new BusinessModel submits a negotiation body carrying the
            // business id and curMemberId, and nothing is done with the outcome here.
            ChatHelper.startChat(activity, "businesscloud_" + memberId);
            BusinessModel businessModel = new BusinessModel();
            businessModel.submitNegotiation(new NegotiationBody(trId, curMemberId));
        } else {
            ToastUtils.show("网络连接不可用，请稍后重试");
        }

    }

    /**
     * 打开搜索界面
     */
    public static void openSearchByType(Activity activity, int trType) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("tr_type", trType);
        // search_type 1 goes with a tr_type extra, while openSearchJoin sends 2 with is_join
        // instead, so SearchActivity gets a different search_type value from each caller.
        intent.putExtra("search_type", 1);
        activity.startActivity(intent);
    }

    /**
     * 打开搜索界面
     *
     * @param isJoin 是否加入
     */
    public static void openSearchJoin(Activity activity, boolean isJoin) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search_type", 2);
        intent.putExtra("is_join", isJoin);
        activity.startActivity(intent);
    }

    /**
     * 打开商机/资讯详情
     *
     * @param newsType 1:资讯,2:商机
     * @param newsId   资讯/商机ID
     */
    public static void openNewsLog(Context context, int newsType, int newsId, boolean isNeedNewTask) {
        Intent intent = new Intent(context, NewsLogDetailActivity.class);
        intent.putExtra("news_type", newsType);
        intent.putExtra("news_id", newsId);
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, which is why this method takes a Context and lets the caller
        // request the flag.
        if (isNeedNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开关于我们详情
     */
    public static void openAboutUs(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开加入商机圈结果页
     */
    public static void openJoinCocResult(Activity activity) {
        Intent intent = new Intent(activity, JoinCocResultActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开新版本升级页面
     */
    public static void openVersion(Activity activity, VersionBean versionBean) {
        Intent intent = new Intent(activity, VersionActivity.class);
        intent.putExtra("version_data", versionBean);
        activity.startActivity(intent);
        // overridePendingTransition has to come right after startActivity; the enter animation is
        // the alpha resource, and 0 means no animation for the activity being left.
        activity.overridePendingTransition(R.anim.anim_activity_alpha_exit, 0);
    }

    /**
     * 打开启动统计服务
     */

    public static void startBiService(Context context) {
        Intent intent = new Intent(context, BiService.class);
        // Starts BiService as a plain started service with no extras, so any Context can call it.
        context.startService(intent);
    }
}
