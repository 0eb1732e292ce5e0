/*
 * Shows a paged list of business or news items in a lazily loaded fragment, and asks the presenter
 * for each page either by a chance type or by a coc id. The factory methods store the options in
 * the arguments, and onViewCreated reads them before building the bottom bar, the adapter and the
 * refresh listener. lazyLoad starts an automatic refresh when the list is empty. That refresh and
 * every later load-more go through the single refresh listener to the presenter. Results arrive in
 * showBusinessList, which reads the shared pageIndex to decide whether to replace or append the
 * rows and which completion call ends the request.
 */
package com.soldanix.bussinesscloud.ui.my_coc;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.ListUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseLazyFragment;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.CommonBottomView;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.ui.home.listener.OnImageClickListener;
import com.soldanix.bussinesscloud.ui.user_card.GeneralPurposeBusinessAndNewsadapter;

import java.util.List;

/**
 * 商机或新闻列表
 *
 */

public class BusinessOrNewsListFragment extends BaseLazyFragment implements CocListContract.CocListView {

    @BindView(R.id.bottom_btn)
    CommonBottomView bottomBtn;
    /**
     * Argument keys shared by both factory methods and onViewCreated, so a renamed key must change
     * in both places.
     */
    private static final String KEY_SHOW_BOTTOM_BTN = "is_need_show_bottom_btn";
    private static final String KEY_CHANCE_TYPE = "chance_type";
    private static final String KEY_TR_TYPE = "tr_type";
    private static final String KEY_COC_ID = "coc_id";
    Unbinder binding;
    private GeneralPurposeBusinessAndNewsadapter adapter;
    private CocListContract.CocListPresenter presenter;
    private boolean showBottomBtn;
    /**
     * Page counter shared by the refresh listener and showBusinessList: refresh resets it to 1,
     * load-more increments it before the request, and the result handler reads it to choose
     * between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * -1 means no chance type was given, and it makes every load use cocId instead.
     */
    private int chanceType;
    private int trType;
    private int cocId;
    @BindView(R.id.recyclerView_all)
    RecyclerView recyclerViewAll;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.errorPage)
    ErrorPage errorPage;


    /**
     * Stores no chance type, so chanceType later defaults to -1 and each load goes by cocId.
     */
    public static BusinessOrNewsListFragment newInstanceWithCocId(boolean isShowButton,
                                                                  int trType, int cocId) {
        BusinessOrNewsListFragment fragment = new BusinessOrNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOW_BOTTOM_BTN, isShowButton);
        bundle.putInt(KEY_TR_TYPE, trType);
        bundle.putInt(KEY_COC_ID, cocId);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Stores no coc id, so cocId defaults to UserManager.getCocId(), but only the chance-type
     * branch uses it unless chanceType is -1.
     */
    public static BusinessOrNewsListFragment newInstanceWithChanceType(boolean isShowButton, int trType, int chanceType) {
        BusinessOrNewsListFragment fragment = new BusinessOrNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOW_BOTTOM_BTN, isShowButton);
        bundle.putInt(KEY_TR_TYPE, trType);
        bundle.putInt(KEY_CHANCE_TYPE, chanceType);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Returns null until onViewCreated has created the presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout_* attributes are not applied
        // against a container.
        View root = inflater.inflate(R.layout.fragment_business_or_news_list, null);
        // Kept so onDestroyView can release the bound view fields.
        binding = ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before initViews installs the refresh callbacks that call it.
        // The arguments must be read first because initViews branches on showBottomBtn and trType.
        presenter = new CocListPresenterImpl(this);
        Bundle bundle = getArguments();
        // Defaults when a key is absent: no bottom bar, trType 1, the current user's coc id, and
        // chanceType -1.
        showBottomBtn = bundle.getBoolean(BusinessOrNewsListFragment.KEY_SHOW_BOTTOM_BTN, false);
        trType = bundle.getInt(BusinessOrNewsListFragment.KEY_TR_TYPE, 1);
        cocId = bundle.getInt(BusinessOrNewsListFragment.KEY_COC_ID, UserManager.getCocId());
        chanceType = bundle.getInt(BusinessOrNewsListFragment.KEY_CHANCE_TYPE, -1);
        // initViews is called directly here, so it runs once each time the view is created.
        initViews();

    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Loads only when nothing is shown yet, so a fragment that already holds items is not
        // refreshed again; adapter is null if the view was never built.
        if (adapter == null || adapter.getItemCount() == 0) {
            tryLoadData();
        }
    }


    private void initViews() {
        // The bottom bar is filled in only for trType 1; with showBottomBtn true and any other
        // trType, its visibility stays as the layout sets it.
        if (showBottomBtn) {
            if (trType == 1) {
                bottomBtn.setVisibility(View.VISIBLE);
                bottomBtn.getLeftView().setText("我的商机信息");
                bottomBtn.getRightView().setText("发布商机信息");
                bottomBtn.getLeftView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openMyBusiness(getActivity());
                    }
                });
                bottomBtn.getRightView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openSendBusinessDefault(getActivity());
                    }
                });
            }
        } else {
            bottomBtn.setVisibility(View.GONE);
        }
        recyclerViewAll.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts without data; showBusinessList supplies the rows.
        adapter = new GeneralPurposeBusinessAndNewsadapter(null);
        adapter.setClickListener(new OnImageClickListener() {
            @Override
            public void onImageClick(int position, int imagePosition) {
                // An image click always opens business detail, even when trType is 2 and a row
                // click would open news detail.
                BusinessCommonBean businessListBean = (BusinessCommonBean) adapter.getItem(position);
                Navigator.openBusinessDetail(getActivity(), businessListBean.getTrId());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks are told apart by view id, and any other child id does nothing.
                if (view.getId() == R.id.tv_send_message_btn) {
                    //聊天
                    BusinessCommonBean businessListBean = (BusinessCommonBean) BusinessOrNewsListFragment.this.adapter.getItem(position);
                    // Passes the poster's member id once as an int and again as a string in the
                    // last argument, with the item id as a string.
                    Navigator.openNegotiationChat(getActivity(), businessListBean.getUser().getMemberId(), String.valueOf(businessListBean.getTrId()), String.valueOf(businessListBean.getUser().getMemberId()));
                } else if (view.getId() == R.id.rl_send_member) {
                    BusinessCommonBean businessListBean = (BusinessCommonBean) BusinessOrNewsListFragment.this.adapter.getItem(position);
                    Navigator.openUserCard(getActivity(), businessListBean.getUser().getMemberId());
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BusinessCommonBean businessListBean = (BusinessCommonBean) BusinessOrNewsListFragment.this.adapter.getItem(position);
                // trType 2 opens news detail, and any other value opens business detail.
                if (trType == 2) {
                    Navigator.openNewsDetail(getActivity(), businessListBean.getTrId());

                } else {
                    Navigator.openBusinessDetail(getActivity(), businessListBean.getTrId());
                }
            }
        });
        recyclerViewAll.setAdapter(adapter);
        initRefreshListener();
    }


    private void initRefreshListener() {
        // One listener serves both gestures, and both pick the same query branch on chanceType, so
        // only pageIndex differs between them.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request; after the first page has loaded, this asks for
                // page 2.
                pageIndex++;
                if (chanceType != -1) {
                    presenter.loadByChanceType(trType, pageIndex, chanceType);
                } else {
                    presenter.loadByCocId(trType, pageIndex, cocId);

                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to the first page, so the result replaces the list instead of appending to
                // it.
                pageIndex = 1;
                if (chanceType != -1) {
                    presenter.loadByChanceType(trType, pageIndex, chanceType);
                } else {
                    presenter.loadByCocId(trType, pageIndex, cocId);

                }
            }
        });
    }

    private void tryLoadData() {

        // autoRefresh plays the header animation and fires onRefresh, which loads page 1 through
        // the listener.
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so no view field may be touched after this until the view
        // is created again.
        binding.unbind();
    }


    @Override
    public void showBusinessList(@Nullable List<BusinessCommonBean> list) {
        // Hides any earlier error first, so a successful page clears a previous no-data message.
        errorPage.setVisibility(View.GONE);
        if (pageIndex == 1) {
            // Page 1 replaces the rows; a null or empty first page also shows the no-data page.
            adapter.setNewData(list);
            if (list == null || list.isEmpty()) {
                ErrorPageUtils.showError(errorPage, getString(R.string.no_data));
            }
        } else {
            // Later pages append, and a null page adds nothing.
            if (list != null) {
                adapter.addData(list);
            }
        }
        // An empty or null page means there is nothing more to load, whatever the page index.
        if (!ListUtils.hasData(list)) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        finishRefreshOrLoad();
    }

    private void finishRefreshOrLoad() {
        // pageIndex picks which completion call ends the request: finishRefresh for page 1,
        // finishLoadMore otherwise.
        if (pageIndex == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }


}
