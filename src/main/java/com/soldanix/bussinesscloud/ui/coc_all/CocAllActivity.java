/*
 * Lists all chambers page by page, filtered by city and industry through a filter overlay, and
 * lets the user follow or unfollow each one. In join mode (intent extra is_join) the row action
 * opens the join form instead and closes this screen. Refresh and load-more call the presenter
 * with the shared page counter: showCocList reads it to replace or append rows, and showError
 * lowers it after a failed later page. Follow results come back with the row position so that only
 * that row is redrawn, and follow or unfollow events on the bus reload the whole list.
 */
package com.soldanix.bussinesscloud.ui.coc_all;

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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.ListUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.city_and_trader_filter_view.CityAndTradeFilterView;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 全部商会：按城市和行业筛选，关注/取消关注；加入模式（is_join）下选择要申请加入的商会
 */
public class CocAllActivity extends BaseMvpActivity implements CocAllContract.CocAllView {

    ImageView ivBg;
    ImageView ivBack;
    RelativeLayout rlBack;
    ImageView ivSearch;
    TextView tvHint;
    FrameLayout flTopView;
    Toolbar toolbaretail;
    CollapsingToolbarLayout toolbarLayout;
    RelativeLayout rlTab;
    RelativeLayout rlMagicIndicator;
    AppBarLayout appBar;
    RecyclerView rvList;
    ImageView ivSearchBg;
    RelativeLayout rlSearch;
    ErrorPage errorPage;
    SmartRefreshLayout smartRefreshLayout;
    CityAndTradeFilterView cityAndTradeFilterView;
    LinearLayout llCity;
    LinearLayout llIndustry;
    CheckBox cbCity;
    CheckBox cbIndustry;
    FrameLayout flFilter;
    ConstraintLayout clTopImage;

    private CocAllContract.CocAllPresenter presenter;
    private CocAllAdapter adapter;
    /**
     * Fixed from the intent in onCreate, before initViews hands it to the adapter, the search
     * button and the click handlers.
     */
    private boolean isJoin;
    /**
     * The 1-based page of the most recent request; showError moves it back by one when a later
     * page fails.
     */
    private int page = 1;
    /**
     * An empty string means no filter, and both filters start empty.
     */
    private String cityId = "";
    private String industryId = "";

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coc_all);
        ButterKnife.bind(this);
        // Registered before the first load; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        isJoin = getIntent().getBooleanExtra("is_join", false);
        presenter = new CocAllPresenterImpl(this);
        initViews();
        // Triggers onRefresh for page 1 once initViews has set up the listeners.
        smartRefreshLayout.autoRefresh();
    }

    private void initViews() {
        rlBack.setOnClickListener(v -> finish());
        // The search screen gets isJoin, so it opens in the same mode.
        rlSearch.setOnClickListener(v -> Navigator.openSearchJoin(this, isJoin));
        // Each filter's row and checkbox share one handler, so either one opens the overlay on the
        // matching side.
        View.OnClickListener cityClick = v -> {
            flFilter.setVisibility(View.VISIBLE);
            cityAndTradeFilterView.checkCity();
        };
        View.OnClickListener industryClick = v -> {
            flFilter.setVisibility(View.VISIBLE);
            cityAndTradeFilterView.checkTrade();
        };
        llCity.setOnClickListener(cityClick);
        cbCity.setOnClickListener(cityClick);
        llIndustry.setOnClickListener(industryClick);
        cbIndustry.setOnClickListener(industryClick);
        cityAndTradeFilterView.setOnFilterChangeListener((labelId, labelName, cityCode, cityName) -> {
            // Label -1 becomes an empty id, which is the same as the initial no-filter value;
            // label 12, for example, becomes "12".
            industryId = labelId == -1 ? "" : String.valueOf(labelId);
            cityId = cityCode;
            // Empty names restore the default labels instead of keeping the previous choice.
            cbIndustry.setText(StringUtils.isEmpty(labelName) ? "行业" : labelName);
            cbCity.setText(StringUtils.isEmpty(cityName) ? "城市" : cityName);
            flFilter.setVisibility(View.GONE);
            smartRefreshLayout.autoRefresh();
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CocAllAdapter(this, null);
        adapter.setAddMode(isJoin);
        // In both modes, a row tap opens the chamber by its id.
        adapter.setOnItemClickListener((a, view, position) ->
                Navigator.openMyCoc(this, adapter.getItem(position).getCocId()));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                CocInfoBean item = adapter.getItem(position);
                // In join mode, any add state other than the two listed below ignores the tap
                // without a message.
                if (isJoin) {
                    // 只有未加入(0)或被拒绝(3)的商会可以申请
                    if (item.getAddState() == 0 || item.getAddState() == 3) {
                        Navigator.openJoinCoc(CocAllActivity.this, item);
                        // Finishing here means that going back from the join form skips this list.
                        finish();
                    }
                } else if (presenter.isLoading()) {
                    showToast("有正在关注的商会，请稍后再试");
                } else {
                    // The row's spinner goes on before the request; the success and failure
                    // callbacks clear it at the same position.
                    item.setShowPB(true);
                    adapter.notifyItemChanged(position);
                    // followState 0 leads to follow and any other value to unfollow; the success
                    // callbacks then set it to 1 or 0.
                    if (item.getFollowState() == 0) {
                        presenter.followCoc(item.getCocId(), position);
                    } else {
                        presenter.unfollowCoc(item.getCocId(), position);
                    }
                }
            }
        });
        rvList.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // Asks for 10 rows per page. Load-more passes true as the last argument and
                // refresh passes false.
                presenter.loadCocList(page, 10, cityId, industryId, true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page is reset to 1 first so that showCocList replaces the rows.
                page = 1;
                presenter.loadCocList(page, 10, cityId, industryId, false);
            }
        });
    }

    @Override
    public void showCocList(List<CocInfoBean> list) {
        // Any reply hides an earlier error page, including replies for later pages.
        errorPage.setVisibility(View.GONE);
        if (page == 1) {
            adapter.setNewData(list);
            if (ListUtils.isEmpty(list)) {
                ErrorPageUtils.showEmpty(errorPage, getString(R.string.no_data));
            }
        } else if (list != null) {
            adapter.addData(list);
        }
        ListUtils.finishLoading(smartRefreshLayout, page);
        // Any empty or null page ends load-more. For example, 25 chambers at 10 rows come back as
        // pages of 10, 10 and 5, and only a fourth, empty request closes paging.
        if (ListUtils.isEmpty(list)) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showError(String code, String msg) {
        // Stops the indicator for the failed request in both branches below.
        ListUtils.finishLoading(smartRefreshLayout, page);
        // A failed later page keeps the rows, and the next load-more asks for it again.
        if (page > 1) {
            // Moving back one page means the next load-more asks for the failed page again.
            page--;
            return;
        }
        // Only a failed first page shows the error page, and its retry refreshes from page 1.
        ErrorPageUtils.showError(errorPage, code, msg, errorKind -> smartRefreshLayout.autoRefresh());
    }

    /**
     * The success and failure callbacks find the row by the position given when the request
     * started, not by cocId.
     */
    @Override
    public void onFollowSuccess(int cocId, int position) {
        updateRow(position, 1);
    }

    @Override
    public void onUnfollowSuccess(int cocId, int position) {
        updateRow(position, 0);
    }

    /**
     * On failure only the spinner is cleared; followState keeps its old value, so the row shows
     * its previous state.
     */
    @Override
    public void onFollowFailure(int cocId, int position) {
        CocInfoBean item = adapter.getItem(position);
        item.setShowPB(false);
        adapter.notifyItemChanged(position);
    }

    private void updateRow(int position, int followState) {
        CocInfoBean item = adapter.getItem(position);
        item.setShowPB(false);
        item.setFollowState(followState);
        adapter.notifyItemChanged(position);
    }

    /**
     * 在商会主页关注或取消关注后刷新列表
     */
    @Subscribe
    public void onEvent(EventMsg msg) {
        // Both event types reload the whole list from page 1, which drops any rows added by
        // load-more.
        if (msg.type == EventMsg.EventType.FOLLOW_COC_SUCCESS || msg.type == EventMsg.EventType.CANCEL_FOLLOW_COC_SUCCESS) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
