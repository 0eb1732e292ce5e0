/*
 * Hosts five bottom tabs. Four of them swap fragments in one container, and the publish tab opens
 * a choice popup instead. A tab index can come from the launch intent, a later intent, a tab click
 * or selectCocTab, and every one of these paths goes through selectTab. selectTab creates each
 * fragment on its first selection and afterwards only hides and shows it, so a fragment keeps its
 * state across switches. The activity listens on the default EventBus from onCreate to onDestroy,
 * to show the join popup.
 */
package com.soldanix.bussinesscloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.internal.base.BaseActivity;
import com.soldanix.bussinesscloud.ui.contact.ContactFragment;
import com.soldanix.bussinesscloud.ui.home.HomeFragment;
import com.soldanix.bussinesscloud.ui.home.IssueChoicePopup;
import com.soldanix.bussinesscloud.ui.home.JoinCocPopup;
import com.soldanix.bussinesscloud.ui.message.MessageFragment;
import com.soldanix.bussinesscloud.ui.mine.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Main screen: home, contacts (the chamber), publish, messages and mine at the bottom.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These indexes are also positions in tabIds and fragments, so both arrays must follow this
     * order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CONTACT = 1;
    public static final int TAB_PUBLISH = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MINE = 4;

    private static final String EXTRA_TAB = "tab";

    private final int[] tabIds = {R.id.tab_home, R.id.tab_contact, R.id.tab_publish, R.id.tab_message, R.id.tab_mine};
    /**
     * Filled lazily by selectTab; a null slot means that tab's fragment has not been added yet.
     */
    private final Fragment[] fragments = new Fragment[tabIds.length];
    /**
     * -1 means no tab is shown yet.
     */
    private int currentTab = -1;

    public static void start(Context context, int tab, boolean newTask) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        // CLEAR_TOP brings an existing MainActivity forward and hands it the tab through
        // onNewIntent. newTask adds NEW_TASK, which Android requires when context is not an
        // activity.
        intent.addFlags(newTask ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP : Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        // Without the extra the home tab opens. Passing TAB_PUBLISH here only shows the popup and
        // leaves no fragment in the container.
        selectTab(getIntent().getIntExtra(EXTRA_TAB, TAB_HOME));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Defaulting to currentTab makes an intent without the extra do nothing, because selectTab
        // ignores the tab already shown.
        selectTab(intent.getIntExtra(EXTRA_TAB, currentTab));
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view back to its index; the ids are distinct, so at most one tab
        // matches.
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == v.getId()) {
                selectTab(i);
            }
        }
    }

    public void selectCocTab() {
        selectTab(TAB_CONTACT);
    }


    private void selectTab(int tab) {
        // Publish never becomes currentTab, so after the popup the previous tab stays selected and
        // shown.
        if (tab == TAB_PUBLISH) {
            new IssueChoicePopup(this).showPopupWindow();
            return;
        }
        // Indexes outside 0..4 from an intent are ignored rather than read past the arrays.
        if (tab == currentTab || tab < 0 || tab >= tabIds.length) {
            return;
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the first selection, when currentTab is -1 and nothing is shown.
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
            ((TextView) findViewById(tabIds[currentTab])).setSelected(false);
        }
        // The first visit adds the fragment; later visits only show it, so its views and state are
        // kept.
        if (fragments[tab] == null) {
            fragments[tab] = createFragment(tab);
            transaction.add(R.id.fl_container, fragments[tab]);
        } else {
            transaction.show(fragments[tab]);
        }
        // Runs at once rather than being queued, and allowing state loss lets it run even after
        // state is saved, for example when onNewIntent arrives while the activity is stopped.
        transaction.commitNowAllowingStateLoss();
        findViewById(tabIds[tab]).setSelected(true);
        // Set only after the commit, so the early return compares against the tab actually shown.
        currentTab = tab;
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_CONTACT:
                return new ContactFragment();
            case TAB_MESSAGE:
                return new MessageFragment();
            case TAB_MINE:
                return new MineFragment();
            // TAB_HOME lands here, as would any other index.
            default:
                return new HomeFragment();
        }
    }

    @Subscribe
    public void onEvent(EventMsg event) {
        // Other event types are ignored.
        if (event.type == EventMsg.EventType.SHOW_JOIN_COC_POP) {
            new JoinCocPopup(this).showPopupWindow();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super, so no event reaches an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
