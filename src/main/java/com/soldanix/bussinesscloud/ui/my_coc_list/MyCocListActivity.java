/*
 * Shows the user's Coc list in a RecyclerView that supports pull-to-refresh and load-more, and
 * hands the loading of pages to MyCocListPresenterImpl. Refresh and load-more both call
 * presenter.loadCocList with the shared pageIndex field and a page size of 10. The presenter
 * answers through showCocList or showError, which read that same field to decide whether to
 * replace or append rows and which refresh animation to end. Tapping a row opens that Coc by its
 * id, and an empty first page offers a button that opens the join screen and closes this one.
 */
package com.soldanix.bussinesscloud.ui.my_coc_list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.ListUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.ui.coc_all.CocAllAdapter;

import java.util.List;

public class MyCocListActivity extends BaseMvpActivity implements MyCocListContract.MyCocListView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_coc_list)
    RecyclerView rvCocList;
    @BindView(R.id.errorPage)
    ErrorPage errorPage;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Shared CocAllAdapter with add mode and dismissed entries switched on; it is built with null
     * data, so the list is empty until the first page arrives.
     */
    private CocAllAdapter adapter;
    private MyCocListContract.MyCocListPresenter presenter;

    /**
     * A 1-based page counter shared by the listeners and the view callbacks. It is moved before
     * each request, so callbacks read the number of the page just requested: a load-more after
     * page 1 sets it to 2 and asks for page 2.
     */
    private int pageIndex = 1;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coc_list);
        ButterKnife.bind(this);

        // The presenter is created before initView and autoRefresh, because the refresh listener
        // calls it as soon as a refresh starts.
        presenter = new MyCocListPresenterImpl(this);
        initView();
        // Starts the refresh animation, which fires onRefresh and so loads page 1. The listener is
        // set in initView above, so initView must run first.
        smartRefreshLayout.autoRefresh();
    }

    private void initView() {
        titleBar.showLeftButton();
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        titleBar.setTitleText("我的商会");
        rvCocList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CocAllAdapter(this, null);
        adapter.setAddMode(true);
        adapter.setShowDismissed(true);
        rvCocList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own adapter parameter shadows the field, so the field is reached
                // through MyCocListActivity.this. The row's Coc id picks the page to open.
                CocInfoBean cocInfoBean = MyCocListActivity.this.adapter.getItem(position);
                Navigator.openMyCoc(MyCocListActivity.this, cocInfoBean.getCocId());
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and showError steps it back if this
                // page fails.
                pageIndex++;
                presenter.loadCocList(pageIndex, 10);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so showCocList replaces the rows instead of
                // appending.
                pageIndex = 1;
                presenter.loadCocList(pageIndex, 10);
            }
        });
    }

    @Override
    public void showCocList(List<CocInfoBean> cocInfoBeanList) {
        // Hides any earlier error or empty page as soon as a result arrives.
        errorPage.setVisibility(View.GONE);
        // Page 1 replaces all rows and later pages append; a null later page adds nothing.
        if (pageIndex == 1) {
            if (cocInfoBeanList == null || cocInfoBeanList.isEmpty()) {
                ErrorPageUtils.showEmpty(errorPage, "您尚未加入任何商会", null, "加入商会", new ErrorPage.OnRetryListener() {
                    @Override
                    public void onRetry(int type) {
                        // The empty page's button opens the join screen with no argument and
                        // closes this list.
                        Navigator.openJoinCoc(MyCocListActivity.this, null);
                        finish();
                    }
                });
            } else {
                adapter.setNewData(cocInfoBeanList);
            }
        } else {
            if (cocInfoBeanList != null) {
                adapter.addData(cocInfoBeanList);
            }
        }

        // An empty page means there is nothing more to load.
        if (ListUtils.isEmpty(cocInfoBeanList))
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        updateRefreshState();
    }

    /**
     * Picks the animation from pageIndex, so callers must run it before changing pageIndex. In
     * showError, a failed page 2 still ends load-more, because the decrement to 1 comes after this
     * call.
     */
    private void updateRefreshState() {
        if (pageIndex == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(String title, String message) {
        // The refresh must end, or the retry's autoRefresh finds it still running and does nothing.
        updateRefreshState();
        // A failed later page is asked for again by the next load-more.
        if (pageIndex > 1) pageIndex--;
        // Whatever page failed, retry restarts from page 1 through autoRefresh. The presenter's
        // error code arrives here as title.
        ErrorPageUtils.showError(errorPage, title, message, new ErrorPage.OnRetryListener() {
            @Override
            public void onRetry(int type) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }
}
