package com.soldanix.bussinesscloud.model.data.entity;

/**
 * ab/list: the address book of a chamber and its count of new members.
 */
public class ContactsInfoBean {

    private int newNum;

    public int getNewNum() {
        return newNum;
    }
}
