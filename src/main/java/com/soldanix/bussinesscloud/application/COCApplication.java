/*
 * Sets up the process at start-up. It registers the shared refresh header and footer, share
 * platform keys, crash handling, push, IM, analytics, the database, the X5 web core and screen
 * adaptation, and it keeps process-wide objects reachable through static accessors. onCreate
 * relies on this order: the LeakCanary check may end setup early, and UserManager must be ready
 * before the IM login info is read. Chat UI and audio/video setup run only in the main process. An
 * EventBus subscription keeps the stored login member in step with login, logout and chamber
 * events. The static getters resolve the instance through context.getApplicationContext(), so they
 * depend on onCreate having run.
 */
package com.soldanix.bussinesscloud.application;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.widget.RemoteViews;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.smtt.sdk.QbSdk;
import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.AppHelper;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.global.utils.Utils;
import com.soldanix.bussinesscloud.model.MemberModel;
import com.soldanix.bussinesscloud.model.data.db.DaoMaster;
import com.soldanix.bussinesscloud.model.data.db.DaoSession;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.api.UikitConfig;
import com.soldanix.bussinesscloud.ui.message.uikit.business.team.helper.TeamNameHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.business.user.UserAliasHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.used.CardAttachment;
import com.soldanix.bussinesscloud.ui.message.uikit.used.CardViewHolder;
import com.soldanix.bussinesscloud.ui.message.uikit.used.CustomAttachParser;
import com.soldanix.bussinesscloud.ui.message.uikit.used.LocationActionImpl;
import com.soldanix.bussinesscloud.ui.message.uikit.used.NimDirHelper;
import com.soldanix.bussinesscloud.ui.message.uikit.used.SessionState;
import com.soldanix.bussinesscloud.ui.message.uikit.used.UikitInitializer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.jessyan.autosize.AutoSize;

import org.android.agoo.huawei.HuaWeiRegister;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.greendao.database.Database;
import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class COCApplication extends MultiDexApplication {

    /**
     * Filled by the Umeng registration callback; it stays null until registration succeeds, and a
     * failed registration leaves it unset.
     */
    private static String deviceToken;

    /**
     * Created by initGreenDao; it remains null in the LeakCanary analyzer process, because
     * onCreate returns before reaching that call.
     */
    private DaoSession daoSession;

    private PushAgent pushAgent;

    /**
     * instance and appContext are assigned before the LeakCanary check, so they are set in every
     * process.
     */
    public static COCApplication instance;

    private AppHelper appHelper;

    public static Context appContext;

    private RefWatcher leakWatcher;

    static {//设置全局的Header构建器
        // The static block runs once, when the class loads, so every SmartRefreshLayout created
        // later without its own header or footer uses these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20F);
            }
        });
    }

    /**
     * The share platform keys are registered in the constructor, which runs before onCreate.
     */
    public COCApplication() {//初始化友盟分享平台
        //新浪微博 appkey appsecret
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                "https://api.weibo.com/oauth2/default.html");
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first, because initUtils reads appContext.
        appContext = getApplicationContext();
        instance = this;
        appHelper = new AppHelper(this);

        // In LeakCanary's heap-analysis process all remaining setup is skipped, leaving daoSession
        // and pushAgent null there.
        if (initLeakCanary()){
            return;
        }
        initUtils();
        // The handler is constructed before it is installed, so it captures the previous default
        // handler to delegate to.
        Thread.setDefaultUncaughtExceptionHandler(new AppCrashHandler(this));

        // Must precede buildLoginInfo, which reads the saved login member through UserManager.
        UserManager.init(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            bypassHiddenApiWarning();
        }

        // buildLoginInfo returns null when no member is saved, and that null is what
        // NIMClient.init receives.
        LoginInfo loginInfo = buildLoginInfo();
        initUmeng();
        SDKOptions sdkOptions = buildSdkOptions();
        NIMClient.init(this, loginInfo, sdkOptions);
        initLogger();
        initGreenDao();

        doNothing();

        MobclickAgent.setDebugMode(false);// 关闭调试模式
        // 友盟提供默认的错误采集能力, 关闭默认的错误采集(false), [默认:true]
        MobclickAgent.setCatchUncaughtExceptions(true);

        //注册EventBus
        EventBus.getDefault().register(this);

        // The setup below runs only when NIMUtil reports the main process.
        if (NIMUtil.isMainProcess(this)) {
            initUikit();
            initAVChatKit();
        }
        // Utils.init is called a second time here with the same application context that initUtils
        // used.
        Utils.init(getApplicationContext());
        initX5();

        initAutoSize();
    }

    /**
     * The IM account is "businesscloud_" plus the member id, so member id 42 gives
     * "businesscloud_42". The same string is stored in SessionState, keeping the session account
     * equal to the login account.
     */
    private LoginInfo buildLoginInfo() {
        LoginInfo loginInfo = null;
        final MemberInfoBean userBean = UserManager.getLoginMember();
        if (userBean != null) {
            loginInfo = new LoginInfo("businesscloud_" + userBean.getMemberId(), userBean.getImToken());

            SessionState.setContext(this);
            SessionState.setAccount("businesscloud_" + userBean.getMemberId());
        }
        return loginInfo;
    }

    private void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);
    }

    /**
     * 在LeakCanary分析进程中返回true，否则安装LeakCanary并返回false
     */
    private boolean initLeakCanary() {
        // Returning true here tells onCreate to stop; LeakCanary is installed only in other
        // processes.
        if (LeakCanary.isInAnalyzerProcess(this)){
            return true;
        }
        leakWatcher = LeakCanary.install(this);
        return false;
    }

    private void doNothing() {
    }

    private void initX5() {
        // Both callbacks are empty, so the outcome of the X5 initialisation is never observed.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(final boolean b) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * Tapping an IM status-bar notification opens MainActivity. The LED blinks green, 1000 ms on
     * and 1500 ms off, and the sound comes from the raw resource named msg.
     */
    private SDKOptions buildSdkOptions() {
        SDKOptions sdkOptions = new SDKOptions();
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        statusBarNotificationConfig.notificationEntrance = MainActivity.class;
        statusBarNotificationConfig.ledARGB = Color.GREEN;
        statusBarNotificationConfig.ledOnMs = 1000;
        statusBarNotificationConfig.ledOffMs = 1500;

        // 设置声音提示
        statusBarNotificationConfig.notificationSound = "android.resource://com.soldanix.bussinesscloud/raw/msg";

        sdkOptions.statusBarNotificationConfig = statusBarNotificationConfig;
        return sdkOptions;
    }

    /**
     * 初始化友盟sdk
     */
    private void initUmeng() {
        // 初始化组件化基础库, 包括日志获取...
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");
        // 页面数据采集模式, 包括自动采集、手动采集和不进行采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // 获取消息推送代理示例
        pushAgent = PushAgent.getInstance(this);
        //注册推送服务
        pushAgent.register(new IUmengRegisterCallback() {
            // The token is kept statically for getDeviceToken and also sent through
            // MemberModel.updateDeviceToken.
            @Override
            public void onSuccess(String s) {
                deviceToken = s;//获取设备token用于第三方推送
                //注册成功会返回device token
                MemberModel model = new MemberModel();
                model.updateDeviceToken(s);
            }

            @Override
            public void onFailure(String s, String s1) {
                // initLogger sets LogLevel.NONE, so this failure message is not printed.
                Logger.e("注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        //设置自定义通知样式
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            // Builds the custom notification layout: the title, the current time formatted as
            // "HH:mm", and the text. As a side effect it posts EventBus events chosen by the
            // push's custom JSON.
            @Override
            public Notification getNotification(Context context, UMessage umMessage) {

                Notification.Builder builder = new Notification.Builder(context);
                RemoteViews normalView = new RemoteViews(context.getPackageName(),
                        R.layout.notification_view);
                normalView.setTextViewText(R.id.notification_title, umMessage.title);
                normalView.setTextViewText(R
                                .id.notification_time,
                        new DateTime(System.currentTimeMillis()).toString
                                ("HH:mm"));
                normalView.setTextViewText(R.id.notification_text, umMessage.text);
                builder.setContent(normalView)
                        .setSmallIcon(getSmallIconId(context, umMessage))
                        .setTicker(umMessage.ticker)//设置通知到达时状态栏的提示文字
                        .setAutoCancel(true);
                try {
                    // custom must be JSON with an integer "newsType". If it is missing or
                    // malformed, the JSONException is caught, no event is posted, and the
                    // notification is still returned.
                    JSONObject jsonObject = new JSONObject(umMessage.custom);
                    int newsType = jsonObject.getInt("newsType");

                    // optString yields an empty string when "businessId" is absent, so the check
                    // below treats a missing and an empty value alike.
                    String businessId = jsonObject.optString("businessId");
                    if (!StringUtils.isEmpty(businessId)) {
                        //获取本地是否存在商会id
                        int cocId = UserManager.getCocId();
                        // Only when no coc id is stored locally (<= 0), businessId is non-empty and
                        // the push is of newsType 7 is the JOIN_COC_SUCCESS event posted.
                        if (cocId <= 0) {
                            if (newsType == 7) {
                                EventMsg msg = EventMsg.create().setType(EventMsg.EventType.JOIN_COC_SUCCESS);
                                EventBus.getDefault().post(msg);
                            }

                        }
                    }

                    // newsType 1 posts the notice event and 2 posts the system-message event; any
                    // other value posts nothing here.
                    switch (newsType) {
                        case 1: //通知
                            EventMsg eventMsg = EventMsg.create().setType(EventMsg.EventType
                                    .GET_PUSH_NOTICE_MESSAGE_SUCCESS);
                            EventBus.getDefault().post(eventMsg);
                            break;
                        case 2: //消息
                            EventMsg eventM = EventMsg.create().setType(EventMsg.EventType
                                    .GET_PUSH_SYS_MESSAGE_SUCCESS);
                            EventBus.getDefault().post(eventM);
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return builder.getNotification();
            }
        };
        pushAgent.setMessageHandler(messageHandler);

        //自定义点击事件执行
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            // The main activity is opened on the message tab first. If "newsType" or "newsLogId"
            // is missing, the exception is caught after that start, so only the news-log screen is
            // skipped.
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                try {
                    MainActivity.start(COCApplication.getAppContext(), MainActivity.TAB_MESSAGE, true);
                    //收到的msg里面的附加信息 msg.custom
                    JSONObject jsonObject = new JSONObject(msg.custom);
                    int newsType = jsonObject.getInt("newsType");
                    int newsLogId = jsonObject.getInt("newsLogId");
                    Navigator.openNewsLog(COCApplication.getAppContext(), newsType, newsLogId, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        pushAgent.setNotificationClickHandler(notificationClickHandler);
        // Caps the number of notifications shown at 10.
        pushAgent.setDisplayNotificationNumber(10);//最大显示通知数目
        //华为推送
        HuaWeiRegister.register(this);
    }

    private UikitConfig buildUikitConfig() {
        //初始化ui组件
        UikitConfig uikitConfig = new UikitConfig();
        String cacheFile = NimDirHelper.getCacheDir(this);
        String appFile = cacheFile + "/app";
        uikitConfig.appCacheDir = appFile;
        return uikitConfig;
    }

    /**
     * ChatHelper.init runs before the attachment parser, view holder and location action are
     * registered, and UikitInitializer.init runs last.
     */
    private void initUikit() {
        ChatHelper.init(this);

        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 注册自定义消息的ViewHolder
        ChatHelper.registerMsgItemViewHolder(CardAttachment.class, CardViewHolder.class);
        ChatHelper.setLocationAction(new LocationActionImpl());

        UikitInitializer.init();
    }

    /**
     * Receives events because onCreate registers this object with EventBus. Each payload is cast
     * to the type that its event type implies.
     */
    @Subscribe
    public void onEvent(EventMsg msg) {
        //处理事件
        switch (msg.type) {
            case LOGIN:
                // On login, the member is saved and its mobile number is stored as the last login
                // mobile.
                MemberInfoBean memberInfoBean = (MemberInfoBean) msg.payload;
                //设置手机号
                String phone = memberInfoBean.getMobile();

                UserManager.saveLoginMember(memberInfoBean);
                UserManager.saveLastLoginMobile(phone);
                break;
            // On logout, the local member is cleared before the NIM session is logged out.
            case LOGOUT:
                //清除当前用户信息
                UserManager.clearLoginMember();
                NIMClient.getService(AuthService.class).logout();
                break;
            // Copies the chamber id, name and logo into the saved member and saves it again; this
            // relies on a login member already being stored.
            case GET_USER_LAST_COC_SCUCCESS:
                CocInfoBean bean = (CocInfoBean) msg.payload;
                if (bean != null) {
                    MemberInfoBean memberInfo = UserManager.getLoginMember();
                    memberInfo.setCocId(bean.getCocId());
                    memberInfo.setCocName(bean.getCocName());
                    memberInfo.setLogoPath(bean.getLogoPath());
                    UserManager.saveLoginMember(memberInfo);
                }
                break;
        }
    }

    /**
     * Reaches the instance through getApp, so the context's application must be this class.
     */
    public static String getStoredValue(Context context) {
        return getApp(context).appHelper.getStoredValue();
    }

    /**
     * The cast holds only when the manifest's application class is COCApplication.
     */
    private static COCApplication getApp(Context context) {
        return (COCApplication) context.getApplicationContext();
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    /**
     * 初始化GreenDao
     */
    private void initGreenDao() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so the local data in "coc_db" is lost on such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "coc_db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    /**
     * 初始化log
     */
    private void initLogger() {
        // LogLevel.NONE suppresses all Logger output under the "coc_log" tag.
        Logger.init("coc_log")
                .logLevel(LogLevel.NONE);
    }

    /**
     * 初始化工具类
     */
    private void initUtils() {
        Utils.init(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 用于其它地方获取DaoSession对象
     */
    public static DaoSession getDaoSession(Context context) {
        return getApp(context).daoSession;
    }

    /**
     * 用于其它地方关闭数据库连接
     *
     * @param context
     */
    public static void closeDatabase(Context context) {
        // Closes the session's underlying database; nothing here reopens it.
        getApp(context).daoSession.getDatabase().close();
    }

    /**
     * 退出应用程序
     *
     * @param context
     */
    public static void exitApp(Context context) {

        // Activities are finished, Umeng analytics is told the process is ending, and the database
        // is closed before the process is killed.
        ActivityContainer.INSTANCE.finishAllActivity();

        MobclickAgent.onKillProcess(context);

        closeDatabase(context);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);

    }

    /**
     * Returns null in the analyzer process, where initUmeng is never reached.
     */
    public static PushAgent getPushAgent(Context context) {
        return getApp(context).pushAgent;
    }

    /**
     * 初始化音视频
     */
    private void initAVChatKit() {
        // The logout callback is left empty, so audio/video logout requests do nothing here.
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
            }
        };
        AVChatKit.init(avChatOptions);

        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return ChatHelper.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserAliasHelper.getUserDisplayName(account);
            }
        });

        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                return TeamNameHelper.getDisplayNameWithoutMe(teamId, account);
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return TeamNameHelper.getTeamMemberDisplayName(teamId, account);
            }
        });
    }

    /**
     * 绕过隐藏API限制
     */
    private void bypassHiddenApiWarning() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Looks up PackageParser$Package's String constructor and marks it accessible; the
                // constructor is neither stored nor invoked.
                Class cls = Class.forName("android.content.pm.PackageParser$Package");

                Constructor declaredConstructor = cls.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Gets the current ActivityThread through its static currentActivityThread method,
                // then sets its mHiddenApiWarningShown field to true, so the platform treats the
                // hidden-API warning as already shown. Any exception is only printed, so onCreate
                // continues on platforms that lack these members.
                Class cls = Class.forName("android.app.ActivityThread");

                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");

                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);

                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
