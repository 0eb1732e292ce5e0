/*
 * Runs the home screen: a pull-to-refresh list with a separately inflated header that shows the
 * current coc name and logo, a floating title bar that fades in as the list scrolls, and a tab
 * strip that follows the section at the top. onCreateView binds views and builds the list before
 * any presenter exists. onViewCreated then registers for EventBus events, creates the presenter
 * and starts the first load. Results come back through showHomeList, showError, showCocSelected
 * and showCocList. Tab taps, in the list or in the floating bar, ask the presenter for a section
 * title position and scroll there through scrollToPosition.
 */
package com.soldanix.bussinesscloud.ui.home;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.soldanix.bussinesscloud.MainActivity;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.BarUtils;
import com.soldanix.bussinesscloud.global.utils.ColorAlphaUtils;
import com.soldanix.bussinesscloud.global.utils.DensityUtils;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.StatusBarUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.global.utils.ViewAnimUtils;
import com.soldanix.bussinesscloud.internal.base.BaseFragment;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.OffsetLinearLayoutManager;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListBannerBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListTitleBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.TabEntity;
import com.soldanix.bussinesscloud.statistics.aop.TrackedPage;
import com.soldanix.bussinesscloud.ui.home.adapter.HomeListAdapter;
import com.soldanix.bussinesscloud.ui.home.listener.OnBannerClickListener;
import com.soldanix.bussinesscloud.ui.home.listener.OnImageClickListener;
import com.soldanix.bussinesscloud.ui.home.listener.OnTabSelectListener;
import com.soldanix.bussinesscloud.ui.home.listener.OnTopNewsClickListener;
import com.soldanix.bussinesscloud.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the HomeView the presenter calls back into, and as the click listener for both the
 * header views and the ButterKnife-bound views.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeContract.HomeView {
    Unbinder unbinder;

    /**
     * 控件
     */
    @BindView(R.id.rv_list) RecyclerView rvList;
    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_hint) TextView tvHint;
    @BindView(R.id.errorPage) ErrorPage errorPage;
    @BindView(R.id.fl_title) FrameLayout flTitle;
    @BindView(R.id.rl_magic_indicator) RelativeLayout rlMagicIndicator;
    @BindView(R.id.rl_title_content) RelativeLayout rlTitleContent;
    @BindView(R.id.cat_avatar) ImageView catAvatar;
    @BindView(R.id.rl_search_root) RelativeLayout rlSearchRoot;

    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    /**
     * These header views live in the layout inflated by createHeaderView, not in the fragment
     * layout, so they are looked up there by hand rather than bound by ButterKnife.
     */
    private FrameLayout headerRoot;
    private RelativeLayout searchView;
    private TextView cocNameText;
    private TextView changeCocText;
    private RoundedImageView cocLogo;
    private FlexboxLayout changeCocLayout;

    /**
     * Kept in a field because the scroll listener reads visible positions from it and
     * scrollToPosition jumps with scrollToPositionWithOffset through it.
     */
    private OffsetLinearLayoutManager layoutManager;
    private HomeListAdapter adapter;

    // 当前列表总偏移量
    private int totalScrollY = 0;
    /**
     * Stays 0 below KitKat, so the fade range in onScrolled is then only the 54dp header offset.
     */
    private int statusBarHeight = 0;
    /**
     * Same starting value that showHomeList sets when the list has the quick-entrance row.
     */
    private int titleThreshold = DensityUtils.dp2px(485f);

    /**
     * Null until onViewCreated; onVisible checks for null because it can run before that.
     */
    private HomeContract.Presenter presenter;

    /**
     * Set when scrollToPosition has to smooth-scroll to a row below the visible ones;
     * onScrollStateChanged consumes it at the next idle state and scrolls again to
     * pendingPosition, so the row, now laid out, is aligned to the top.
     */
    private boolean pendingScroll;
    private int pendingPosition;

    /**
     * Holds the last coc passed to showCocSelected, which may be null.
     */
    private CocInfoBean cocInfo;

    @Override
    public MainActivity getMainActivity () {
        return (MainActivity) getActivity();
    }

    /**
     * Only redraws every row from the adapter's current data.
     */
    @Override public void finishLoadMore (boolean noMore) {
        adapter.notifyDataSetChanged();
    }

    @Override protected BasePresenter getPresenter () {
        return presenter;
    }

    @Override
    @Nullable
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_home, null);
        // Binding has to come before initRecyclerView, which uses tvHint, smartRefreshLayout and
        // rvList.
        unbinder = ButterKnife.bind(this, contentView);
        initRecyclerView();
        return contentView;
    }

    @Override
    public void onViewCreated (View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so events are only handled while the view
        // exists.
        EventBus.getDefault().register(this);
        initStatusBar();
        // The presenter is created only after the view is ready; loadHomeData then leads to
        // showHomeList on success or showError on failure.
        presenter = new HomePresenterImpl(this);
        presenter.loadHomeData();
    }

    private void initStatusBar () {
        // On KitKat and later, this pushes the floating title bar below the status bar and records
        // the height, which onScrolled adds to the fade range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = BarUtils.getStatusBarHeight(getContext());
            flTitle.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * 创建头部view
     */
    private View createHeaderView () {
        // Inflated without a parent; the references kept below are used later by showCocSelected
        // and onVisible to update the coc name.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_top_view, null);
        searchView = ButterKnife.findById(rootView, R.id.rl_search);
        cocNameText = ButterKnife.findById(rootView, R.id.tv_coc_name);
        changeCocText = ButterKnife.findById(rootView, R.id.tv_change_coc);
        headerRoot = ButterKnife.findById(rootView, R.id.fl_root_view);
        cocLogo = ButterKnife.findById(rootView, R.id.riv_coc_logo);
        changeCocLayout = ButterKnife.findById(rootView, R.id.fl_change_coc);
        // Gives the header the same status-bar padding as the title bar, so its content starts at
        // the same height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            headerRoot.setPadding(0, BarUtils.getStatusBarHeight(getContext()), 0, 0);
        }
        // All four header views route to onClick, where the no-coc check decides what a tap does.
        searchView.setOnClickListener(this);
        cocNameText.setOnClickListener(this);
        changeCocText.setOnClickListener(this);
        cocLogo.setOnClickListener(this);
        return rootView;
    }

    private void initRecyclerView () {
        tvHint.setText(getString(R.string.find_coc));
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-to-refresh is active; onLoadMore below is empty because load-more is switched
        // off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore (@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh (@NonNull RefreshLayout refreshLayout) {
                // Reloads all home data; the results replace the list in showHomeList.
                presenter.loadHomeData();
            }
        });
        layoutManager = new OffsetLinearLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);

        // Starts with no data. The header is added first, so it takes adapter position 0 and data
        // index i sits at adapter position i + 1, which the click listeners rely on.
        adapter = new HomeListAdapter(getContext(), null);
        adapter.addHeaderView(createHeaderView());
        initAdapterListeners();
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The fade range is this 54dp plus statusBarHeight; see realHeaderOffset in
            // onScrolled.
            private int headerOffset = DensityUtils.dp2px(54f);

            @Override
            public void onScrollStateChanged (@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Continues a scroll that scrollToPosition left unfinished because its target was
                // below the visible rows.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    scrollToPosition(rvList, pendingPosition);
                }
                // When the header (position 0) is fully in view, the tab strip is hidden.
                int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstPosition == 0) {
                    rlMagicIndicator.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled (@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totalScrollY is a running sum of dy. It is reset to 0 whenever the list cannot
                // scroll further up, so drift in the sum is dropped each time the list reaches the
                // top.
                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                if (canScrollUp) {
                    totalScrollY = totalScrollY + dy;
                } else {
                    totalScrollY = 0;
                }

                // Example: with a 54dp offset at density 3 (162px) and a 72px status bar, the bar
                // fades across the first 234px of scroll.
                int realHeaderOffset = headerOffset + statusBarHeight;
                // Three bands: at the top the bar is hidden; inside the range it is visible but
                // without content, and its alpha follows the scroll; past the range it is opaque
                // with content.
                if (totalScrollY == 0) {
                    flTitle.setVisibility(View.GONE);
                } else if (totalScrollY <= realHeaderOffset) { //滑动距离未超过标题栏高度时，标题栏透明度渐变
                    if (flTitle.getVisibility() != View.VISIBLE) {
                        flTitle.setVisibility(View.VISIBLE);
                    }
                    if (rlTitleContent.getVisibility() == View.VISIBLE) {
                        rlTitleContent.setVisibility(View.INVISIBLE);
                    }
                    float alpha = 0;
                    try {
                        // The alpha comes from ColorAlphaUtils using totalScrollY and
                        // realHeaderOffset passed as decimal strings. If it throws
                        // IllegalAccessException, alpha stays 0 and the bar is drawn transparent.
                        alpha = ColorAlphaUtils.toFloat(ColorAlphaUtils.divide(String.valueOf(totalScrollY), String.valueOf(realHeaderOffset), 1));
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    flTitle.setAlpha(alpha);
                } else if (totalScrollY > realHeaderOffset) { //超过标题栏高度时，标题栏完全显示
                    // The visibility check makes the fade-in animation start only once per
                    // crossing, not on every scroll event past the range.
                    if (rlTitleContent.getVisibility() != View.VISIBLE) {
                        flTitle.setVisibility(View.VISIBLE);
                        flTitle.setAlpha(1);
                        rlTitleContent.setVisibility(View.VISIBLE);
                        ViewAnimUtils.fadeIn(rlTitleContent);
                    }
                }
                // This is a separate test from totalScrollY. It uses the estimate from
                // getScrolledDistance against the threshold set per load in showHomeList, and
                // shows both the title content and the tab strip.
                if (getScrolledDistance() >= titleThreshold) {
                    rlTitleContent.setVisibility(View.VISIBLE);
                    rlMagicIndicator.setVisibility(View.VISIBLE);
                }
                // Runs after the threshold check, so a two-entrance row at the top hides the tab
                // strip again even past the threshold. Title and bottom rows select the tab given
                // by their own title index.
                List<HomeListItemBean> beans = adapter.getData();
                if (beans != null && beans.size() > 0) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    // The header takes adapter position 0, so data row i sits at position i + 1;
                    // while the header is at the top, the first data row stands in for it.
                    HomeListItemBean item = adapter.getData().get(Math.max(firstPosition - 1, 0));
                    int itemType = item.getItemType();

                    if (itemType == HomeListItemBean.TYPE_TWO_ENTRANCE) {
                        rlMagicIndicator.setVisibility(View.GONE);
                    }
                    else if (itemType == HomeListItemBean.TYPE_ENTRY_LIST_TITEL) {
                        commonTabLayout.setCurrentTab(item.getTitleIndex());
                    } else if (itemType == HomeListItemBean.TYPE_ENTRY_LIST_BOTTOM) {
                        commonTabLayout.setCurrentTab(item.getTitleIndex());
                    }
                }
            }
        });
        // Set last, after the header, the listeners and the scroll listener are all in place.
        rvList.setAdapter(adapter);
    }

    private void initAdapterListeners () {
        //banner 点击监听
        adapter.setBannerClickListener(new OnBannerClickListener() {
            @Override public void onBannerClick (int position) {
                // Reads data item 0, so the banner row is expected to be the first data row;
                // position indexes into its banner list. Target types 1 and 2 parse the target as
                // an int, and Integer.parseInt throws NumberFormatException if it is not numeric.
                // Type 5 opens the target as a web address. Other types do nothing.
                HomeListItemBean banner = (HomeListItemBean) adapter.getItem(0);
                HomeListBannerBean item = banner.getHomeListBannerBean().get(position);
                switch (item.getTargetType()) {
                    case 1:
                        Navigator.openBusinessDetail(getActivity(), Integer.parseInt(item.getTarget()));
                        break;
                    case 2:
                        Navigator.openNewsDetail(getActivity(), Integer.parseInt(item.getTarget()));
                        break;
                    case 5:
                        //h5， target ：h5地址
                        WebActivity.start(getContext(), item.getBannerName(),
                                item.getTarget());
                        break;
                }
            }
        });
        // 头条新闻点击
        adapter.setTopNewsClickListener(new OnTopNewsClickListener() {
            @Override public void onTopNewsClick (int position, int index) {
                // Subtracting 1 turns the adapter position into a data index because of the
                // header; index then picks the entry inside that row's title list.
                HomeListItemBean item = adapter.getItem(position - 1);
                HomeListTitleBean labelBean = item.getHomeListTitleBean().get(index);
                Navigator.openNewsListByLabel(getActivity(), labelBean.getLabelPageId());
            }
        });
        // 图片点击
        adapter.setImageClickListener(new OnImageClickListener() {
            @Override public void onImageClick (int position, int index) {
                // Same header adjustment as above; the business detail is opened by the row's
                // trId.
                HomeListItemBean item = adapter.getItem(position - 1);
                Navigator.openBusinessDetail(getActivity(), item.getBusinessCommonBean().getTrId());
            }
        });
        //列表item 子元素点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @TrackedPage(targetPage = HomeFragment.class)
            @Override
            public void onItemChildClick (BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_coc:
                        Navigator.openCocAllDefault(getActivity());
                        break;
                    case R.id.rl_join_coc:
                        Navigator.openJoinCoc(getActivity(), null);
                        break;
                    case R.id.rl_member:
                        // Each handleNoCoc call hands its type code to the presenter when the user
                        // has no coc, and the action below is then skipped. The member row
                        // switches the main activity to its coc tab.
                        if (!handleNoCoc(5)) {
                            getMainActivity().selectCocTab();
                        }
                        break;
                    case R.id.rl_business:
                        if (!handleNoCoc(2)) {
                            // If there is no logged-in member, the tap does nothing.
                            MemberInfoBean user = UserManager.getLoginMember();
                            if (user != null) {
                                Navigator.openBusinessChanceWithCoc(getActivity(), true,
                                        user.getCocId(), user.getCocName());
                            }
                        }
                        break;
                    case R.id.rl_news:
                        if (!handleNoCoc(3)) {
                            MemberInfoBean user = UserManager.getLoginMember();
                            if (user != null) {
                                Navigator.openNewsListWithLabel(getActivity(), true,
                                        user.getCocId(), user.getCocName(), -1);
                            }
                        }
                        break;
                    case R.id.rl_coc_alliance:
                        WebActivity.start(getContext(), getString(R.string.gcoc), getString(R.string.global_chamber_of_commerce_url));
                        break;
                    case R.id.rl_my_coc:
                        if (!handleNoCoc(1)) {
                            Navigator.openMyCocDefault(getActivity());
                        }
                        break;
                    case R.id.cv_left:
                        WebActivity.start(getContext(), getString(R.string.home_two_inner_left_title), getString(R.string.learnmanage_url));
                        break;
                    case R.id.cv_right:
                        WebActivity.start(getContext(), getString(R.string.home_two_inner_right_title), getString(R.string.bosslist_url));
                        break;
                    case R.id.rl_announcement:
                        WebActivity.start(getContext(), "独角兽合作", getString(R.string.dujiaoshou_url));
                        break;
                    case R.id.rl_send_member:
                        //点名片
                        BusinessCommonBean businessCommonBean = ((HomeListItemBean)
                                HomeFragment.this.adapter.getItem(position)).getBusinessCommonBean();
                        Navigator.openUserCard(getActivity(),
                                businessCommonBean.getUser().getMemberId());
                        break;
                    case R.id.tv_send_message_btn:
                        //点私信
                        BusinessCommonBean chatBean = ((HomeListItemBean)
                                HomeFragment.this.adapter.getItem(position)).getBusinessCommonBean();
                        Navigator.openNegotiationChat(getActivity(), chatBean.getUser().getMemberId(),
                                String.valueOf(chatBean.getTrId()), String.valueOf(chatBean.getUser().getMemberId()));

                        break;
                }
            }
        });
        //列表item 元素点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @TrackedPage(targetPage = HomeFragment.class)
            @Override
            public void onItemClick (BaseQuickAdapter adapter, View view, int position) {
                // Business news rows open the news detail; bottom rows open the business chance
                // list for trType 1 or the news list for trType 2; business rows open the business
                // detail. Any other row type does nothing.
                HomeListItemBean item = (HomeListItemBean) HomeFragment.this.adapter.getData().get
                        (position);
                if (item.getItemType() == HomeListItemBean.TYPE_ENTRY_BUSINESS_NEWS) {
                    //打开资讯详情
                    Navigator.openNewsDetail(getActivity(), item.getHomeListConsultingBean().getTrId());

                } else if (item.getItemType() == HomeListItemBean.TYPE_ENTRY_LIST_BOTTOM) {
                    if (item.getTrType() == 1) {
                        Navigator.openBusinessChance(getActivity());
                    } else if (item.getTrType() == 2) {
                        Navigator.openNewsListDefault(getActivity());
                    }
                } else if (item.getItemType() == HomeListItemBean.TYPE_ENTRY_BUSINESS) {
                    Navigator.openBusinessDetail(getActivity(), item.getBusinessCommonBean().getTrId());
                }
            }
        });
        //顶部tab点击
        adapter.setTabSelectListener(new OnTabSelectListener() {
            @Override public void onTabSelect (int position) {
                // The tab strip inside the list and the floating CommonTabLayout share this
                // behaviour: the presenter maps a tab index to the adapter position of that
                // section's title row.
                int titlePosition = presenter.getSectionTitlePosition(position);
                scrollToPosition(rvList, titlePosition);
            }
        });
    }

    private void setupCommonTabs (boolean isShowNews, boolean isShowBusiness) {
        // Builds zero, one or two tabs, with news first when both are shown. Tab index 0 therefore
        // means news when news is shown and business otherwise.
        ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
        if (isShowNews) {
            tabEntityList.add(new TabEntity(getString(R.string.org_msg)));
        }
        if (isShowBusiness) {
            tabEntityList.add(new TabEntity(getString(R.string.org_business)));
        }
        // With no tabs, it returns early and leaves the earlier tab data and listener as they
        // were.
        if (tabEntityList.isEmpty()) {
            return;
        }
        commonTabLayout.setTabData(tabEntityList);
        // Replaced on every load, since showHomeList calls this each time.
        commonTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect (int position) {
                int titlePosition = presenter.getSectionTitlePosition(position);
                scrollToPosition(rvList, titlePosition);
            }

            @Override
            public void onTabReselect (int position) {

            }
        });
    }

    @Override
    @OnClick(value = {R.id.cat_avatar, R.id.rl_search_root})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.rl_search:
            case R.id.rl_search_root:
                Navigator.openSearchJoin(getActivity(), false);
                break;
            case R.id.cat_avatar:
            case R.id.fl_change_coc:
            case R.id.riv_coc_logo:
            case R.id.tv_coc_name:
                if (!handleNoCoc(6)) {
                    presenter.loadCocList();
                }
                break;
            case R.id.tv_change_coc:
                presenter.loadCocList();
                break;
        }
    }

    /**
     * 未加入商会时交给presenter处理
     */
    private boolean handleNoCoc (int type) {
        // A coc id of 0 or below means no coc. The type code goes to the presenter, and a return
        // of true tells the caller to stop.
        if (UserManager.getCocId() <= 0) {
            presenter.handleCocAction(type);
            return true;
        }
        return false;
    }

    /**
     * Broadcasts the request to show the join-coc popup; the subscriber that shows it is outside
     * this class.
     */
    private void postShowJoinCocPop() {
        EventMsg eventMsg = EventMsg.create();
        eventMsg.type = EventMsg.EventType.SHOW_JOIN_COC_POP;
        EventBus.getDefault().post(eventMsg);
    }

    @Override
    public void onResume () {
        super.onResume();
        // Done both on resume and on becoming visible, so the light status bar is restored either
        // way this tab comes back.
        StatusBarUtils.setLightStatusBar(getActivity());
    }

    @Override
    public void onVisible () {
        super.onVisible();
        StatusBarUtils.setLightStatusBar(getActivity());
        // If the header still shows an empty name or the not-joined text, it asks the presenter to
        // handle action -1 so the coc shown is resolved again.
        if (presenter != null &&
                (StringUtils.isEmpty(cocNameText.getText().toString()) || getString
                        (R.string.you_do_not_join_coc).equals(cocNameText.getText().toString()))) {
            presenter.handleCocAction(-1);
        }
    }


    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Releases the views bound in onCreateView and stops the events registered in
        // onViewCreated.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showHomeList (List<HomeListItemBean> items, boolean hasListTitle, boolean hasMoreData,
                              boolean isShowNews, boolean isShowBusiness) {
        // Ends the refresh spinner and hides any error page before new data goes in.
        smartRefreshLayout.finishRefresh();
        errorPage.setVisibility(View.GONE);
        setupCommonTabs(isShowNews, isShowBusiness);
        // Thresholds differ by whether the list has the quick-entrance row. Both are in dp and
        // converted on every load.
        if (hasListTitle) {
            // These thresholds are compared with getScrolledDistance in onScrolled. Example: at
            // density 3, 485dp is 1455px and 390dp is 1170px.
            titleThreshold = DensityUtils.dp2px(485f);
        } else {
            titleThreshold = DensityUtils.dp2px(390f);
        }
        adapter.setNewData(items);
        // Marks the refresh layout as having no more data when the presenter says so.
        if (!hasMoreData) smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showCocSelected (CocInfoBean selectedCoc, int type) {
        // Values first come from the logged-in member. A selected coc overrides them only when a
        // member exists, and it is written back into that member. With a selected coc but no
        // member, the name stays empty and the id stays 0, so the not-joined text is shown.
        cocInfo = selectedCoc;
        MemberInfoBean memberInfo = UserManager.getLoginMember();
        int cocId = 0;
        String avatarPath = "";
        String cocName = "";
        if (memberInfo != null) {
            cocId = memberInfo.getCocId();
            avatarPath = memberInfo.getLogoPath();
            cocName = memberInfo.getCocName();
        }
        if (selectedCoc != null&&memberInfo!=null) {
            cocId = selectedCoc.getCocId();
            avatarPath = selectedCoc.getLogoPath();
            cocName = selectedCoc.getCocName();
            memberInfo.setCocId(cocId);
            memberInfo.setCocName(cocName);
            memberInfo.setLogoPath(avatarPath);
        }
        // Type 7 does not re-post. onEvent calls back here with 7 when it receives this same
        // event, so posting again would repeat the cycle without end.
        if (type != 7) {
            EventMsg eventMsg = EventMsg.create().setType(EventMsg.EventType.GET_USER_LAST_COC_SCUCCESS);
            // The payload may be null when no coc was selected.
            eventMsg.payload = selectedCoc;
            EventBus.getDefault().post(eventMsg);
        }
        // When there is no coc, the logos are not reloaded, so whatever images were there before
        // stay.
        if (cocId <= 0) {
            cocNameText.setText(getString(R.string.you_do_not_join_coc));
            changeCocText.setVisibility(View.GONE);
        } else {
            cocNameText.setText(cocName);
            ImageLoader.loadImage(getContext(), avatarPath, R.drawable.ic_def_coc_log, catAvatar);
            ImageLoader.loadImage(getContext(), avatarPath, R.drawable.ic_def_coc_log, cocLogo);
            changeCocText.setVisibility(View.VISIBLE);
        }
        // Types -1 and 7 update the header without asking for the join-coc popup.
        if (type != -1 && type != 7) {
            postShowJoinCocPop();
        }
    }

    @Subscribe
    public void onEvent(EventMsg event) {
        // Runs on the posting thread by EventBus default. It also receives the event this class
        // posts from showCocSelected, but it only acts on payloads whose own getType() is 7.
        switch (event.type) {
            // 通过最后登录商会结果返回
            case GET_USER_LAST_COC_SCUCCESS:
                CocInfoBean lastCoc = (CocInfoBean) event.payload;
                if (lastCoc != null && lastCoc.getType() == 7) {
                    showCocSelected(lastCoc, 7);
                }
                break;
            case JOIN_COC_SUCCESS:
                // After joining a coc, the presenter handles action -1 to refresh the header.
                presenter.handleCocAction(-1);
                break;
        }
    }

    @Override
    public void showCocList (List<CocInfoBean> cocs) {
        // Picking the coc already active does nothing; any other coc goes to presenter.changeCoc.
        ChangeCocPopup changeCocPopup = new ChangeCocPopup(getContext(), cocs, new ChangeCocPopup.ChangeCocListener() {
            @Override
            public void onCocSelected (CocInfoBean cocInfoBean) {
                if (cocInfoBean.getCocId() != UserManager.getCocId()) {
                    presenter.changeCoc(cocInfoBean);
                }
            }
        });
        // Preselects the current coc in the popup before showing it.
        changeCocPopup.selectCoc(UserManager.getCocId());
        changeCocPopup.showPopupWindow();
    }

    @Override
    public void showError (String errorCode, String message) {
        // Ends the refresh spinner; retry on the error page reloads all home data.
        smartRefreshLayout.finishRefresh();
        ErrorPageUtils.showError(errorPage, errorCode, message, new ErrorPage.OnRetryListener() {
            @Override
            public void onRetry (int type) {
                presenter.loadHomeData();
            }
        });
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param recyclerView 当前的RecyclerView
     * @param n            要跳转的位置
     */
    private void scrollToPosition (RecyclerView recyclerView, int n) {
        // Layout positions of the first and last attached children; the target n is compared
        // against this visible window.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // Above the window, it jumps so row n's top sits 73dp above the list's top edge. Inside
        // the window, it smooth-scrolls by the child's top; for example, first 10 and n 13 use
        // child 3, and a top of 600px scrolls 600px. Below the window, it smooth-scrolls until n
        // is in view and sets the pending flag so the idle handler aligns it in a second pass.
        if (n < firstItem) {
            // 将目标项移动到第一个位置
            layoutManager.scrollToPositionWithOffset(n, -DensityUtils.dp2px(73f));
        } else if (n <= lastItem) {
            //目标项在可见子view中的下标
            int movePosition = n - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                //滚动到对应位置
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            recyclerView.smoothScrollToPosition(n);
            pendingPosition = n;
            pendingScroll = true;
        }
    }

    /**
     * 获取当前RecyclerView滑动的距离
     */
    public int getScrolledDistance () {
        // Estimates the distance as the first visible position times that view's height, minus its
        // top. Example: position 3, height 400px and top -150px give 1200 + 150 = 1350px. While
        // the header is first, this is just the negated top.
        LinearLayoutManager linearManager = (LinearLayoutManager) rvList.getLayoutManager();
        //获取第一个可见的positon
        int position = linearManager.findFirstVisibleItemPosition();
        //获取这个view
        View firstVisiableChildView = linearManager.findViewByPosition(position);
        //高度
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

}
