package com.soldanix.bussinesscloud.ui.contact;

import com.soldanix.bussinesscloud.model.data.entity.ContactBean;
import com.soldanix.bussinesscloud.model.data.entity.ContactListBean;

import java.util.HashMap;
import java.util.List;

/**
 * ContactMapper's answers: a plain list of contacts, or the list grouped under initial letters with
 * each letter's heading position (contactIndex) and the letters in list order.
 */
public interface ContactGroupCallback {
    void onContactsReady(List<ContactBean> allContacts);

    void onContactsGrouped(List<ContactListBean> groupedContacts, HashMap<String, Integer> contactIndex, List<String> letterIndex);
}
