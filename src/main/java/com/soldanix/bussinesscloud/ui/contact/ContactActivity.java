/*
 * Hosts the contact list for one chamber taken from the launching intent's coc_id and coc_name
 * extras, filling the whole content area with a ContactFragment.
 */
package com.soldanix.bussinesscloud.ui.contact;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.soldanix.bussinesscloud.internal.base.BaseActivity;

/**
 * 通讯录 of a chamber (Navigator.openContact): ContactFragment with the chamber of the extras.
 */
public class ContactActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    ContactFragment.newInstance(getIntent().getIntExtra("coc_id", 0), getIntent().getStringExtra("coc_name"))).commit();
        }
    }
}
