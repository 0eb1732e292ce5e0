/*
 * Screen for the user's own news items that shows only an empty state. It sets the title and back
 * button, gives the list a vertical layout manager, turns off pull-to-refresh and load-more, and
 * shows the empty page. It has no presenter and makes no request.
 */
package com.soldanix.bussinesscloud.ui.mine.mine_info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;

public class MineNewsActivity extends BaseMvpActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.errorPage)
    ErrorPage errorPage;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout must be set before binding so that the four fields resolve.
        setContentView(R.layout.activity_mine_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setTitleText("我的资讯");
        titleBar.showLeftButton();
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // With both gestures off, the user cannot trigger a load; the empty page set next is what
        // the screen shows.
        swipeRefreshLayout.setEnableLoadMore(false);
        swipeRefreshLayout.setEnableRefresh(false);
        ErrorPageUtils.showEmpty(errorPage, "暂无数据");
    }
}
