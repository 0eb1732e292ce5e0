/*
 * Fills each bound view field of MessageGroupSettingActivity from the inflated layout, and sets
 * them all back to null on unbind.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.soldanix.bussinesscloud.R;

public class MessageGroupSettingActivity_ViewBinding<T extends MessageGroupSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageGroupSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layout_name = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layout_name'", ConstraintLayout.class);
    target.layout_anno = Utils.findRequiredViewAsType(source, R.id.layout_anno, "field 'layout_anno'", ConstraintLayout.class);
    target.clearHistory = Utils.findRequiredViewAsType(source, R.id.clearHistory, "field 'clearHistory'", Button.class);
    target.name_show = Utils.findRequiredViewAsType(source, R.id.name_show, "field 'name_show'", TextView.class);
    target.anno_show = Utils.findRequiredViewAsType(source, R.id.anno_show, "field 'anno_show'", TextView.class);
    target.clearAndExit = Utils.findRequiredViewAsType(source, R.id.clearAndExit, "field 'clearAndExit'", Button.class);
    target.noBreakIn = Utils.findRequiredViewAsType(source, R.id.noBreakIn, "field 'noBreakIn'", SwitchView.class);
    target.topMessage = Utils.findRequiredViewAsType(source, R.id.topMessage, "field 'topMessage'", SwitchView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one clears target; onDestroy calls it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_name = null;
    target.layout_anno = null;
    target.clearHistory = null;
    target.name_show = null;
    target.anno_show = null;
    target.clearAndExit = null;
    target.noBreakIn = null;
    target.topMessage = null;
    target.gridView = null;
    target.back = null;

    // Clearing target is what lets a repeated unbind be detected.
    this.target = null;
  }
}
