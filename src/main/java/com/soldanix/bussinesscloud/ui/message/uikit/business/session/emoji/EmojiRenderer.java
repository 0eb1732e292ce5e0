package com.soldanix.bussinesscloud.ui.message.uikit.business.session.emoji;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows a message's text. The app ships no emoji pictures, so emoji stay as the characters the
 * text holds.
 */
public class EmojiRenderer {

    public static void setEmojiText(Context context, TextView textView, String text, int align, float scale) {
        textView.setText(text);
    }
}
