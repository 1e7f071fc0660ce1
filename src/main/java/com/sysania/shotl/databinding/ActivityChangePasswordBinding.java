/*
 * Gives typed access to the change-password layout: three text input fields, an update button, an
 * inner form layout and a toolbar. Both inflate overloads end in bind, which resolves six children
 * by id in a fixed order. bind throws a NullPointerException naming the first one missing, so
 * callers get either every reference or an exception.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. activityChangePassword is this same object, while registerForm comes from
   * a separate lookup by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityChangePassword;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextInputEditText newPassword1;

  @NonNull
  public final TextInputEditText newPassword2;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final RelativeLayout registerForm;

  @NonNull
  public final Toolbar toolbar;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityChangePassword, @NonNull Button btnUpdate,
      @NonNull TextInputEditText newPassword1, @NonNull TextInputEditText newPassword2,
      @NonNull TextInputEditText password, @NonNull RelativeLayout registerForm,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityChangePassword = activityChangePassword;
    this.btnUpdate = btnUpdate;
    this.newPassword1 = newPassword1;
    this.newPassword2 = newPassword2;
    this.password = password;
    this.registerForm = registerForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so bind
    // always receives it. Attaching waits for the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the inflated top-level view is not a RelativeLayout.
      RelativeLayout activityChangePassword = (RelativeLayout) rootView;

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The ids are checked in field order. If new_password2 and toolbar are both absent,
      // btnUpdate and new_password1 resolve, id becomes R.id.new_password2, and that is the one
      // reported.
      id = R.id.new_password1;
      TextInputEditText newPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (newPassword1 == null) {
        break missingId;
      }

      id = R.id.new_password2;
      TextInputEditText newPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (newPassword2 == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register_form;
      RelativeLayout registerForm = ViewBindings.findChildViewById(rootView, id);
      if (registerForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((RelativeLayout) rootView, activityChangePassword,
          btnUpdate, newPassword1, newPassword2, password, registerForm, toolbar);
    }
    // getResourceName maps the id kept by the break to a name ending in id/new_password2 in that
    // example, giving a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
