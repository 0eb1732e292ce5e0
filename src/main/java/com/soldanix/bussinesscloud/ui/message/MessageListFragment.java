package com.soldanix.bussinesscloud.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.MvpFragment;
import com.soldanix.bussinesscloud.ui.message.manager.MessageNumManger;
import com.soldanix.bussinesscloud.ui.message.uikit.business.recent.RecentContactsFragment;

/**
 * Conversation tab: wraps the recent-contacts list and opens history search from the query button.
 */
public class MessageListFragment extends MvpFragment {
    private View rootView;
    private RecyclerView recyclerView;
    private FragmentManager fragmentManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_im, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        // Looked up in the activity's fragment manager, so that fragment must already exist there
        // when this view is created. A null result fails on the next line.
        RecentContactsFragment recentContacts = (RecentContactsFragment) fragmentManager.findFragmentById(R.id.recent_contacts_fragment);
        recentContacts.setOnItemActionListener(new OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // Every conversation click asks MessageNumManger to recount unread messages.
                MessageNumManger.INSTANCE.refreshUnreadCounts();
            }
        });
        rootView.findViewById(R.id.query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MessageQueryHistoryActivity.class));
            }
        });
        return rootView;
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
