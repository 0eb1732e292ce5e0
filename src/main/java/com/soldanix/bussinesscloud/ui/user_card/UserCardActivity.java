/*
 * Shows a member's card: a header with photo, name, post, phone, address and organisation list,
 * above a paged list of that member's business entries. onCreate reads the member id, creates
 * UserCardPresenter, builds the views and asks for member info. showMemberInfo then requests page
 * 1 of the business list. Each load-more raises page and requests the next page. showBusinessList
 * replaces the data on page 1, appends on later pages, and stops paging when a page comes back
 * empty. Taps open chat or business detail through Navigator.
 */
package com.soldanix.bussinesscloud.ui.user_card;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.ListUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoByIdBean;
import com.soldanix.bussinesscloud.ui.home.listener.OnImageClickListener;

import java.util.List;

public class UserCardActivity extends BaseMvpActivity implements UserCardContract.UserCardView {


    private UserCardContract.Presenter presenter;
    /**
     * Taken from the member_id extra, and -1 when the extra is absent. It is passed to every
     * presenter call and compared with the logged-in id to decide whether the send button shows.
     */
    private int memberId;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_chance)
    RecyclerView recyclerViewChance;
    @BindView(R.id.tv_send_msg)
    TextView tvSendMsg;
    private GeneralPurposeBusinessAndNewsadapter businessAdapter;
    private UserCardCocListAdapter cocListAdapter;
    @BindView(R.id.share_root)
    LinearLayout shareRoot;
    /**
     * The header views are looked up by hand in createHeadView, because the header is inflated on
     * its own and is not part of the layout ButterKnife binds.
     */
    private RoundedImageView shareHead;
    private TextView shareName;
    private TextView sharePost;
    private TextView sharePhone;
    private TextView shareAddress;
    private RecyclerView shareOrg;
    private TextView shareAddressTitle;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * One-based page counter. It is raised before each load-more request, and showBusinessList
     * reads it to choose between replacing and appending. Nothing resets it.
     */
    private int page = 1;


    @Override
    protected BasePresenter getPresenter() {
        // Until onCreate assigns presenter, this returns null.
        return presenter;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_card);
        ButterKnife.bind(this);
        memberId = getIntent().getIntExtra("member_id", -1);
        presenter = new UserCardPresenter(this);

        // initViews has to run before loadMemberInfo, because showMemberInfo writes into the
        // header views and adapters created there.
        initViews();

        presenter.loadMemberInfo(memberId);
    }

    private void initViews() {
        titleBar.setTitleText("个人详情");
        titleBar.setLeftIcon(R.drawable.ic_login_back);
        titleBar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        titleBar.setBottomLineVisibility(View.GONE);

        recyclerViewChance.setLayoutManager(new LinearLayoutManager(this));
        businessAdapter = new GeneralPurposeBusinessAndNewsadapter(null);

        // The header is added before the adapter is attached, so it sits at adapter position 0,
        // above the business rows.
        businessAdapter.addHeaderView(createHeadView());

        recyclerViewChance.setAdapter(businessAdapter);
        businessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the send-message button is acted on. Other registered child ids, such as
                // rl_send_member, reach this listener and are ignored.
                if (view.getId() == R.id.tv_send_message_btn) {
                    BusinessCommonBean commonBean = businessAdapter.getItem(position);
                    // The chat is opened with the card's member id, and the entry's trId is passed
                    // as a string.
                    Navigator.openNegotiationChat(UserCardActivity.this, memberId, String.valueOf(commonBean.getTrId()), String.valueOf(memberId));
                }
            }
        });

        businessAdapter.setClickListener(new OnImageClickListener() {
            @Override
            public void onImageClick(int parentPosition, int position) {
                // 适配器位置包含头部视图，需减一
                BusinessCommonBean commonBean = businessAdapter.getItem(parentPosition - 1);
                Navigator.openBusinessDetail(UserCardActivity.this, commonBean.getTrId());
            }
        });

        businessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BusinessCommonBean commonBean = businessAdapter.getItem(position);
                Navigator.openBusinessDetail(UserCardActivity.this, commonBean.getTrId());
            }
        });

        // Pull-to-refresh is off and only load-more is used, so the list grows but is never
        // reloaded from page 1.
        smartRefreshLayout.setEnableRefresh(false);

        smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Raising page before the call means that after page 1, the first load-more
                // requests page 2.
                page++;
                presenter.loadBusinessList(page, memberId);
            }
        });

        if (memberId == UserManager.getMemberId()) {
            tvSendMsg.setVisibility(View.GONE);
        } else {
            tvSendMsg.setVisibility(View.VISIBLE);
        }

        tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Navigator.openMemberChat(UserCardActivity.this, memberId);
            }
        });

    }

    private View createHeadView() {

        // The header is inflated with no parent, so addHeaderView supplies its layout params.
        View headView = LayoutInflater.from(UserCardActivity.this).inflate(R.layout.layout_activity_user_card_head_view, null);


        shareHead = ButterKnife.findById(headView, R.id.share_head);
        shareName = ButterKnife.findById(headView, R.id.share_name);
        sharePost = ButterKnife.findById(headView, R.id.share_post);
        sharePhone = ButterKnife.findById(headView, R.id.share_phone);
        shareAddress = ButterKnife.findById(headView, R.id.share_address);
        shareOrg = ButterKnife.findById(headView, R.id.share_org);
        shareAddressTitle = ButterKnife.findById(headView, R.id.share_address_title);
        shareOrg.setLayoutManager(new LinearLayoutManager(UserCardActivity.this));
        // Starts with no data. showMemberInfo fills it through setNewData.
        cocListAdapter = new UserCardCocListAdapter(null);
        shareOrg.setAdapter(cocListAdapter);
        return headView;
    }

    @Override
    public void showMemberInfo(MemberInfoByIdBean bean) {
        // When bean is null, the header keeps its inflated defaults, but the business list is
        // still requested below.
        if (bean != null) {
            ImageLoader.loadImage(UserCardActivity.this, bean.getPhoto(), R.drawable.default_head_iv, shareHead);

            shareName.setText(bean.getMemberName());
            sharePost.setText(StringUtils.joinNonEmpty(bean.getPostName(), bean.getCompanyName()));
            sharePhone.setText(bean.getMobile());

            String address = StringUtils.formatProvince(bean.getProvinceName());
            // When formatProvince gives an empty result, the province and city names that are not
            // empty are joined. Example: a province with an empty city yields the province alone,
            // and with both empty the address title is hidden.
            if (StringUtils.isEmpty(address)) {
                StringBuilder builder = new StringBuilder();
                if (!StringUtils.isEmpty(bean.getProvinceName())) {
                    builder.append(bean.getProvinceName());
                }
                if (!StringUtils.isEmpty(bean.getCityName())) {
                    builder.append(bean.getCityName());
                }
                address = builder.toString();
            }
            if (!StringUtils.isEmpty(address)) {
                shareAddressTitle.setVisibility(View.VISIBLE);
                shareAddress.setText(address);
            } else {
                shareAddressTitle.setVisibility(View.GONE);
            }

            cocListAdapter.setNewData(bean.getCoclist());
        }

        // The first business page is requested only after member info arrives, so on the first
        // call page is still 1.
        presenter.loadBusinessList(page, memberId);
    }

    @Override
    public void showBusinessList(List<BusinessCommonBean> data) {

        // The load-more indicator is always closed first, whatever the page holds.
        smartRefreshLayout.finishLoadMore();
        if (page == 1) {
            // Page 1 replaces the data, and a null list is passed through to setNewData. Later
            // pages append only when the list is not null.
            businessAdapter.setNewData(data);
        } else {
            if(data!=null) {
                businessAdapter.addData(data);
            }
        }

        // An empty or null page ends paging. Example: an empty page 3 disables further load-more,
        // and page stays at 3.
        if (ListUtils.isEmpty(data)) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }


    }

}
