/*
 * Holds a ViewPager's pages as a caller-supplied list of Fragment instances, which getItem returns
 * by position and getCount sizes. setFragments swaps the whole list: it removes the old fragments
 * from the FragmentManager at once, then notifies the pager, and POSITION_NONE makes the pager
 * rebuild every page from the new list.
 */
package com.soldanix.bussinesscloud.ui.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

/**
 * Desc: Fragment列表适配器
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {

  private List<Fragment> fragments;
  private Context context;
  private FragmentManager fragmentManager;

  public FragmentListPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;
    this.fragmentManager = fm;
  }

  public FragmentListPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.context = context;
    this.fragmentManager = fm;
    this.fragments = fragments;
  }

  /**
   * FragmentPagerAdapter reattaches a fragment it already holds under a tag built from the
   * position instead of calling getItem; removing the old ones first makes the rebuild call
   * getItem and show the new list.
   */
  public void setFragments(List<Fragment>  fragments) {
    // remove the old fragments before replacing the list
    if (this.fragments != null) {
      FragmentTransaction ft = fragmentManager.beginTransaction();
      for (Fragment f:this.fragments) {
        ft.remove(f);
      }
      ft.commit();
      // commit is asynchronous, so this runs the removal before notifyDataSetChanged starts the
      // rebuild.
      fragmentManager.executePendingTransactions();
    }
    this.fragments = fragments;
    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    // A null list counts as zero pages, so getItem is never asked for a position of a null list.
    return  (fragments == null) ? 0 : fragments.size();
  }

  @Override public int getItemPosition(Object object) {
    // setFragments removes every old fragment, so no page stays where it was: the pager
    // rebuilds its pages from the new list.
    return POSITION_NONE;
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    return super.instantiateItem(container, position);
  }

  public void discardItem(int i, Object o) {
  }
}
