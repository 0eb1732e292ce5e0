package com.soldanix.bussinesscloud.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.MvpFragment;
import com.soldanix.bussinesscloud.model.ContactsModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.MyCOCContactBean;
import com.soldanix.bussinesscloud.ui.message.adapter.ContactAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact search page hosted by MessageQueryHistoryActivity. It filters the user's contacts as the
 * search text changes.
 */
public class MessageQueryContactFragment extends MvpFragment {
    private View rootView;
    private RecyclerView recyclerView;
    private MessageQueryHistoryActivity activity;
    private String keyword;
    private ArrayList<MyCOCContactBean> contacts;


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Contacts load once, in onCreate. Until the callback arrives, contacts is null and every
        // search finds nothing.
        new ContactsModel().getMyCocContacts(new ResultCallback<List<MyCOCContactBean>>() {
            @Override
            public void onSuccess(List<MyCOCContactBean> response) {
                // The cast requires the response list to be an ArrayList.
                contacts = (ArrayList<MyCOCContactBean>) response;
            }

            @Override
            public void onError(String errCode, String errMsg, Throwable ex) {
                Log.d(FRAGMENT_TAG, "onFailure() called with: errCode = [" + errCode + "], errMsg = [" + errMsg + "], ex = [" + ex + "]");
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_query_contact, container, false);
        // The host must be MessageQueryHistoryActivity, because its searchEdit is used directly.
        activity = (MessageQueryHistoryActivity) getActivity();
        activity.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                keyword = charSequence.toString();
                if (keyword.isEmpty()) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(new ContactAdapter(getActivity(), null, keyword));
                } else {
                    ArrayList<MyCOCContactBean> newContacts = new ArrayList<>();
                    if (null != contacts && !contacts.isEmpty()) {
                        for (MyCOCContactBean contact : contacts) {
                            // Matching is a case-sensitive substring test on the member name;
                            // contacts with no name never match.
                            if (contact.getMemberName() != null && contact.getMemberName().contains(keyword)) {
                                newContacts.add(contact);
                            }
                        }
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(new ContactAdapter(getActivity(), newContacts, keyword));


                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The watcher reads recyclerView only when the text changes, which comes after this
        // assignment.
        recyclerView = rootView.findViewById(R.id.list);
        return rootView;
    }
}
