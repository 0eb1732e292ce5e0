package com.soldanix.bussinesscloud.ui.message;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.BarUtils;
import com.soldanix.bussinesscloud.global.utils.PermissionUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.ToastUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseFragment;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.MvpFragment;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.ui.home.JoinCocPopup;
import com.soldanix.bussinesscloud.ui.message.contract.MessageContract;
import com.soldanix.bussinesscloud.ui.message.presenter.MessagePresenterImpl;
import com.soldanix.bussinesscloud.ui.message.manager.MessageNumManger;
import com.soldanix.bussinesscloud.ui.message.message_choose_contact.MessageChooseContactActivity;
import com.soldanix.bussinesscloud.ui.message.message_notice.MessageNoticeFragment;
import com.soldanix.bussinesscloud.ui.message.message_system.MessageSystemFragment;
import com.soldanix.bussinesscloud.ui.message.uikit.used.NimUserCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts three tabs in a ViewPager: conversations, reminders and system. It keeps their badges in
 * step with the counts from MessageNumManger.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener,MessageContract.MessageView {
    private View rootView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private View chooseContactView;
    private String[] tabTitles;
    private MessageNumManger messageNumManager;
    private TextView groupChatButton;
    private MessageContract.MessagePresenter presenter;
    private FrameLayout titleBar;


    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        presenter = new MessagePresenterImpl(this);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_message, container, false);
        tabLayout = rootView.findViewById(R.id.indicator);
        viewPager = rootView.findViewById(R.id.viewPager);
        chooseContactView = rootView.findViewById(R.id.chooseContact);
        groupChatButton = rootView.findViewById(R.id.qunliao);
        titleBar = rootView.findViewById(R.id.fl_title);
        messageNumManager = MessageNumManger.INSTANCE;
        chooseContactView.setOnClickListener(this);
        groupChatButton.setOnClickListener(this);

        // Logs in to IM only when the client reports UNLOGIN. Any other status is left alone.
        if (NIMClient.getStatus() == StatusCode.UNLOGIN)
            loginIm();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
        //语音消息和查看视频图片需要录音和存储权限
        if (PermissionUtils.lacksPermission(getActivity(), Manifest.permission.RECORD_AUDIO) ||
                PermissionUtils.lacksPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Request code 1 is matched in onRequestPermissionsResult. Both permissions are
            // requested together even when only one is missing.
            PermissionUtils.requestPermissions(this, 1, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    private void initViewPager() {
        // The title bar is padded by the status bar height only from API 19, where content can sit
        // under a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = BarUtils.getStatusBarHeight(getContext());
            titleBar.setPadding(0, statusBarHeight, 0, 0);
        }

        final List<Fragment> fragments = new ArrayList<>();
        // Titles, the fragments added below and the badge indexes 0, 1 and 2 in refreshBadges must
        // all keep the same order.
        tabTitles = new String[3];
        tabTitles[0] = "会话";
        tabTitles[1] = "提醒";
        tabTitles[2] = "系统";

        fragments.add(new MessageListFragment());
        fragments.add(new MessageNoticeFragment());
        fragments.add(new MessageSystemFragment());


        FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(getActivity().getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager remove and re-add the reminder and system pages on
                // every notifyDataSetChanged. The conversation page keeps its place.
                if (object instanceof MessageNoticeFragment || object instanceof MessageSystemFragment) {
                    return PagerAdapter.POSITION_NONE;
                } else {
                    return super.getItemPosition(object);
                }
            }
        };
        // A limit equal to the tab count keeps all three pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setViewPager(viewPager);
        refreshBadges();
    }

    private void refreshBadges() {
        // Indexes 0, 1 and 2 follow the tab order set in initViewPager. Each branch is chosen by
        // whether that count is above zero.
        if (messageNumManager.getMessageNum() > 0) {
            tabLayout.showDot(0);
        } else {
            tabLayout.hideMsg(0);
        }

        if (messageNumManager.getNoticeNum() > 0) {
            tabLayout.showDot(1);
        } else {
            tabLayout.hideMsg(1);
        }

        if (messageNumManager.getSysNum() > 0) {
            tabLayout.showDot(2);
        } else {
            tabLayout.hideMsg(2);
        }
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Runs on every visibility change. The null checks cover calls that arrive before
        // onCreateView has set these fields.
        if (presenter != null) {
            presenter.loadMemberInfo();
            presenter.loadCocList();
        }

        if (messageNumManager != null) {
            messageNumManager.refreshUnreadCounts();
        }
    }

    @Override
    public void onClick(View view) {
        // Both clickable views share this handler. When no member is logged in, they show
        // JoinCocPopup and call finish() instead of opening the contact picker.
        if (!UserManager.isLoggedIn()) {
            new JoinCocPopup(getActivity()).showPopupWindow();
            finish();
        } else {
            startActivity(new Intent(getActivity(), MessageChooseContactActivity.class));
        }
    }

    @Subscribe
    public void onEvent(EventMsg eventMessage) {
        switch (eventMessage.type) {
            // Only HAVE_NEW_UNREND_MESSAGE is handled; other event types are ignored.
            case HAVE_NEW_UNREND_MESSAGE:
                refreshBadges();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // If either permission is refused, a toast says that media viewing and voice are
                // unavailable, then finish() is called.
                if (!PermissionUtils.isAllGranted(getActivity(), permissions, grantResults)) {
                    ToastUtils.showLong("权限已拒绝 消息中查看视频图片详情以及语音功能不可用 建议开启");
                    finish();
                }
                break;
        }
    }

    @Override
    public void showMemberInfo(MemberInfoBean bean) {
        // Writes into the static NimUserCache, so each call overwrites the previous member's
        // values for all readers.
        NimUserCache.memberName = bean.getMemberName();
        NimUserCache.photo = bean.getPhoto();
        NimUserCache.mobile = bean.getMobile();
        NimUserCache.mobileMask = bean.getMobileMask();
        String provinceName = StringUtils.formatProvince(bean.getProvinceName());
        StringBuilder address = new StringBuilder();
        // When provinceName (set for a municipality only) is empty, province and city are used;
        // otherwise the city is skipped. The street address is appended in both cases with no
        // separator.
        if (StringUtils.isEmpty(provinceName)) {
            if (!StringUtils.isEmpty(bean.getProvinceName())) {
                address.append(bean.getProvinceName());
            }
            if (!StringUtils.isEmpty(bean.getCityName())) {
                address.append(bean.getCityName());
            }
        } else {
            address.append(provinceName);
        }
        if (!StringUtils.isEmpty(bean.getAddress())) {
            address.append(bean.getAddress());
        }
        NimUserCache.address = address.toString();
        NimUserCache.postAndCompany = StringUtils.joinNonEmpty(bean.getPostName(),
                bean.getCompanyName());
    }

    @Override
    public void showCocList(List<CocInfoBean> data) {
        // Replaces the cached list reference with the one given.
        NimUserCache.cocList = data;
    }

    private void loginIm() {
        // Without stored loginInfo, no login is attempted. The callbacks only log the outcome.
        if (NimUserCache.loginInfo != null) {
            NIMClient.getService(AuthService.class).login(NimUserCache.loginInfo)
                    .setCallback(new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo loginInfo) {
                            Log.d(MvpFragment.FRAGMENT_TAG, "onSuccess() called with: loginInfo = [" + loginInfo + "]");
                        }

                        @Override
                        public void onFailed(int code) {
                            Log.d(MvpFragment.FRAGMENT_TAG, "onFailed() called with: code = [" + code + "]");
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            Log.d(MvpFragment.FRAGMENT_TAG, "onException() called with: exception = [" + throwable + "]");
                        }
                    });
        }

    }


}
