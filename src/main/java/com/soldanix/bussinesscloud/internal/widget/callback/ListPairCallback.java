/*
 * Callback that delivers an id list and a name list together.
 */
package com.soldanix.bussinesscloud.internal.widget.callback;

import java.util.List;

public interface ListPairCallback {

    void onListsLoaded(List<String> idsList, List<String> namesList);
}
