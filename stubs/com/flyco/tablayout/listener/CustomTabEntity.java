// Stand-in for FlycoTabLayout: listener.CustomTabEntity, one tab of a CommonTabLayout (the app's tabs have titles only).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();
}
