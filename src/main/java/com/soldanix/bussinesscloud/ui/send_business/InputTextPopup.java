/*
 * Bottom-anchored popup with a title, one text field and an optional character counter, and the
 * soft keyboard opens on that field. The constructor wires the views and their click handling. Two
 * close controls both dismiss the popup. setContentText pre-fills the field and puts the cursor at
 * its end. Show and dismiss use opposite vertical slides of equal length.
 */
package com.soldanix.bussinesscloud.ui.send_business;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.EditTextUtils;
import com.soldanix.bussinesscloud.global.utils.ScreenUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;

public class InputTextPopup extends razerdp.basepopup.BasePopupWindow {
    private EditText editText;

    public InputTextPopup(Context context, String title, int textNumLimit, String hint) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        editText = (EditText) findViewById(R.id.edit);
        TextView textNum = (TextView) findViewById(R.id.number);

        // A limit above zero starts the counter at "0/limit" and installs the watcher and input
        // filters from EditTextUtils. A limit of zero or less hides the counter and adds neither.
        if(textNumLimit > 0) {
            textNum.setText("0/" + textNumLimit);
            editText.addTextChangedListener(EditTextUtils.createLimitWatcher(editText, textNumLimit, textNum));
            editText.setFilters(EditTextUtils.createFilters());
        } else {
            textNum.setVisibility(View.GONE);
        }

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
        // Asks for the keyboard to open on this field when the popup shows.
        setAutoShowInputMethod(editText,true);

        // Tapping anywhere in the content area focuses the field, even away from the text itself.
        findViewById(R.id.rl_edit_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.requestFocus();
            }
        });

        findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.layout_send_bussiness_info);
        FrameLayout bottomContent = view.findViewById(R.id.fl_content);
        int navBarHeight = ScreenUtils.getNavBarHeight(getContext());
        // Pads the bottom content by the navigation bar height so it sits above that bar. Without
        // a bar the padding is left as it was.
        if(navBarHeight > 0) bottomContent.setPadding(0,0,0,navBarHeight);
        return view;
    }
    public void setContentText(String text) {
        // editText is assigned only in the constructor. The selection moves to the end only for
        // non-empty text; for example, "abc" puts the cursor at 3.
        if(editText != null) {
            editText.setText(text);
            if (!StringUtils.isEmpty(text)) {
                editText.setSelection(text.length());
            }
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Vertical translation from 1.0 to 0.0 over 100 ms; the dismiss animation runs the same
        // path backwards.
        return getTranslateVerticalAnimation(1.0f,0.0f,100);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0f,1.0f,100);
    }
}
