/*
 * Screen with two tabbed lists: a tab strip on top and a ViewPager below, each page holding one
 * BusinessOrNewsListFragment. Tab taps move the pager and page swipes move the tab highlight, so
 * the two stay in step. No presenter is used, and all setup runs once in onCreate.
 */
package com.soldanix.bussinesscloud.ui.mine.mine_business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.model.data.entity.TabEntity;
import com.soldanix.bussinesscloud.ui.my_coc.BusinessOrNewsListFragment;
import com.soldanix.bussinesscloud.ui.my_coc.CocPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBusinessActivity extends BaseMvpActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    /**
     * Page fragments in tab order; index i here must match titles index i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it;
        // initView then relies on those fields.
        setContentView(R.layout.activity_my_business);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.showLeftButton();
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        titleBar.setTitleText("我的商机");
        // One title list feeds both the tab strip and the adapter, so tab i and page i always
        // match.
        List<String> titles = new ArrayList<>();
        titles.add("我商洽的");
        titles.add("我发布的");
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            tabEntities.add(new TabEntity(titles.get(i)));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The two pages differ only in the last argument: 1 for the first tab and 2 for the
        // second.
        fragments.add(BusinessOrNewsListFragment.newInstanceWithChanceType(false, 1, 1));
        fragments.add(BusinessOrNewsListFragment.newInstanceWithChanceType(false, 1, 2));
        CocPagerAdapter adapter = new CocPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);

        // 保留全部页面，切换标签时不重新创建
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step after a swipe, the reverse of onTabSelect.
                tabLayout.setCurrentTab(position);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
