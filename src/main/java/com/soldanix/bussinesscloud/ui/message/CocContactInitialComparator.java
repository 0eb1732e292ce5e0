/*
 * Orders contact beans by their initial letter. Contacts whose initial is "#" always sort after
 * every other initial, and ties between two "#" entries count as equal.
 */
package com.soldanix.bussinesscloud.ui.message;

import com.soldanix.bussinesscloud.model.data.entity.MyCOCContactBean;

import java.util.Comparator;

/**
 * Raw Comparator, so each argument must be a MyCOCContactBean or the cast throws
 * ClassCastException.
 */
public class CocContactInitialComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2){
        MyCOCContactBean c1 = (MyCOCContactBean)o1;
        MyCOCContactBean c2 = (MyCOCContactBean)o2;
        return compareInitials(c1, c2);
    }

    public int compareInitials(MyCOCContactBean o1, MyCOCContactBean o2){
        if(o1.getInitial().equals("#")){
            // Example: "#" against "A" gives 999, so "#" goes last. "A" against "#" gives -999 on
            // the next branch. Other pairs use plain String order.
            return o2.getInitial().equals("#") ? 0 : 999;
        }else if(o2.getInitial().equals("#")){
            return -999;
        }else{
            return o1.getInitial().compareTo(o2.getInitial());
        }
    }
}
