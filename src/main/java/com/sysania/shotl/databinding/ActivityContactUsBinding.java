/*
 * Declares the data-binding contract for activity_contact_us: typed references to its views plus a
 * bindable ContactInfoViewModel variable. The generated work is left to a subclass, which must
 * supply setViewModel. Every static inflate and bind overload funnels into ViewDataBinding,
 * passing the layout id and a binding component. The shorter overloads take that component from
 * DataBindingUtil's default. The library resolves the layout id to a concrete binding, so callers
 * work only with this abstract type.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysania.shotl.R;
import com.sysania.shotl.viewmodels.ContactInfoViewModel;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityContactUs;

  @NonNull
  public final TextView callUseNumber;

  @NonNull
  public final TextView contactTimes;

  @NonNull
  public final TextView email;

  /**
   * This is a nested binding for an included layout rather than a plain view; its own fields give
   * access to the included views.
   */
  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutContactEmail;

  @NonNull
  public final RelativeLayout layoutPhoneTime;

  @NonNull
  public final LinearLayout linearContactInfo;

  @NonNull
  public final TextView phoneNumer;

  @NonNull
  public final RelativeLayout relativeCallUs;

  @NonNull
  public final RelativeLayout relativeSelectArea;

  @NonNull
  public final Spinner spAreas;

  @NonNull
  public final TextView titleEmail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtExternalInfoUrl;

  @NonNull
  public final TextView versionName;

  /**
   * Backs getViewModel. It is written by the subclass's setViewModel and stays null until a model
   * is set.
   */
  @Bindable
  protected ContactInfoViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks. The
   * view references arrive already located, so nothing here looks them up.
   */
  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityContactUs, TextView callUseNumber, TextView contactTimes,
      TextView email, LayoutProgressCircleBinding includedProgressBar,
      RelativeLayout layoutContactEmail, RelativeLayout layoutPhoneTime,
      LinearLayout linearContactInfo, TextView phoneNumer, RelativeLayout relativeCallUs,
      RelativeLayout relativeSelectArea, Spinner spAreas, TextView titleEmail, Toolbar toolbar,
      TextView txtExternalInfoUrl, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityContactUs = activityContactUs;
    this.callUseNumber = callUseNumber;
    this.contactTimes = contactTimes;
    this.email = email;
    this.includedProgressBar = includedProgressBar;
    this.layoutContactEmail = layoutContactEmail;
    this.layoutPhoneTime = layoutPhoneTime;
    this.linearContactInfo = linearContactInfo;
    this.phoneNumer = phoneNumer;
    this.relativeCallUs = relativeCallUs;
    this.relativeSelectArea = relativeSelectArea;
    this.spAreas = spAreas;
    this.titleEmail = titleEmail;
    this.toolbar = toolbar;
    this.txtExternalInfoUrl = txtExternalInfoUrl;
    this.versionName = versionName;
  }

  /**
   * Implemented by the subclass so that setting the model also marks the bindings dirty and
   * schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ContactInfoViewModel viewModel);

  @Nullable
  public ContactInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding for it cast to this type.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned binding's root stands alone.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id passed here is what the library uses to choose
    // the binding, so the view should come from activity_contact_us.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
