/*
 * Binds the twelve @BindView fields of PersonalActivity. The constructor looks up each view by id
 * in the source view and assigns it to its field, and unbind sets every field back to null. After
 * unbind the binder holds no target, so a second unbind throws.
 */
package com.soldanix.bussinesscloud.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.headPortrait = Utils.findRequiredViewAsType(source, R.id.headPortrait, "field 'headPortrait'", PersonalItemView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", PersonalItemView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", PersonalItemView.class);
    target.eMail = Utils.findRequiredViewAsType(source, R.id.eMail, "field 'eMail'", PersonalItemView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", PersonalItemView.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", PersonalItemView.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detailAddress, "field 'detailAddress'", PersonalItemView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", PersonalItemView.class);
    target.job = Utils.findRequiredViewAsType(source, R.id.job, "field 'job'", PersonalItemView.class);
    target.industry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'industry'", PersonalItemView.class);
    target.webAddress = Utils.findRequiredViewAsType(source, R.id.webAddress, "field 'webAddress'", PersonalItemView.class);
  }

  /**
   * target is cleared last, which lets the null check catch a repeated call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.headPortrait = null;
    target.name = null;
    target.phoneNumber = null;
    target.eMail = null;
    target.birthday = null;
    target.region = null;
    target.detailAddress = null;
    target.companyName = null;
    target.job = null;
    target.industry = null;
    target.webAddress = null;

    this.target = null;
  }
}
