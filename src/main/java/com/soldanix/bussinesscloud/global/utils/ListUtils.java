package com.soldanix.bussinesscloud.global.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean hasData(List<?> list) {
        return !isEmpty(list);
    }

    /**
     * Ends the running request of a paged list: the refresh for page 1, else the load of more.
     */
    public static void finishLoading(SmartRefreshLayout layout, int pageIndex) {
        if (pageIndex == 1) {
            layout.finishRefresh();
        } else {
            layout.finishLoadMore();
        }
    }
}
