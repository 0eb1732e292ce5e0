/*
 * Tab page that only inflates its layout. No search runs here, and the RecyclerView field is not
 * assigned in this class.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.MvpFragment;

public class MessageQueryRemoteHistoryFragment extends MvpFragment {

    private View rootView;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_query_remote_history, container, false);

        return rootView;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is supplied to the MVP base.
        return null;
    }
}
