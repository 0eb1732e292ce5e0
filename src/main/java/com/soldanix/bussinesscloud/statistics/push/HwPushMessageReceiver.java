/*
 * Subclasses the imported HWPushMessageReceiver without adding or overriding anything, so all of
 * its behavior is inherited.
 */
package com.soldanix.bussinesscloud.statistics.push;

import com.netease.nimlib.sdk.mixpush.HWPushMessageReceiver;

public class HwPushMessageReceiver extends HWPushMessageReceiver {

}
