package com.soldanix.bussinesscloud.ui.message.uikit.used;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.ui.message.uikit.business.session.viewholder.MsgViewHolderText;

/**
 * Shows a card message: its text in a framed card.
 */
public class CardViewHolder extends MsgViewHolderText {

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_card;
    }
}
