package com.soldanix.bussinesscloud.model.data.entity;

import java.util.List;

/**
 * ab/listNew: the chamber's new members.
 */
public class NewMemberListBean {

    private List<ContactBean> list;

    public List<ContactBean> getList() {
        return list;
    }
}
