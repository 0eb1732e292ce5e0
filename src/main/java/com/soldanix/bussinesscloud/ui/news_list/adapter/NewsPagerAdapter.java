/*
 * Supplies one news page per page label to a ViewPager. getItem returns a prebuilt fragment when
 * the supplied list holds one at that position, and otherwise creates a NewsFragment from that
 * label's id and the coc id. Page count and titles come only from the label list, so the fragment
 * list may be shorter than the labels or absent.
 */
package com.soldanix.bussinesscloud.ui.news_list.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.soldanix.bussinesscloud.model.data.entity.PageLabelListBean;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.ui.news_list.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<PageLabelListBean> pageLabels;
    /**
     * Stays null with the two-argument constructor, so fragments made there get a null coc id.
     */
    private Integer cocId;

    public NewsPagerAdapter(FragmentManager fm, List<PageLabelListBean> labels) {
        super(fm);
        this.pageLabels = labels;
    }

    public NewsPagerAdapter(FragmentManager fm, List<PageLabelListBean> labels, List<Fragment> fragmentList, Integer cocId) {
        super(fm);
        this.pageLabels = labels;
        this.fragments = fragmentList;
        this.cocId = cocId;
    }

    @Override
    public Fragment getItem(int position) {
        // With three labels and two supplied fragments, positions 0 and 1 reuse them and position
        // 2 gets a new NewsFragment.
        if(fragments != null && fragments.size() > position){
            return fragments.get(position);
        }
        return NewsFragment.newInstance(pageLabels.get(position).getLabelPageId(), cocId);
    }

    @Override
    public int getCount() {
        // A null or empty label list gives zero pages, so getItem is not reached with that list.
        return pageLabels != null && pageLabels.size() > 0 ? pageLabels.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null label or an empty name gives a blank tab title instead of null.
        if(pageLabels.get(position) == null)
            return "";
        String title = pageLabels.get(position).getLabelPageName();
        if(StringUtils.isEmpty(title))
            return "";
        else
            return title;
    }
}
