/*
 * Lets the user search contacts by name, with no presenter. On opening, the search field takes
 * focus and the keyboard appears. The keyboard's search action calls searchContact, which trims
 * the text and asks the ContactMapper singleton for matches. The mapper's flat-list callback
 * switches to the UI thread and either shows an empty page or fills the adapter. A clear button is
 * visible only while the field has text, and the trailing text view closes the screen.
 */
package com.soldanix.bussinesscloud.ui.contact.search_contact;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.BarUtils;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.KeyboardUtils;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.StatusBarUtils;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.model.data.entity.ContactBean;
import com.soldanix.bussinesscloud.model.data.entity.ContactListBean;
import com.soldanix.bussinesscloud.ui.contact.ContactGroupCallback;
import com.soldanix.bussinesscloud.ui.contact.ContactMapper;
import com.soldanix.bussinesscloud.global.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索通讯录人员页面
 */

public class SearchContactActivity extends BaseMvpActivity {
    @BindView(R.id.common_search_iv)
    ImageView commonSearchIv;
    @BindView(R.id.common_search_et)
    EditText commonSearchEt;
    @BindView(R.id.register_account_delete)
    ImageButton registerAccountDelete;
    @BindView(R.id.common_search_tv)
    TextView commonSearchTv;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.errorPage)
    ErrorPage errorPage;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private SearchContactAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Listeners are wired before the focus request and keyboard below.
        initViews();

        // Focus comes first so the keyboard shown next targets the search field.
        commonSearchEt.requestFocus();
        KeyboardUtils.showKeyboard(this);
    }

    private void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, pushes the title content down by the status-bar height; earlier
            // versions get no padding.
            flTitle.setPadding(0, BarUtils.getStatusBarHeight(getContext()), 0, 0);
        }

        // Refresh and load-more are both switched off, so the list cannot be pulled to refresh or
        // paged.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; search results arrive through setNewData.
        adapter = new SearchContactAdapter(this, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field; the tapped row's memberId opens the
                // user card.
                ContactBean contactBean = SearchContactActivity.this.adapter.getItem(position);
                Navigator.openUserCard(SearchContactActivity.this, contactBean.getMemberId());
            }
        });
        rvList.setAdapter(adapter);

        registerAccountDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged, which hides this button again.
                commonSearchEt.setText("");
            }
        });

        commonSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other editor actions
                // to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContact();
                    KeyboardUtils.hideKeyboard(SearchContactActivity.this);
                    return true;
                }
                return false;
            }
        });

        commonSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This text view works as a cancel control and closes the screen.
                finish();
            }
        });

    }

    /**
     * Wired to the field's text watcher, so it runs on every edit, including the setText("") from
     * the clear button.
     */
    @OnTextChanged(R.id.common_search_et)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: typing "a" shows the clear button, and deleting back to empty hides it.
        if (TextUtils.isEmpty(s)) {
            registerAccountDelete.setVisibility(View.GONE);
        } else {
            registerAccountDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索通讯录好友
     */
    private void searchContact() {
        // Trimmed, so "  ab " searches "ab" and input of spaces alone counts as empty.
        String searchName = commonSearchEt.getText().toString().trim();
        // Empty input returns without searching and leaves earlier results on screen.
        if (StringUtils.isEmpty(searchName)) {
            return;
        }
        ContactMapper.INSTANCE.getContactByName(searchName, new ContactGroupCallback() {
            @Override
            public void onContactsReady(final List<ContactBean> allContacts) {
                // View changes are posted to the UI thread because the callback is not assumed to
                // run on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list and an empty list both show the empty page with the
                        // search_empty text.
                        if (allContacts == null || allContacts.size() == 0) {
                            ErrorPageUtils.showEmpty(errorPage, getString(R.string.search_empty));
                        } else {
                            // Hides an earlier empty page before showing the new results.
                            errorPage.setVisibility(View.GONE);
                            adapter.setNewData(allContacts);
                        }
                    }
                });

            }

            // Name search uses only the flat list, so the grouped callback does nothing.
            @Override
            public void onContactsGrouped(List<ContactListBean> groupedContacts, HashMap<String, Integer> contactIndex, List<String> letterIndex) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar styling is restored whenever the screen
        // returns.
        StatusBarUtils.setLightStatusBar(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter: the search goes straight to ContactMapper.
        return null;
    }
}
