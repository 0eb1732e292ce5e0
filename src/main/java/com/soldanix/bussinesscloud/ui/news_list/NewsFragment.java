/*
 * Shows one label's news list inside the news pager. newInstance stores the label id, and the
 * chamber id only when given, in the arguments; onCreateView reads them back and wires a
 * NewsListPresenterImpl, the adapter and the refresh layout. lazyLoad requests the first page,
 * refresh restarts at page 1 and load-more asks for the next page. Every answer comes back through
 * showNews, which uses the shared page field to decide between replacing and appending rows.
 */
package com.soldanix.bussinesscloud.ui.news_list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.ListUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.internal.base.BaseLazyFragment;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.ui.user_card.GeneralPurposeBusinessAndNewsadapter;

import java.util.List;

/**
 * 资讯列表中一个标签的页面：置顶资讯在前，下拉刷新，上拉加载更多
 */
public class NewsFragment extends BaseLazyFragment implements NewsContract.NewsView {

    private static final String KEY_LABEL_PAGE_ID = "label_page_id";
    private static final String KEY_COC_ID = "coc_id";

    private SmartRefreshLayout smartRefreshLayout;
    private ErrorPage errorPage;
    private GeneralPurposeBusinessAndNewsadapter adapter;
    private NewsContract.NewsPresenter presenter;
    private int labelPageId;
    private Integer cocId;
    /**
     * Page of the request in flight, from 1; page 1 replaces the rows, later pages append.
     */
    private int page = 1;

    public static Fragment newInstance(int labelPageId, Integer cocId) {
        NewsFragment fragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LABEL_PAGE_ID, labelPageId);
        // The key is left out rather than stored as 0, because getInt returns 0 for a missing key
        // and could not tell the two apart.
        if (cocId != null) {
            bundle.putInt(KEY_COC_ID, cocId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_news, container, false);
        smartRefreshLayout = root.findViewById(R.id.smart_refresh_layout);
        errorPage = root.findViewById(R.id.errorPage);
        RecyclerView rvList = root.findViewById(R.id.rv_list);
        labelPageId = getArguments().getInt(KEY_LABEL_PAGE_ID);
        // containsKey restores null for a fragment created without a chamber, so the presenter
        // gets null instead of 0.
        cocId = getArguments().containsKey(KEY_COC_ID) ? getArguments().getInt(KEY_COC_ID) : null;
        presenter = new NewsListPresenterImpl(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GeneralPurposeBusinessAndNewsadapter(null);
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                Navigator.openNewsDetail(getActivity(), adapter.getItem(position).getTrId()));
        rvList.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadNews(page, labelPageId, cocId);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the answer returns. Example: after page 1 has loaded,
                // two pulls ask for pages 2 and then 3.
                page++;
                presenter.loadNews(page, labelPageId, cocId);
            }
        });
        return root;
    }

    /**
     * Loads the first page when the page is shown and holds no rows yet.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (adapter.getData().isEmpty()) {
            page = 1;
            presenter.loadNews(page, labelPageId, cocId);
        }
    }

    @Override
    public void showNews(List<BusinessCommonBean> list) {
        errorPage.setVisibility(View.GONE);
        // page 1 covers both the first load and a refresh, so the rows are replaced even by a null
        // answer, which clears them and shows the empty page.
        if (page == 1) {
            adapter.setNewData(list);
            if (ListUtils.isEmpty(list)) {
                ErrorPageUtils.showEmpty(errorPage, getString(R.string.news_empty));
            }
            smartRefreshLayout.finishRefresh();
        } else if (list != null) {
            adapter.addData(list);
        }
        // An empty or null answer on any page, page 1 included, turns off further load-more;
        // otherwise the load-more spinner just stops.
        if (ListUtils.isEmpty(list)) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
