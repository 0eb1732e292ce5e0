/*
 * Builds the contact screen and relays user actions to a ContactPresenter, which answers through
 * the ContactView methods. The presenter is made in onCreateView, so refreshData has to come after
 * it. The chamber id comes from the arguments when hosted by ContactActivity, otherwise from
 * UserManager. Row taps open a member's card, letter-bar drags scroll to that letter's heading,
 * and the filter label opens an industry dialog whose pick re-filters the loaded list.
 */
package com.soldanix.bussinesscloud.ui.contact;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseFragment;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.model.data.entity.ContactListBean;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;
import com.soldanix.bussinesscloud.ui.message.SideBar;

import java.util.List;

/**
 * 通讯录: the members of a chamber under their initial letters, with the letter bar, the industry
 * filter, search and the count of new members. As the main tab it shows the member's current
 * chamber; ContactActivity hands it a chamber through newInstance.
 */
public class ContactFragment extends BaseFragment implements ContactContract.ContactView {

    private ContactContract.ContactPresenter presenter;
    private ContactListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private TitleBar titleBar;
    private TextView tvNewMemberNum;
    private TextView tvFilter;
    private SideBar sideBar;
    /**
     * The chamber whose contacts are on screen; -1 means none yet, so the first refreshData loads
     * as long as no chamber id is -1.
     */
    private int loadedCocId = -1;

    /**
     * Puts the chamber into the arguments; their presence is also what marks the fragment as
     * hosted by ContactActivity rather than the main tab.
     */
    public static ContactFragment newInstance(int cocId, String cocName) {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle();
        args.putInt("coc_id", cocId);
        args.putString("coc_name", cocName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        presenter = new ContactPresenter(this);
        titleBar = view.findViewById(R.id.titleBar);
        tvNewMemberNum = view.findViewById(R.id.tv_new_member_num);
        tvFilter = view.findViewById(R.id.tv_filter);
        sideBar = view.findViewById(R.id.side_bar);
        RecyclerView rvContact = view.findViewById(R.id.rv_contact);
        layoutManager = new LinearLayoutManager(getContext());
        rvContact.setLayoutManager(layoutManager);
        // Starts empty; showContacts fills it with heading and contact rows.
        adapter = new ContactListAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                ContactListBean item = adapter.getItem(position);
                // Heading rows have no member behind them, so only contact rows open a card.
                if (item.getType() == ContactListBean.TYPE_CONTACT) {
                    Navigator.openUserCard(getActivity(), item.getContactBean().getMemberId());
                }
            }
        });
        rvContact.setAdapter(adapter);
        sideBar.setTextView(view.findViewById(R.id.tv_letter_dialog));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                int position = presenter.getLetterPosition(letter);
                // getLetterPosition gives -1 for a letter with no contacts, and the list then
                // stays put; offset 0 puts the heading at the top, e.g. position 3 for B when the
                // rows are head A, two A contacts, head B.
                if (position >= 0) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        view.findViewById(R.id.rl_search).setOnClickListener(v -> Navigator.openSearchContact(getActivity()));
        view.findViewById(R.id.rl_new_member).setOnClickListener(v -> Navigator.openMemberList(getActivity(), getCocId()));
        tvFilter.setOnClickListener(v -> presenter.loadIndustries());
        // Arguments exist only when opened through ContactActivity, so only then is the left
        // button shown and wired to finish.
        if (getArguments() != null) {
            titleBar.showLeftButton();
            titleBar.setOnLeftClickListener(this::finish);
        }
        return view;
    }

    /**
     * Loads the contacts when first shown, and again when shown after the member changed chamber.
     */
    @Override
    public void refreshData() {
        int cocId = getCocId();
        if (cocId != loadedCocId) {
            loadedCocId = cocId;
            // The title follows the chamber's source: the argument name, else the logged-in
            // member's chamber name, else none.
            titleBar.setTitleText(getArguments() != null ? getArguments().getString("coc_name")
                    : UserManager.getLoginMember() != null ? UserManager.getLoginMember().getCocName() : null);
            // A new chamber arrives unfiltered, so the filter label goes back to its default text.
            tvFilter.setText(R.string.contact_filter);
            presenter.loadContacts(cocId);
        }
    }

    private int getCocId() {
        // getInt yields 0 if the argument is absent.
        return getArguments() != null ? getArguments().getInt("coc_id") : UserManager.getCocId();
    }

    @Override
    public void showNewMemberCount(int count) {
        tvNewMemberNum.setText(String.valueOf(count));
    }

    @Override
    public void showContacts(List<ContactListBean> contacts) {
        adapter.setNewData(contacts);
    }

    @Override
    public void showLetterIndex(List<String> letters) {
        // An empty list means no contacts, so the letter bar is hidden rather than left with
        // nothing to jump to.
        sideBar.setVisibility(letters.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 行业筛选: "全部" and the industries; a pick narrows the list.
     */
    @Override
    public void showIndustries(final List<LabelBean> industries) {
        // Slot 0 is the all entry, so industry i sits at names[i + 1]; three industries give four
        // names.
        final String[] names = new String[industries.size() + 1];
        names[0] = getString(R.string.contact_filter_all);
        for (int i = 0; i < industries.size(); i++) {
            names[i + 1] = industries.get(i).getLabelName();
        }
        new AlertDialog.Builder(getContext()).setItems(names, (dialog, which) -> {
            tvFilter.setText(which == 0 ? getString(R.string.contact_filter) : names[which]);
            // A pick at which = 2 filters by industries.get(1).getLabelId(); which = 0 shows
            // everyone, with -1 as an unused industry id.
            presenter.filterContacts(which == 0 ? ContactMapper.FILTER_ALL : ContactMapper.FILTER_INDUSTRY,
                    which == 0 ? -1 : industries.get(which - 1).getLabelId());
        }).show();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }
}
