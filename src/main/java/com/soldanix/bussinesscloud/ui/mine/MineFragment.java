/*
 * Shows the signed-in member's profile card and shortcut counts, and sends taps on its rows to
 * other screens. ButterKnife binds the views in onCreateView, and onViewCreated registers with
 * EventBus and creates the presenter. refreshData asks the presenter to load member info, which
 * comes back through showMemberInfo. A needsRefresh flag limits that load to once, until a
 * SAVE_USER_INFO_SUCCESS event arms it again. Rows that need a joined group post SHOW_JOIN_COC_POP
 * instead of navigating, and onDestroyView undoes both the binding and the EventBus registration.
 */
package com.soldanix.bussinesscloud.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.PhoneUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseFragment;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.ui.mine.MineContract.MinePresenter;
import com.soldanix.bussinesscloud.ui.mine.MineContract.MineView;
import com.soldanix.bussinesscloud.ui.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment implements MineView{

    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.fl_box)
    FlexboxLayout flBox;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.cv_member_info)
    CardView cvMemberInfo;
    @BindView(R.id.system_setting)
    ImageView systemSetting;
    @BindView(R.id.tv_function_title)
    TextView tvFunctionTitle;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.iv_business_arrow)
    ImageView ivBusinessArrow;
    @BindView(R.id.tv_business_num)
    TextView tvBusinessNum;
    @BindView(R.id.rl_function_business)
    RelativeLayout rlFunctionBusiness;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.iv_circle_arrow)
    ImageView ivCircleArrow;
    @BindView(R.id.tv_circle_num)
    TextView tvCircleNum;
    @BindView(R.id.rl_function_circle)
    RelativeLayout rlFunctionCircle;
    @BindView(R.id.iv_my_coc)
    ImageView ivMyCoc;
    @BindView(R.id.iv_my_coc_arrow)
    ImageView ivMyCocArrow;
    @BindView(R.id.tv_my_coc_num)
    TextView tvMyCocNum;
    @BindView(R.id.rl_function_my_coc)
    RelativeLayout rlFunctionMyCoc;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.tv_service_number)
    TextView tvServiceNumber;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.rl_service)
    RelativeLayout rlService;
    /**
     * Handle returned by ButterKnife.bind in onCreateView and released in onDestroyView; each
     * unbind must pair with one bind, because the binding throws IllegalStateException if it is
     * unbound twice.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    /**
     * Copied from the latest MemberInfoBean in showMemberInfo; null until that method first runs.
     */
    private String postName;
    private String companyName;

    /**
     * Null until onViewCreated, so getPresenter and refreshData rely on the view having been
     * created first.
     */
    private MinePresenter presenter;
    /**
     * Starts true so the first refreshData loads. showMemberInfo clears it and a
     * SAVE_USER_INFO_SUCCESS event sets it again, so repeated refreshes keep the shown data until
     * the profile is saved.
     */
    private boolean needsRefresh = true;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView; greenrobot EventBus throws if the same
        // object registers twice, so a recreated view would fail without that unregister.
        EventBus.getDefault().register(this);
        presenter = new MinePresenterImpl(this);
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // Skips the presenter call while the shown data is current; for example, a second
        // refreshData after showMemberInfo has run does nothing.
        if (needsRefresh) {
            presenter.loadMemberInfo();
        }
    }

    @OnClick({R.id.cv_member_info, R.id.system_setting, R.id.rl_function_business, R.id.rl_function_circle, R.id.rl_function_my_coc, R.id.rl_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_member_info://头部个人信息
                Navigator.openPersonal(null, getActivity());
                break;
            case R.id.system_setting://系统设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_function_business://我的商机
                // Gated on the group count held by UserManager: with a count of 0 the business
                // list is not opened, and the join prompt event is posted instead.
                if (UserManager.getCocCount()> 0){
                    Navigator.openMyBusiness(getActivity());
                }else {
                    showJoinCocPop();
                }
                break;
            case R.id.rl_function_circle://我的人脉圈
                // Only a count of 0 or less leads to an action here, which is the join prompt.
                if (UserManager.getCocCount()> 0){
                }else {
                    showJoinCocPop();
                }
                break;
            case R.id.rl_function_my_coc://我的C群
                Navigator.openMyCocList(getActivity());
                break;
            case R.id.rl_service:
                PhoneUtils.callPhone(getContext(), getString(R.string.service_phone_num));
                break;
        }
    }

    /**
     * Posts a request instead of showing a popup itself, so whichever subscriber handles
     * SHOW_JOIN_COC_POP does the showing; this fragment's own onEvent also receives it and ignores
     * it through default.
     */
    private void showJoinCocPop(){
        EventMsg msg = EventMsg.create();
        msg.type = EventMsg.EventType.SHOW_JOIN_COC_POP;
        EventBus.getDefault().post(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches the click listeners, so no bound view may be
        // touched after this line.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, greenrobot EventBus delivers on the posting thread. Only
     * SAVE_USER_INFO_SUCCESS matters here: it makes the next refreshData reload.
     */
    @Subscribe
    public void onEvent(EventMsg msg) {
        switch (msg.type) {
            case SAVE_USER_INFO_SUCCESS:
                needsRefresh = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void showMemberInfo(MemberInfoBean bean) {
        // Marks the loaded data as current so later refreshData calls skip the load.
        needsRefresh = false;

        ImageLoader.loadImage(getContext(), bean.getPhoto(),R.drawable.default_head_iv, rivHead);
        tvName.setText(bean.getMemberName());
        postName = bean.getPostName();
        companyName = bean.getCompanyName();
        tvCompany.setText(StringUtils.joinNonEmpty(postName, companyName)); // 职位与公司名称
        tvMyCocNum.setText(String.valueOf(bean.getCocCount())); // 我的C群
        tvBusinessNum.setText(String.valueOf(bean.getChanceCount())); // 我的商机
        tvCircleNum.setText(String.valueOf(bean.getFriendCount())); // 我的人脉圈
        // Setting VISIBLE in the else branch matters because an earlier call with an empty
        // position may have hidden the view; for example, an empty value followed by "Chair" shows
        // the view again.
        if (StringUtils.isEmpty(bean.getPositionName())){
            tvPosition.setVisibility(View.GONE);
        }else {
            tvPosition.setText(bean.getPositionName());
            tvPosition.setVisibility(View.VISIBLE);
        }

    }
}
