/*
 * Dialog, styled with BottomSheetEdit, for editing a group name. newInstance stores the current
 * name in the arguments, onCreateView fills the edit box and the length counter from it, and
 * submit hands the trimmed text to the listener set through setOnNameConfirmListener before
 * dismissing. Tapping close, the space view or outside the dialog dismisses it without calling the
 * listener.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.EditTextUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.internal.base.BaseDialogFragment;
import com.soldanix.bussinesscloud.internal.widget.dialog.ShareDialogFragment;
import com.soldanix.bussinesscloud.ui.send_business.TextSubmitListener;
import com.soldanix.bussinesscloud.wxapi.ShareMessage;

public class MessageGroupSetNameDialog extends BaseDialogFragment {

    @BindView(R.id.space)
    Space space;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.rl_edit_content)
    RelativeLayout rlEditContent;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.submit)
    Button submit;
    private Unbinder unbinder;
    private ShareDialogFragment.ShareMenuAdatper shareMenuAdapter;
    private ShareMessage shareMessage;
    public TextView titleView;

    /**
     * The name travels under "bundle_data" in the fragment arguments, which are kept when the
     * fragment is recreated.
     */
    public static MessageGroupSetNameDialog newInstance(String name) {
        MessageGroupSetNameDialog fragment = new MessageGroupSetNameDialog();
        Bundle args = new Bundle();
        args.putString("bundle_data", name);
        fragment.setArguments(args);
        return fragment;
    }

    private TextSubmitListener nameConfirmListener;

    public void setOnNameConfirmListener(TextSubmitListener listener) {
        nameConfirmListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the arguments are read, because edit and number must exist to
        // hold the initial name and the counter.
        View view = inflater.inflate(R.layout.layout_im_set_group_name_dialog, null);
        titleView = view.findViewById(R.id.title);
        unbinder = ButterKnife.bind(this, view);
        // ADJUST_RESIZE resizes the dialog window when the soft keyboard shows.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().setCanceledOnTouchOutside(true);
        // A missing name yields an empty string, which shows as 0/40.
        String nameWord = getArguments().getString("bundle_data", "");
        edit.setText(nameWord);
        initNumberLimit(nameWord);
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built for onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit);

    }

    /**
     * Seeds the counter as length/40 and moves the cursor to the end; for example, the name
     * "Sales" shows 5/40 with the cursor after the last letter. The watcher from EditTextUtils
     * then receives edit, the limit 40 and the counter view for later edits.
     */
    private void initNumberLimit(String defText) {
        if (StringUtils.isEmpty(defText)) {
            number.setText("0/40");
        } else {
            number.setText(defText.length() + "/40");
            edit.setSelection(defText.length());
        }


        TextWatcher watcher = EditTextUtils.createLimitWatcher(edit, 40, number);

        edit.addTextChangedListener(watcher);
    }

    @OnClick({R.id.space, R.id.submit, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.space:
                dismiss();
                break;
            case R.id.submit:
                if (nameConfirmListener != null) {
                    // Only the trimmed text is passed, so "  Team A " becomes "Team A"; with no
                    // listener set, the dialog still closes.
                    nameConfirmListener.onTextSubmitted(edit.getText().toString().trim());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields once the view is gone, so they are null until the next
        // onCreateView.
        unbinder.unbind();
    }

    public void onNameChanged(String name) {

    }
}
