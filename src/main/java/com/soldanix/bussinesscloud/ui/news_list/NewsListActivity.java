/*
 * Shows the news labels as pager tabs. onCreate titles the screen with the coc_name extra when
 * present, otherwise with the default news title, reads an optional coc_id and asks
 * PageLabelPresenterImpl for the labels. showLabelTabs builds a NewsPagerAdapter with one page per
 * label, preselects the requested label and binds the tab strip. showError shows the error page
 * with a retry that reloads the labels for the same chamber.
 */
package com.soldanix.bussinesscloud.ui.news_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.ListUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.model.data.entity.PageLabelListBean;
import com.soldanix.bussinesscloud.ui.news_list.adapter.NewsPagerAdapter;

import java.util.List;

/**
 * 资讯列表：每个标签一页，打开时选中传入的标签（label_page_Id，-1为第一个）
 */
public class NewsListActivity extends BaseMvpActivity implements NewsListContract.NewsListView {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ErrorPage errorPage;
    private NewsListContract.NewsListPresenter presenter;
    /**
     * Chamber the news belong to; null (no coc_id extra) lists news of every chamber.
     */
    private Integer cocId;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        TitleBar titleBar = findViewById(R.id.title_bar);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        errorPage = findViewById(R.id.errorPage);
        findViewById(R.id.rl_search).setOnClickListener(v -> Navigator.openSearchByType(this, 2));
        String cocName = getIntent().getStringExtra("coc_name");
        titleBar.setTitleText(StringUtils.isEmpty(cocName) ? getString(R.string.news_list_title) : cocName);
        titleBar.showLeftButton();
        titleBar.setOnLeftClickListener(this::finish);
        // hasExtra keeps a missing chamber as null, which is passed on unchanged to the label load
        // and the pager adapter, while an explicit 0 stays 0.
        cocId = getIntent().hasExtra("coc_id") ? getIntent().getIntExtra("coc_id", 0) : null;
        presenter = new PageLabelPresenterImpl(this);
        presenter.loadLabels(cocId);
    }

    @Override
    public void showLabelTabs(List<PageLabelListBean> labels) {
        errorPage.setVisibility(View.GONE);
        // With no labels, the empty page is shown and no adapter is set, so the tab strip stays
        // unbound.
        if (ListUtils.isEmpty(labels)) {
            ErrorPageUtils.showEmpty(errorPage, getString(R.string.news_empty));
            return;
        }
        viewPager.setAdapter(new NewsPagerAdapter(getSupportFragmentManager(), labels, null, cocId));
        // The default -1 selects nothing unless a label carries that id, which leaves the pager on
        // its first page. The loop does not stop early, so with duplicate ids the last match wins.
        int labelPageId = getIntent().getIntExtra("label_page_Id", -1);
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).getLabelPageId() == labelPageId) {
                viewPager.setCurrentItem(i);
            }
        }
        // The strip is bound only after the adapter exists, so it can read one tab per page.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void showError(String code, String message) {
        ErrorPageUtils.showError(errorPage, code, message, type -> presenter.loadLabels(cocId));
    }
}
