/*
 * Wraps a ContactBean as one row of a multi-type list. getItemType returns the type passed to the
 * constructor, TYPE_HEAD or TYPE_CONTACT, which lets a multi-item adapter pick a layout per row.
 * Head rows can carry a title and a position instead of a contact.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ContactListBean implements MultiItemEntity {
    public final static int TYPE_HEAD = 1;
    public final static int TYPE_CONTACT = 2;

    private ContactBean contactBean;

    public ContactBean getContactBean() {
        return contactBean;
    }

    public void setContactBean(ContactBean contactBean) {
        this.contactBean = contactBean;
    }

    private int position;
    private String titileName;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitileName() {
        return titileName;
    }

    public void setTitileName(String titileName) {
        this.titileName = titileName;
    }

    private  int type;

    /**
     * The only constructor, so every row has a type from creation. setType can change it later,
     * and getItemType then reports the new value.
     */
    public ContactListBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same field as getType, so both always agree.
     */
    @Override
    public int getItemType() {
        return type;
    }

}
