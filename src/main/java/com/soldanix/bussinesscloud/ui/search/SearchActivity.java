/*
 * Search screen that searches either posts (search type 1) or cocs (search type 2), chosen from
 * the intent, and shows the results in one RecyclerView with load-more paging. A keyboard search
 * action resets page to 1 and sends the trimmed keyword through loadSearchResults to the
 * presenter, which answers through showNewsList, showCocList or showError. The shared page field
 * decides whether results replace or extend the adapter. In coc mode, follow taps go to the
 * presenter with the row position, and its callbacks patch that row only if it still holds the
 * same coc id, then post an EventBus event. The activity is itself subscribed to that event, and
 * onEvent patches the selectedPosition row or reloads page 1.
 */
package com.soldanix.bussinesscloud.ui.search;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.BarUtils;
import com.soldanix.bussinesscloud.global.utils.KeyboardUtils;
import com.soldanix.bussinesscloud.global.utils.ListUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.StatusBarUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.ui.coc_all.CocAllAdapter;
import com.soldanix.bussinesscloud.ui.home.listener.OnImageClickListener;
import com.soldanix.bussinesscloud.ui.user_card.GeneralPurposeBusinessAndNewsadapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索页
 */
public class SearchActivity extends BaseMvpActivity implements SearchContract.SearchView {

    @BindView(R.id.register_account_delete)
    ImageButton registerAccountDelete;
    @BindView(R.id.common_search_et)
    EditText commonSearchEt;
    @BindView(R.id.common_search_iv)
    ImageView commonSearchIv;
    @BindView(R.id.common_search_tv)
    TextView commonSearchTv;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.errorPage)
    ErrorPage errorPage;

    /**
     * Last submitted keyword; load-more and event reloads reuse it, while retry rereads the text
     * box.
     */
    private String keyword;
    /**
     * Page number of the next result; 1 makes the show methods replace rows instead of appending
     * them.
     */
    private int page = 1;
    /**
     * 1 searches posts with newsAdapter, 2 searches cocs with cocAdapter; any other value attaches
     * no adapter and sends no request.
     */
    private int searchType;
    /**
     * Defaults to 1; it is passed to the post search and picks business detail (1) or news detail
     * (anything else) on tap.
     */
    private int trType;
    /**
     * When true, coc row taps on rl_follow open the join flow instead of following.
     */
    private boolean isJoin;
    private GeneralPurposeBusinessAndNewsadapter newsAdapter;
    private CocAllAdapter cocAdapter;
    private SearchContract.SearchPresenter presenter;
    /**
     * Last tapped coc row. -1 means none (or a first page replaced the rows since), and the event
     * handler then reloads page 1 instead of patching a row.
     */
    private int selectedPosition = -1;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Registered before any search runs, so this activity also receives the follow events it
        // posts itself; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // A missing extra gives search type 1 (posts), trType 1 and isJoin false.
        searchType = getIntent().getIntExtra("search_type", 1);
        trType = getIntent().getIntExtra("tr_type", 1); //1：动态 2：资讯
        isJoin = getIntent().getBooleanExtra("is_join", false);
        presenter = new SearchPresenterImpl(this);
        setupViews();
        // Focus and keyboard are opened at once so the user can type a query straight away.
        commonSearchEt.requestFocus();
        KeyboardUtils.showKeyboard(this);
    }

    private void setupViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 标题栏顶部留出状态栏高度
            flTitle.setPadding(0, BarUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        // Only load-more paging is used; pull-to-refresh stays off.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page uses the stored keyword, not whatever the text box holds now.
                page++;
                loadSearchResults(page, 10, keyword);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new GeneralPurposeBusinessAndNewsadapter(null);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // trType 1 opens business detail; every other value opens news detail.
                if (trType == 1) {
                    Navigator.openBusinessDetail(SearchActivity.this, newsAdapter.getItem(position).getTrId());
                } else {
                    Navigator.openNewsDetail(SearchActivity.this, newsAdapter.getItem(position).getTrId());
                }
            }
        });
        newsAdapter.setClickListener(new OnImageClickListener() {
            @Override
            public void onImageClick(int newsPos, int imgIndex) {
                // An image tap opens business detail whatever trType is.
                Navigator.openBusinessDetail(SearchActivity.this, newsAdapter.getItem(newsPos).getTrId());
            }
        });
        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.rl_send_member) {
                    // rl_send_member opens the poster's card; tv_send_message_btn opens a chat
                    // with the member id and the post's trId, both also passed as strings.
                    Navigator.openUserCard(SearchActivity.this, newsAdapter.getItem(position).getUser().getMemberId());
                } else if (viewId == R.id.tv_send_message_btn) {
                    BusinessCommonBean business = newsAdapter.getItem(position);
                    Navigator.openNegotiationChat(SearchActivity.this, business.getUser().getMemberId(), String.valueOf(business.getTrId()), String.valueOf(business.getUser().getMemberId()));
                }
            }
        });
        cocAdapter = new CocAllAdapter(this, null);
        // Join mode is fixed for the life of the screen because isJoin comes only from the intent.
        cocAdapter.setAddMode(isJoin);
        cocAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap refused while a follow request is pending keeps the row of that request.
                if (!presenter.isFollowPending()) selectedPosition = position;
                if (view.getId() == R.id.rl_follow) { //1.加入商会
                    if (isJoin) {
                        CocInfoBean item = cocAdapter.getItem(position);
                        // The join flow opens only for addState 0 or 3, and this screen then
                        // finishes; other states ignore the tap.
                        if (item.getAddState() == 0 || item.getAddState() == 3) {
                            //申请加入商会
                            Navigator.openJoinCoc(SearchActivity.this, item);
                            finish();
                        }
                    } else { //2.关注商会
                        // Only one follow or unfollow request runs at a time; a second tap only
                        // gets this toast.
                        if (presenter.isFollowPending()) {
                            showToast("有正在关注的商会，请稍后再试");
                        } else {
                            CocInfoBean item = cocAdapter.getItem(position);
                            // The row's spinner shows before the request; onFollowSuccess,
                            // onUnfollowSuccess or hideItemProgress clears it.
                            item.setShowPB(true);
                            cocAdapter.notifyItemChanged(position);
                            // followState 0 sends a follow; any other state sends an unfollow.
                            if (item.getFollowState() == 0) {
                                presenter.followCoc(item.getCocId(), position);
                            } else {
                                presenter.unfollowCoc(item.getCocId(), position);
                            }
                        }
                    }
                }
            }
        });
        cocAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Navigator.openMyCoc(SearchActivity.this, cocAdapter.getItem(position).getCocId());
            }
        });
        // The adapter is chosen once here from searchType and never swapped.
        if (searchType == 1)
            rvList.setAdapter(newsAdapter);
        else if (searchType == 2)
            rvList.setAdapter(cocAdapter);
        registerAccountDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonSearchEt.setText("");
            }
        });
        commonSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is consumed; an empty keyword resets page to 1 but sends
                // no request and leaves the keyboard open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    keyword = commonSearchEt.getText().toString().trim();
                    if (!StringUtils.isEmpty(keyword)) {
                        loadSearchResults(page, 10, keyword);
                        KeyboardUtils.hideKeyboard(SearchActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
        commonSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadSearchResults(int page, int rows, String keyword) {
        if (searchType == 1) {
            presenter.searchNews(page, rows, keyword, trType);
        } else if (searchType == 2) {
            presenter.searchCocs(page, rows, keyword, isJoin);
        }
    }

    @Override
    public void showNewsList(List<BusinessCommonBean> list) {
        errorPage.setVisibility(View.GONE);
        // On a first page, an empty result shows the empty state without changing the adapter, and
        // a non-empty one replaces the rows.
        if (page == 1) {
            if (list == null || list.isEmpty()) {
                ErrorPageUtils.showEmpty(errorPage, getString(R.string.search_empty));
            } else {
                newsAdapter.setNewData(list);
            }
        } else {
            // Later pages are appended to the existing rows.
            newsAdapter.addData(list);
        }
        // An empty page ends paging with no more data; otherwise load-more is switched back on.
        if (ListUtils.isEmpty(list))
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        else
            smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showCocList(List<CocInfoBean> list) {
        errorPage.setVisibility(View.GONE);
        if (page == 1) {
            // Any held row index belonged to the old rows, so clearing it makes later events
            // reload page 1.
            selectedPosition = -1;
            if (list == null || list.isEmpty()) {
                ErrorPageUtils.showEmpty(errorPage, getString(R.string.search_empty));
            } else {
                cocAdapter.setNewData(list);
            }
        } else {
            cocAdapter.addData(list);
        }
        // Same paging end rule as the post list.
        if (ListUtils.isEmpty(list))
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        else
            smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showError(String code, String message) {
        // Load-more is closed before the error page shows, so the footer does not keep spinning.
        smartRefreshLayout.finishLoadMore();
        ErrorPageUtils.showError(errorPage, code, message, new ErrorPage.OnRetryListener() {
            @Override
            public void onRetry(int errorKind) {
                // Retry starts over from page 1 with the text now in the box, and does nothing if
                // that text is empty.
                page = 1;
                keyword = commonSearchEt.getText().toString().trim();
                if (!StringUtils.isEmpty(keyword)) {
                    loadSearchResults(page, 10, keyword);
                }
            }
        });
    }

    @Override
    public void onFollowSuccess(int cocId, int position) {
        // The row changes only if it still exists and holds the requested coc (a new search may
        // have replaced the rows meanwhile). The event is posted either way.
        CocInfoBean item = cocAdapter.getItem(position);
        if(item != null && item.getCocId() == cocId){
            item.setShowPB(false);
            // Marks the row as followed after the coc id check above has passed.
            cocAdapter.getData().get(position).setFollowState(1);
            cocAdapter.notifyItemChanged(position);
        }
        EventMsg eventMsg = EventMsg.create().setType(EventMsg.EventType.FOLLOW_COC_SUCCESS);
        EventBus.getDefault().post(eventMsg);
    }

    @Override
    public void onUnfollowSuccess(int cocId, int position) {
        CocInfoBean item = cocAdapter.getItem(position);
        if(item != null && item.getCocId() == cocId){
            item.setShowPB(false);
            // Unfollow success marks the row with followState 0 after the same coc id check.
            cocAdapter.getData().get(position).setFollowState(0);
            cocAdapter.notifyItemChanged(position);
        }
        EventMsg eventMsg = EventMsg.create().setType(EventMsg.EventType.CANCEL_FOLLOW_COC_SUCCESS);
        EventBus.getDefault().post(eventMsg);
    }

    /**
     * Clears only the spinner of a matching row; its follow state stays as it was.
     */
    @Override
    public void hideItemProgress(int cocId, int position) {
        CocInfoBean item = cocAdapter.getItem(position);
        if(item != null && item.getCocId() == cocId){
            item.setShowPB(false);
            cocAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume, so the light status bar is restored after returning from
        // another screen.
        StatusBarUtils.setLightStatusBar(this);
    }

    /**
     * eventbus通知刷新本页数据
     *
     * @param msg 消息数据封装
     */
    @Subscribe
    public void onEvent(EventMsg msg) {
        // This activity posts the follow events itself, so each of its own follow results also
        // arrives here.
        switch (msg.type) {
            case FOLLOW_COC_SUCCESS:
                if (searchType == 2) {
                    // With no row selected, page 1 is reloaded with the stored keyword and replaces
                    // the rows. Otherwise only the selected row's state is patched.
                    if (selectedPosition == -1) {  //进行第1页刷新
                        // Page 1 is reloaded with the stored keyword, and its rows replace the
                        // list.
                        page = 1;
                        loadSearchResults(1, 10, keyword);
                    } else {
                        // With a row held, only that row's follow state is set to 1, without a
                        // request.
                        cocAdapter.getItem(selectedPosition).setFollowState(1);
                        cocAdapter.notifyItemChanged(selectedPosition);
                    }
                }
                break;
            case CANCEL_FOLLOW_COC_SUCCESS:
                if (searchType == 2) {
                    if (selectedPosition == -1) {  //进行第1页刷新
                        page = 1;
                        loadSearchResults(1, 10, keyword);
                    } else {
                        // The held row's follow state goes back to 0.
                        cocAdapter.getItem(selectedPosition).setFollowState(0);
                        cocAdapter.notifyItemChanged(selectedPosition);
                    }
                }
                break;
            case APPLY_JONI_COC_SUCCESS:
                if (searchType == 2) {
                    if (selectedPosition == -1) {  //进行第1页刷新
                        page = 1;
                        loadSearchResults(1, 10, keyword);
                    } else {
                        // A join applied from another screen sets the held row's addState to 2.
                        cocAdapter.getItem(selectedPosition).setAddState(2);
                        cocAdapter.notifyItemChanged(selectedPosition);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
