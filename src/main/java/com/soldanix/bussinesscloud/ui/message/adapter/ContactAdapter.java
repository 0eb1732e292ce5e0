package com.soldanix.bussinesscloud.ui.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.model.data.entity.MyCOCContactBean;
import com.soldanix.bussinesscloud.ui.message.uikit.api.ChatHelper;

import java.util.ArrayList;

/**
 * Contacts found by name, the keyword marked in each name; a tap opens the chat with the contact.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    private final Context context;
    private final ArrayList<MyCOCContactBean> contacts;
    private final String keyword;

    public ContactAdapter(Context context, ArrayList<MyCOCContactBean> contacts, String keyword) {
        this.context = context;
        this.contacts = contacts == null ? new ArrayList<MyCOCContactBean>() : contacts;
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        final MyCOCContactBean contact = contacts.get(position);
        SpannableString name = new SpannableString(contact.getMemberName());
        int start = contact.getMemberName().indexOf(keyword);
        if (start >= 0 && !keyword.isEmpty()) {
            name.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.nameView.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatHelper.startChat(context, "businesscloud_" + contact.getMemberId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        ContactViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
        }
    }
}
