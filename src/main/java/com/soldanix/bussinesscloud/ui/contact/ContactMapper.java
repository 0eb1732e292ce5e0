/*
 * Holds one shared contact list in an enum singleton and turns it into list rows. groupingContact
 * replaces the list, stamps each contact's initial and sorts it, so groupContactByCondition and
 * getContactByName see only contacts from the last load and must follow it. Grouping emits a
 * heading row before each letter's first contact, along with the heading positions and letter
 * order the letter bar needs.
 */
package com.soldanix.bussinesscloud.ui.contact;

import com.soldanix.bussinesscloud.model.data.entity.ContactBean;
import com.soldanix.bussinesscloud.model.data.entity.ContactListBean;
import com.soldanix.bussinesscloud.model.data.entity.ContactsInfoBean;
import com.soldanix.bussinesscloud.ui.message.CocContactInitialComparator;
import com.soldanix.bussinesscloud.ui.message.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 通讯录数据处理: keeps the contacts of the chamber loaded last, groups them under the initial
 * letter of their name's pinyin ("#" last), filters them and finds them by name. It answers on the
 * caller's thread.
 */
public enum ContactMapper {
    INSTANCE;

    public static final int FILTER_ALL = 0;
    public static final int FILTER_INDUSTRY = 1;

    /**
     * Replaced, not cleared, on each load; a null payload or null list leaves it empty, and
     * filters then yield empty results.
     */
    private List<ContactBean> contacts = new ArrayList<>();

    public void groupingContact(ContactsInfoBean contactsInfo, ContactGroupCallback callback) {
        contacts = new ArrayList<>();
        if (contactsInfo != null && contactsInfo.getList() != null) {
            contacts.addAll(contactsInfo.getList());
        }
        for (ContactBean contact : contacts) {
            contact.setInitial(initialOf(contact.getMemberName()));
        }
        // Sorting before grouping is required: group adds a heading only the first time it meets a
        // letter, so initials A, B, A would put the second A contact under B.
        Collections.sort(contacts, new CocContactInitialComparator());
        group(contacts, callback);
    }

    public void groupContactByCondition(int filterType, int industryId, ContactGroupCallback callback) {
        List<ContactBean> result = new ArrayList<>();
        for (ContactBean contact : contacts) {
            // Filtering keeps the sorted order, so grouping stays valid; any filterType other than
            // FILTER_ALL compares industry ids.
            if (filterType == FILTER_ALL || contact.getIndustryId() == industryId) {
                result.add(contact);
            }
        }
        group(result, callback);
    }

    public void getContactByName(String name, ContactGroupCallback callback) {
        List<ContactBean> result = new ArrayList<>();
        for (ContactBean contact : contacts) {
            // Case-sensitive substring match on the whole name; an empty query matches every
            // contact that has a name.
            if (contact.getMemberName() != null && contact.getMemberName().contains(name)) {
                result.add(contact);
            }
        }
        callback.onContactsReady(result);
    }

    /**
     * sorted holds each letter's contacts together; each letter gets a heading row before them.
     */
    private void group(List<ContactBean> sorted, ContactGroupCallback callback) {
        List<ContactListBean> grouped = new ArrayList<>();
        HashMap<String, Integer> contactIndex = new HashMap<>();
        List<String> letterIndex = new ArrayList<>();
        for (ContactBean contact : sorted) {
            if (!contactIndex.containsKey(contact.getInitial())) {
                // The heading's index is the row count so far: for initials A, A, B the rows are
                // head A at 0, two contacts, head B at 3, giving contactIndex A→0, B→3 and
                // letterIndex [A, B].
                contactIndex.put(contact.getInitial(), grouped.size());
                letterIndex.add(contact.getInitial());
                ContactListBean head = new ContactListBean(ContactListBean.TYPE_HEAD);
                head.setTitileName(contact.getInitial());
                grouped.add(head);
            }
            ContactListBean item = new ContactListBean(ContactListBean.TYPE_CONTACT);
            item.setContactBean(contact);
            grouped.add(item);
        }
        callback.onContactsGrouped(grouped, contactIndex, letterIndex);
    }

    /**
     * "Z" for 张明, "A" for Alice, "#" for a name that does not start with a letter.
     */
    private static String initialOf(String name) {
        // A null name ends up as "#"; only the first upper-cased pinyin initial decides the
        // letter.
        String initials = name == null ? "" : PinyinUtils.toPinyinInitials(name).toUpperCase();
        char first = initials.isEmpty() ? '#' : initials.charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
