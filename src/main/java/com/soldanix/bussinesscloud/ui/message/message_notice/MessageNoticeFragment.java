package com.soldanix.bussinesscloud.ui.message.message_notice;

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
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.ListUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.internal.base.BaseLazyFragment;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.model.data.entity.NewsLogBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageNoticeFragment extends BaseLazyFragment implements MessageNoticeContract.NoticeView {

    @BindView(R.id.memberRecyclerView)
    RecyclerView memberRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.errorPage)
    ErrorPage errorPage;

    private MessageNoticeAdapter adapter;
    private MessageNoticeContract.NoticePresenter presenter;
    private int pageIndex = 1;

    Unbinder unbinder;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_message_notice, container, false);
        unbinder = ButterKnife.bind(this, root);
        presenter = new NoticePresenterImpl(this);
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageNoticeAdapter(null);
        memberRecyclerView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        setListeners();
    }

    private void setListeners() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                presenter.requestList(pageIndex, 10);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.requestList(pageIndex, 10);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsLogBean bean = MessageNoticeFragment.this.adapter.getItem(position);
                Navigator.openNewsLog(getActivity(), bean.getNewsType(), bean.getNewsLogId(), false);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refresh();
    }

    private void refresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showNotices(List<NewsLogBean> beanList) {
        errorPage.setVisibility(View.GONE);
        if (beanList == null || beanList.isEmpty()) {
            if (pageIndex == 1) {
                ErrorPageUtils.showEmpty(errorPage, "暂无消息");
            }
        } else {
            if (pageIndex == 1) {
                adapter.setNewData(beanList);
            } else {
                adapter.addData(beanList);
            }
        }

        if (ListUtils.isEmpty(beanList)) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        ListUtils.finishLoading(smartRefreshLayout, pageIndex);
    }

    @Subscribe
    public void onEvent(EventMsg eventMsg) {
        if (eventMsg.type == EventMsg.EventType.GET_PUSH_NOTICE_MESSAGE_SUCCESS) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
