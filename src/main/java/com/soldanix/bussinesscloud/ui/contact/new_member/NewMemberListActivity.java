/*
 * Shows the new members of a cocId as a list. onCreate binds the views, builds the presenter,
 * title bar and adapter, and then requests the data. The presenter answers through showNewMembers,
 * which fills the adapter. Tapping a row opens that member's card, and getPresenter hands the
 * presenter to BaseMvpActivity.
 */
package com.soldanix.bussinesscloud.ui.contact.new_member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.model.data.entity.ContactBean;
import com.soldanix.bussinesscloud.model.data.entity.NewMemberListBean;

/**
 * 新会员列表页
 */

public class NewMemberListActivity extends BaseMvpActivity implements NewMemberContract.NewMemberView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_new_member_list)
    RecyclerView rvNewMemberList;
    private NewMemberListAdapter adapter;

    private NewMemberContract.NewMemberPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_member);
        // Must run after setContentView so the views exist; titleBar and rvNewMemberList are used
        // immediately below.
        ButterKnife.bind(this);
        presenter = new NewMemberPresenterImpl(this);
        titleBar.setTitleText(getString(R.string.new_member));
        titleBar.showLeftButton();
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick() {
                // The title bar's left button only closes this screen.
                finish();
            }
        });
        rvNewMemberList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear once showNewMembers replaces them.
        adapter = new NewMemberListAdapter(this, null);
        rvNewMemberList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field rather than from the callback parameter;
                // both refer to the same adapter.
                ContactBean contactBean = NewMemberListActivity.this.adapter.getItem(position);
                Navigator.openUserCard(NewMemberListActivity.this, contactBean.getMemberId());
            }
        });
        // Falls back to the current user's cocId when the intent carries no "coc_id" extra.
        presenter.loadNewMembers(getIntent().getIntExtra("coc_id", UserManager.getCocId()));
    }

    @Override
    public void showNewMembers(NewMemberListBean newMemberListBean) {
        // A null result leaves any rows already shown unchanged.
        if (newMemberListBean != null) {
            adapter.setNewData(newMemberListBean.getList());
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }
}
