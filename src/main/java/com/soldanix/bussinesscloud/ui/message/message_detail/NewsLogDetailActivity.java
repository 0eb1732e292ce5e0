package com.soldanix.bussinesscloud.ui.message.message_detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;

/**
 * A reminder or system message (Navigator.openNewsLog: extras news_type, news_id); opening it
 * marks it read.
 */
public class NewsLogDetailActivity extends BaseMvpActivity implements NewsLogDetailContract.NewsLogDetailView {

    private NewsLogDetailContract.NewsLogDetailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_log_detail);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText("消息详情");
        titleBar.showLeftButton();
        titleBar.setOnLeftClickListener(this::finish);
        presenter = new NewsLogDetailPresenterImpl(this);
        presenter.loadNewsLog(getIntent().getIntExtra("news_id", 0), getIntent().getIntExtra("news_type", 0));
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showNewsLog(NewsLogBean newsLog) {
        ((TextView) findViewById(R.id.tv_title)).setText(newsLog.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(newsLog.getSendTime());
        ((TextView) findViewById(R.id.tv_content)).setText(newsLog.getContent());
    }
}
