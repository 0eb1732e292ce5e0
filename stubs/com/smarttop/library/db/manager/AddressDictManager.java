// Stand-in for the smarttop address selector (com.smarttop.library): db.manager.AddressDictManager, the
// address records the selector offers. The library keeps them in a database; this stand-in keeps them in
// memory for the life of the process, shared by every selector.
package com.smarttop.library.db.manager;

import com.smarttop.library.bean.AdressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressDictManager {

    private static final List<AdressBean.ChangeRecordsBean> RECORDS = new ArrayList<>();

    /** Removes every record (the app calls it before inserting a fresh full list). */
    public void deleteAll() {
        synchronized (RECORDS) {
            RECORDS.clear();
        }
    }

    public void insertAddress(List<AdressBean.ChangeRecordsBean> records) {
        synchronized (RECORDS) {
            RECORDS.addAll(records);
        }
    }

    /** The records under this parent id, in insertion order. */
    public List<AdressBean.ChangeRecordsBean> getChildren(int parentId) {
        List<AdressBean.ChangeRecordsBean> children = new ArrayList<>();
        synchronized (RECORDS) {
            for (AdressBean.ChangeRecordsBean record : RECORDS) {
                if (record.parentId == parentId) {
                    children.add(record);
                }
            }
        }
        return children;
    }
}
