/*
 * Shows one news item. onCreate sets up the title bar, reads the tr_id extra (0 when missing) and
 * asks NewsDetialPresenterImpl to load it; the presenter answers with showDetail or showError. The
 * retry on the error page reloads the same id.
 */
package com.soldanix.bussinesscloud.ui.news_detial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.model.data.entity.BusinessDetailBean;

/**
 * 资讯详情（extra tr_id）
 */
public class NewsDetialActivity extends BaseMvpActivity implements NewsDetialContract.NewsDetailView {

    private TextView tvTitle;
    private TextView tvSource;
    private TextView tvContent;
    private ErrorPage errorPage;
    private NewsDetialContract.Presenter presenter;
    private int trId;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detial);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText(getString(R.string.news_detail_title));
        titleBar.showLeftButton();
        titleBar.setOnLeftClickListener(this::finish);
        tvTitle = findViewById(R.id.tv_title);
        tvSource = findViewById(R.id.tv_source);
        tvContent = findViewById(R.id.tv_content);
        errorPage = findViewById(R.id.errorPage);
        trId = getIntent().getIntExtra("tr_id", 0);
        presenter = new NewsDetialPresenterImpl(this);
        presenter.loadDetail(trId);
    }

    @Override
    public void showDetail(BusinessDetailBean detail) {
        // Hides the error page left by an earlier failure before the content is filled.
        errorPage.setVisibility(View.GONE);
        tvTitle.setText(detail.getTitle());
        // A detail without a user passes an empty string as the chamber part, so only the time
        // text carries content.
        String source = detail.getUser() == null ? "" : detail.getUser().getCocName();
        tvSource.setText(StringUtils.joinNonEmpty(source, detail.getTimeAgo() + "发布"));
        tvContent.setText(detail.getContent());
    }

    @Override
    public void showError(String code, String message) {
        // The retry handler ignores the type it is given and always reloads the tr id read in
        // onCreate.
        ErrorPageUtils.showError(errorPage, code, message, type -> presenter.loadDetail(trId));
    }
}
