/*
 * Hosts three search result pages in a tabbed ViewPager under one search box. The pages are
 * created once and held in an array, so the adapter hands out the same instances, and titles are
 * matched to them by index.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.flyco.tablayout.SlidingTabLayout;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;

/**
 * Search from the conversation tab: one search box; its pages (contacts, local chat history,
 * remote history) each listen to searchEdit.
 */
public class MessageQueryHistoryActivity extends BaseMvpActivity {

    EditText searchEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_query_history);
        searchEdit = findViewById(R.id.searchEdit);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        final Fragment[] pages = {new MessageQueryContactFragment(), new MessageQueryLocalHistoryFragment(),
                new MessageQueryRemoteHistoryFragment()};
        // Titles must keep the same order and count as pages, since getPageTitle indexes by
        // position.
        final String[] titles = {"联系人", "聊天记录", "云端记录"};
        // With three pages the offscreen limit below is 2, which keeps all of them alive from any
        // tab.
        ViewPager viewPager = findViewById(R.id.viewPager);
        // Every page is made at once, so each listens to the search box from the first letter.
        viewPager.setOffscreenPageLimit(pages.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragment made in onCreate at that index rather than building one.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((SlidingTabLayout) findViewById(R.id.indicator)).setViewPager(viewPager);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
