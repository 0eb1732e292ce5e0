package com.soldanix.bussinesscloud.model.data.entity;

import java.util.List;

/**
 * ab/list: the address book of a chamber (for ContactMapper's grouping) and its count of new members.
 */
public class ContactsInfoBean {

    private int newNum;
    private List<ContactBean> list;

    public int getNewNum() {
        return newNum;
    }

    public List<ContactBean> getList() {
        return list;
    }
}
