/*
 * Pairs the contact screen with its presenter: the fragment calls loadContacts on refresh,
 * loadIndustries when the filter label is tapped, filterContacts after a pick and
 * getLetterPosition while the letter bar is dragged; results come back through the ContactView
 * methods.
 */
package com.soldanix.bussinesscloud.ui.contact;

import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.base.BaseView;
import com.soldanix.bussinesscloud.model.data.entity.ContactListBean;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;

import java.util.List;

/**
 * 通讯录模块Contract
 */
public interface ContactContract {

    interface ContactView extends BaseView {
        void showNewMemberCount(int count);

        void showContacts(List<ContactListBean> contacts);

        /**
         * The fragment uses this list only to hide the letter bar when it is empty.
         */
        void showLetterIndex(List<String> letters);

        void showIndustries(List<LabelBean> industries);
    }

    interface ContactPresenter extends BasePresenter {
        void loadContacts(int cocId);

        void loadIndustries();

        /**
         * filterType is ContactMapper.FILTER_ALL or FILTER_INDUSTRY (then only industryId's members).
         */
        void filterContacts(int filterType, int industryId);

        /**
         * The list position of the letter's heading, or -1.
         */
        int getLetterPosition(String letter);
    }
}
