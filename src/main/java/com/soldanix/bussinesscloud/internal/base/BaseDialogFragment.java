package com.soldanix.bussinesscloud.internal.base;

import android.support.v4.app.DialogFragment;

/**
 * Base of the app's dialogs, shown with show(getSupportFragmentManager(), tag).
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
