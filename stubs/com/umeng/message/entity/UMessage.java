// Stand-in for Umeng push: a pushed message (title, text, ticker and the custom payload).
package com.umeng.message.entity;

public class UMessage {

    public String title;

    public String text;

    public String ticker;

    public String custom;
}
