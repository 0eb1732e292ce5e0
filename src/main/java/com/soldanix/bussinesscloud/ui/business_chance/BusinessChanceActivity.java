/*
 * Shows a paged list of business posts that a filter overlay narrows by industry and city,
 * optionally limited to one chamber passed in the intent. Pull-to-refresh and load-more both call
 * the presenter with the current page and filters, and the presenter answers through
 * showBusinessList or showError. pageIndex is the shared state: refresh resets it to 1, load-more
 * raises it, and showBusinessList reads it to choose between replacing and appending rows. Taps
 * open the post detail, a chat with the author or the author's card.
 */
package com.soldanix.bussinesscloud.ui.business_chance;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.ListUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.city_and_trader_filter_view.CityAndTradeFilterView;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.ui.home.listener.OnImageClickListener;
import com.soldanix.bussinesscloud.ui.user_card.GeneralPurposeBusinessAndNewsadapter;

import java.util.List;

/**
 * 商机圈: business posts filtered by industry and city, optionally within one chamber.
 */
public class BusinessChanceActivity extends BaseMvpActivity implements BusinessChanceContract.BusinessChanceView {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_first_title)
    TextView tvFirstTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.cl_top_image)
    ConstraintLayout clTopImage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_search_bg)
    ImageView ivSearchBg;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.fl_top_view)
    FrameLayout flTopView;
    @BindView(R.id.toolbaretail)
    Toolbar toolbaretail;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.cb_industry)
    CheckBox cbIndustry;
    @BindView(R.id.ll_filter_industry)
    LinearLayout llFilterIndustry;
    @BindView(R.id.cb_city)
    CheckBox cbCity;
    @BindView(R.id.ll_filter_city)
    LinearLayout llFilterCity;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;
    @BindView(R.id.rl_magic_indicator)
    RelativeLayout rlMagicIndicator;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.errorPage)
    ErrorPage errorPage;
    @BindView(R.id.filter_view)
    CityAndTradeFilterView filterView;
    @BindView(R.id.fl_filter)
    FrameLayout flFilter;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_center_title_sub)
    TextView tvCenterTitleSub;

    /**
     * Created in onCreate before initList, because the refresh listener calls it on the first
     * refresh.
     */
    private BusinessChanceContract.BusinessChancePresenter presenter;
    private GeneralPurposeBusinessAndNewsadapter adapter;
    /**
     * The 1-based page of the most recent request.
     */
    private int pageIndex = 1;
    /**
     * cityId and industryId stay null until the first filter change, so the first load is sent
     * with both as null.
     */
    private String cityId;
    private String industryId;
    private boolean cameFromCoc;
    /**
     * Stays null when the intent has no coc_id, and is passed to the presenter and the publish
     * screen as it is.
     */
    private Integer cocId;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_chance);
        // Binding must run before anything below touches the @BindView fields.
        ButterKnife.bind(this);
        presenter = new BusinessChancePresenterImpl(this);
        cameFromCoc = getIntent().getBooleanExtra("is_come_from_coc", false);
        // hasExtra is checked so that a missing coc_id leaves cocId null instead of taking
        // getIntExtra's default of 0.
        if (getIntent().hasExtra("coc_id")) {
            cocId = getIntent().getIntExtra("coc_id", 0);
        }
        // Without a chamber name, both subtitles keep the text from the layout.
        String cocName = getIntent().getStringExtra("coc_name");
        if (!StringUtils.isEmpty(cocName)) {
            tvSubTitle.setText(cocName);
            tvCenterTitleSub.setText(cocName);
        }
        // The adapter and the refresh listener must be in place before the autoRefresh at the end
        // of onCreate.
        initList();
        filterView.setOnFilterChangeListener(new CityAndTradeFilterView.OnFilterChangeListener() {
            @Override
            public void onFilterChanged(int labelId, String labelName, String cityCode, String cityName) {
                // "全部" is label -1, which the backend reads as no industry filter.
                industryId = String.valueOf(labelId);
                // The city filter is replaced by whatever code arrives, including null.
                cityId = cityCode;
                // An empty name leaves the checkbox label unchanged, even though the id above was
                // still replaced.
                if (!StringUtils.isEmpty(labelName)) {
                    cbIndustry.setText(labelName);
                }
                if (!StringUtils.isEmpty(cityName)) {
                    cbCity.setText(cityName);
                }
                // Hides the overlay and reloads through onRefresh, so the new filters start again
                // at page 1.
                flFilter.setVisibility(View.GONE);
                smartRefreshLayout.autoRefresh();
            }
        });
        // Triggers onRefresh, which makes the first request for page 1.
        smartRefreshLayout.autoRefresh();
    }

    private void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; showBusinessList fills it.
        adapter = new GeneralPurposeBusinessAndNewsadapter(null);
        adapter.setClickListener(new OnImageClickListener() {
            @Override
            public void onImageClick(int position, int imagePosition) {
                // A tap on any image of a post opens the post detail, the same as a tap on the
                // row; imagePosition is not used.
                Navigator.openBusinessDetail(BusinessChanceActivity.this, adapter.getItem(position).getTrId());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Navigator.openBusinessDetail(BusinessChanceActivity.this, adapter.getItem(position).getTrId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                BusinessCommonBean bean = adapter.getItem(position);
                if (view.getId() == R.id.tv_send_message_btn) {
                    // Opens a chat about this post with its author, passing the post id and the
                    // author's id as strings as well as the numeric id.
                    Navigator.openNegotiationChat(BusinessChanceActivity.this, bean.getUser().getMemberId(), String.valueOf(bean.getTrId()), String.valueOf(bean.getUser().getMemberId()));
                } else if (view.getId() == R.id.rl_send_member) {
                    Navigator.openUserCard(BusinessChanceActivity.this, bean.getUser().getMemberId());
                }
            }
        });
        rvList.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the call makes showBusinessList replace the rows when this
                // reply arrives.
                pageIndex = 1;
                presenter.loadBusinessList(pageIndex, cityId, industryId, cameFromCoc, cocId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that showBusinessList appends the reply.
                pageIndex++;
                presenter.loadBusinessList(pageIndex, cityId, industryId, cameFromCoc, cocId);
            }
        });
    }

    @Override
    public void showBusinessList(List<BusinessCommonBean> list) {
        // Page 1 replaces every row and hides any earlier error page; an empty or null first page
        // shows the empty state over the list.
        if (pageIndex == 1) {
            errorPage.setVisibility(View.GONE);
            adapter.setNewData(list);
            if (ListUtils.isEmpty(list)) {
                ErrorPageUtils.showEmpty(errorPage, "暂无数据");
            }
        } else if (list != null) {
            // A null later page adds nothing.
            adapter.addData(list);
        }
        // A page without data ends load-more with the no-more-data state, whether it is the first
        // page or a later one.
        if (!ListUtils.hasData(list)) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        ListUtils.finishLoading(smartRefreshLayout, pageIndex);
    }

    @Override
    public void showError(String errorTitle, String errorMsg) {
        // Used for a failure on any page. The retry restarts from page 1 through autoRefresh, and
        // the adapter keeps its rows until that reply replaces them.
        ErrorPageUtils.showError(errorPage, errorTitle, errorMsg, new ErrorPage.OnRetryListener() {
            @Override
            public void onRetry(int type) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Industry and city each have a checkbox and a surrounding row, and both ids of a pair lead to
     * the same action.
     */
    @OnClick({R.id.rl_back, R.id.rl_search, R.id.rl_right, R.id.cb_industry, R.id.ll_filter_industry, R.id.cb_city, R.id.ll_filter_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_search:
                // Search opens with type 1; this screen's current filters are not passed along.
                Navigator.openSearchByType(this, 1);
                break;
            case R.id.rl_right:
                // The publish screen gets the chamber id only when this list was opened from a
                // chamber; otherwise it gets null.
                Navigator.openSendBusiness(this, cameFromCoc ? cocId : null);
                break;
            case R.id.cb_industry:
            case R.id.ll_filter_industry:
                // Shows the overlay on its industry side; onFilterChanged hides it again.
                flFilter.setVisibility(View.VISIBLE);
                filterView.checkTrade();
                break;
            case R.id.cb_city:
            case R.id.ll_filter_city:
                flFilter.setVisibility(View.VISIBLE);
                filterView.checkCity();
                break;
            default:
                break;
        }
    }
}
