/*
 * Shows one chamber's home page. On creation it reads coc_id from the intent, builds a
 * CocDetailPresenterImpl and asks it for the chamber info and for the combined news and business
 * list; the presenter answers through showCocInfo and showBusinessList. The presenter also holds
 * the state that the click handlers read back later: the chamber name, follow state, join state
 * and the list position of the business section. Follow and unfollow results return through
 * onFollowed and onUnfollowed, which refresh the label and post an EventBus event. The tab strip
 * scrolls the single list rather than switching pages.
 */
package com.soldanix.bussinesscloud.ui.my_coc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;
import com.soldanix.bussinesscloud.model.data.entity.TabEntity;
import com.soldanix.bussinesscloud.ui.home.adapter.HomeListAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商会主页：商会信息、成员、资讯和商机、关注，底部按钮按加入状态申请加入或发布商机
 */
public class NewMyCocActivity extends BaseMvpActivity implements CocDetailContract.CocDetailView {

    ImageView ivBg;
    RoundedImageView ivCocLogo;
    TextView tvCocName;
    TextView tvIndustry;
    View minddleLine;
    TextView tvTime;
    TextView tvCocMemberNum;
    ImageView ivMoreIcon;
    RelativeLayout rlMore;
    TextView tvMemberTitle;
    RecyclerView rvMemberList;
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlTopView;
    FrameLayout flTopView;
    Toolbar toolbaretail;
    CollapsingToolbarLayout toolbarLayout;
    CommonTabLayout commonTabLayout;
    RelativeLayout rlTab;
    TextView tvTitleFirst;
    CommonTabLayout itemCommonTabLayout;
    RelativeLayout rlFirstTitle;
    RelativeLayout rlMagicIndicator;
    AppBarLayout appBar;
    RecyclerView rvList;
    ImageView ivFollow;
    RelativeLayout rlFollow;
    RelativeLayout rlBottom;
    RelativeLayout rlBack;
    TextView tvFollow;
    TextView tvBottomBtn;
    FrameLayout rlTopTitle;

    private CocDetailContract.CocDetailPresenter presenter;
    private MemberlistAdapter memberAdapter;
    private HomeListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int cocId;
    /**
     * Set by showBusinessList. When true, the news tab is tab 0 and the business tab is tab 1;
     * otherwise a business tab, if any, is tab 0.
     */
    private boolean hasNews;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_my_coc);
        ButterKnife.bind(this);
        // A missing extra gives 0, which is still passed to both loads below.
        cocId = getIntent().getIntExtra("coc_id", 0);
        presenter = new CocDetailPresenterImpl(this);
        initViews();
        // The two loads are separate requests and nothing here orders their answers, so each show
        // method fills only its own views.
        presenter.loadCocInfo(cocId);
        presenter.loadBusinessList(cocId);
    }

    private void initViews() {
        rlBack.setOnClickListener(v -> finish());
        // The chamber name is read from the presenter at click time, so it is whatever the info
        // load has stored by then.
        rlMore.setOnClickListener(v -> Navigator.openContact(this, cocId, presenter.getCocName()));
        rvMemberList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        memberAdapter = new MemberlistAdapter(null);
        rvMemberList.setAdapter(memberAdapter);

        layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new HomeListAdapter(this, null);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The row type picks the target: news rows open the news detail, business rows open
            // the business detail, and the bottom row opens the chamber's full business or news
            // list; any other type does nothing.
            HomeListItemBean item = (HomeListItemBean) adapter.getItem(position);
            if (item.getItemType() == HomeListItemBean.TYPE_ENTRY_BUSINESS_NEWS) {
                Navigator.openNewsDetail(this, item.getHomeListConsultingBean().getTrId());
            } else if (item.getItemType() == HomeListItemBean.TYPE_ENTRY_BUSINESS) {
                Navigator.openBusinessDetail(this, item.getBusinessCommonBean().getTrId());
            } else if (item.getItemType() == HomeListItemBean.TYPE_ENTRY_LIST_BOTTOM) {
                // 查看更多：本商会的商机或资讯
                if (item.getTrType() == 1) {
                    Navigator.openBusinessChanceWithCoc(this, true, cocId, presenter.getCocName());
                } else {
                    Navigator.openNewsListWithLabel(this, true, cocId, presenter.getCocName(), -1);
                }
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Child clicks are read as business rows. The sender area opens the poster's card, and
            // the message button opens a negotiation chat keyed by the post's tr id and the
            // poster's member id.
            BusinessCommonBean business = ((HomeListItemBean) adapter.getItem(position)).getBusinessCommonBean();
            if (view.getId() == R.id.rl_send_member) {
                Navigator.openUserCard(this, business.getUser().getMemberId());
            } else if (view.getId() == R.id.tv_send_message_btn) {
                Navigator.openNegotiationChat(this, business.getUser().getMemberId(),
                        String.valueOf(business.getTrId()), String.valueOf(business.getUser().getMemberId()));
            }
        });
        rvList.setAdapter(adapter);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 资讯在前：资讯滚到顶部，商机滚到商机标题
                int target = hasNews && position == 0 ? 0 : Math.max(0, presenter.getBusinessPosition(0));
                // Collapsing the header first leaves the list the full visible height when it
                // scrolls.
                appBar.setExpanded(false);
                layoutManager.scrollToPositionWithOffset(target, 0);
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the current tab again scrolls back to the start of its section.
                onTabSelect(position);
            }
        });

        rlFollow.setOnClickListener(v -> {
            // Follow state 0 means not followed, matching the label chosen in showFollowState; any
            // other value sends an unfollow.
            if (presenter.getFollowState() == 0) {
                presenter.followCoc(presenter.getCocInfo().getCocId());
            } else {
                presenter.unfollowCoc(presenter.getCocInfo().getCocId());
            }
        });
        tvBottomBtn.setOnClickListener(v -> {
            // Join state 1 opens the publish screen, and 0 and 3 open the join form. State 2,
            // shown as under review, and any other value make the button do nothing.
            int addState = presenter.getAddState();
            if (addState == 1) {
                Navigator.openSendBusiness(this, cocId);
            } else if (addState == 0 || addState == 3) {
                Navigator.openJoinCoc(this, presenter.getCocInfo());
            }
        });
    }

    @Override
    public void showCocInfo(CocInfoBean cocInfo) {
        // Cover and logo each use their default drawable both as placeholder and on error.
        ImageLoader.loadImage(this, cocInfo.getCoverPath(), R.drawable.ic_def_coc_cover, R.drawable.ic_def_coc_cover, ivBg);
        ImageLoader.loadImage(this, cocInfo.getLogoPath(), R.drawable.ic_def_coc_log, R.drawable.ic_def_coc_log, ivCocLogo);
        tvCocName.setText(cocInfo.getCocName());
        tvTitle.setText(cocInfo.getCocName());
        tvIndustry.setText(cocInfo.getLabelIndustryName());
        tvTime.setText(cocInfo.getStartDate());
        // The member line is built as prefix string + member count + unit string.
        tvCocMemberNum.setText(getString(R.string.aty_businesslistitem_member) + cocInfo.getMemberSum() + getString(R.string.unit_ren));
        memberAdapter.setNewData(cocInfo.getCocMember());
        showFollowState();
        // States 0, 3 and any unknown value fall to the join text, matching the cases that open
        // the join form on click.
        switch (cocInfo.getAddState()) {
            case 1:
                tvBottomBtn.setText(R.string.coc_send_business);
                break;
            case 2:
                tvBottomBtn.setText(R.string.under_reviewing);
                break;
            default:
                tvBottomBtn.setText(R.string.team_apply_to_join);
                break;
        }
        // 商会信息到达后才能关注或加入
        rlBottom.setVisibility(View.VISIBLE);
    }

    private void showFollowState() {
        tvFollow.setText(presenter.getFollowState() == 0 ? R.string.attention_commerce : R.string.already_attention);
    }

    @Override
    public void showBusinessList(List<HomeListItemBean> items, boolean hasBusiness, boolean hasNews) {
        // Tabs are rebuilt on each call in a fixed order, news first and then business. When
        // neither exists, the old tab data is kept but the tab bar is hidden.
        this.hasNews = hasNews;
        adapter.setNewData(items);
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        if (hasNews) {
            tabs.add(new TabEntity("资讯"));
        }
        if (hasBusiness) {
            tabs.add(new TabEntity("商机"));
        }
        if (!tabs.isEmpty()) {
            commonTabLayout.setTabData(tabs);
        }
        rlTab.setVisibility(tabs.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFollowed() {
        showFollowState();
        // The event is posted only after the presenter reports success, so listeners see only
        // completed follow changes.
        EventBus.getDefault().post(EventMsg.create().setType(EventMsg.EventType.FOLLOW_COC_SUCCESS));
    }

    @Override
    public void onUnfollowed() {
        showFollowState();
        EventBus.getDefault().post(EventMsg.create().setType(EventMsg.EventType.CANCEL_FOLLOW_COC_SUCCESS));
    }
}
