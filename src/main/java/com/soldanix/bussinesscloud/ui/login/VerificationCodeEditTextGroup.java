/*
 * Wires a caller-supplied array of EditText boxes into one code entry. setEditTexts must be called
 * before initialize, which gives each box a one-character filter, a text watcher and a key
 * listener; setOnCodeChangedListener can come at any time, since the listener is read on each
 * change.
 */
package com.soldanix.bussinesscloud.ui.login;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Joins single-digit boxes into one code field: a typed digit moves the focus to the next box,
 * delete on an empty box moves it back, and every change reports the digits so far.
 */
public class VerificationCodeEditTextGroup {

    private EditText[] editTexts;
    private OnCodeChangedListener listener;

    public void setEditTexts(EditText[] editTexts) {
        this.editTexts = editTexts;
    }

    public void setOnCodeChangedListener(OnCodeChangedListener listener) {
        this.listener = listener;
    }

    public void initialize() {
        for (int i = 0; i < editTexts.length; i++) {
            final int index = i;
            // The length filter keeps each box to one character, so a box's text is its single
            // character.
            editTexts[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editTexts[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves forward only when a box gains text and is not the last; the last
                    // box keeps focus when filled.
                    if (s.length() > 0 && index < editTexts.length - 1) {
                        editTexts[index + 1].requestFocus();
                    }
                    if (listener != null) {
                        // Reports on every change, clearing included: boxes holding 1, 2, empty,
                        // empty give "12".
                        listener.onCodeChanged(getCode());
                    }
                }
            });
            editTexts[i].setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down of delete on an empty box past the first acts: it clears
                    // the previous box, which fires that box's watcher, and moves focus there;
                    // returning true consumes the key.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && editTexts[index].length() == 0 && index > 0) {
                        editTexts[index - 1].setText("");
                        editTexts[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private String getCode() {
        StringBuilder code = new StringBuilder();
        for (EditText editText : editTexts) {
            code.append(editText.getText());
        }
        return code.toString();
    }
}
