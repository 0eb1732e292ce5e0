/*
 * Serializable holder pairing a uuid string, an arbitrary payload object and an int tag.
 */
package com.soldanix.bussinesscloud.global.observe;

import java.io.Serializable;

public class ObserveReturn implements Serializable {
    public String uuid;
    public Object obj;
    public int tag;
}
