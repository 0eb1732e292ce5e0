/*
 * Builds two input helpers for EditText. The first is a TextWatcher that cuts text to a limit and
 * updates a counter view. The second is a filter array that strips surrogate and other-symbol
 * characters from typed or pasted text. Each call returns a fresh object to attach.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextUtils {

    private EditTextUtils() {
    }

    /**
     * Keeps the text within limit characters (cutting what goes past it) and shows
     * "length/limit" in the counter.
     */
    public static TextWatcher createLimitWatcher(final EditText editText, final int limit, final TextView counter) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > limit) {
                    // Deleting here fires this watcher again, and that second pass finds the
                    // length at the limit and only updates the counter. For example, with limit 10
                    // and a paste reaching 14, chars 10 to 13 go, the cursor moves to 10 and the
                    // counter shows "10/10".
                    s.delete(limit, s.length());
                    editText.setSelection(limit);
                }
                counter.setText(s.length() + "/" + limit);
            }
        };
    }

    /**
     * Filters that keep emoji out of the text.
     */
    public static InputFilter[] createFilters() {
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    // Each char is checked on its own, so both halves of a surrogate pair are
                    // dropped.
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        changed = true;
                    } else {
                        kept.append(source.charAt(i));
                    }
                }
                // Returning null accepts the source unchanged, and a builder replaces the inserted
                // range, so "a😀b" becomes "ab".
                return changed ? kept : null;
            }
        }};
    }
}
