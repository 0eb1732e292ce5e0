// Stand-in for Umeng share (Config): there is no mini program to preview here.
package com.umeng.socialize;

public class Config {

    public static void setMiniPreView() {
    }
}
