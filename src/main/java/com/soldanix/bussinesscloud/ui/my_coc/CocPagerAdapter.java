/*
 * Serves a fixed set of fragments and their tab titles to a pager by position. The two lists are
 * parallel, and the count comes from fragments, so titles must have at least as many entries.
 */
package com.soldanix.bussinesscloud.ui.my_coc;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CocPagerAdapter extends FragmentPagerAdapter {


    /**
     * The empty list is replaced by the constructor argument, and the argument is not copied.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles;
    public CocPagerAdapter(FragmentManager fm, List<String> titles,
                            List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

}
