/*
 * Holds direct references to the views of the activity_login layout, so calling code can reach its
 * buttons, text fields and toolbar without its own id lookups. Both inflate overloads lead into
 * bind. bind resolves ten child ids in a fixed order and then hands them all to the private
 * constructor. The first id that finds nothing ends the lookup and raises a NullPointerException
 * carrying that id's resource name. No state exists beyond the final fields, which are set once at
 * construction.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind passes the same cast view in for activityLogin too, so the two
   * fields always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityLogin;

  @NonNull
  public final LinearLayout boxLogin;

  @NonNull
  public final Button btnConfigurations;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView imprint;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final TextView legal;

  /**
   * Typed as TextInputEditText, unlike usernameEdittext, which is a plain EditText. The lookup
   * result is cast to the declared field type, so changing the widget in the layout to an
   * unrelated class makes bind throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText passwordEdittext;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText usernameEdittext;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityLogin, @NonNull LinearLayout boxLogin,
      @NonNull Button btnConfigurations, @NonNull Button btnLogin,
      @NonNull TextView forgotPassword, @NonNull TextView imprint,
      @NonNull RelativeLayout layoutAlertNoConnectivity, @NonNull TextView legal,
      @NonNull TextInputEditText passwordEdittext, @NonNull Toolbar toolbar,
      @NonNull EditText usernameEdittext) {
    this.rootView = rootView;
    this.activityLogin = activityLogin;
    this.boxLogin = boxLogin;
    this.btnConfigurations = btnConfigurations;
    this.btnLogin = btnLogin;
    this.forgotPassword = forgotPassword;
    this.imprint = imprint;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.legal = legal;
    this.passwordEdittext = passwordEdittext;
    this.toolbar = toolbar;
    this.usernameEdittext = usernameEdittext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent-derived layout
    // parameters and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for that parent without
    // adding the view. The addView below then attaches it, and that step throws if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root itself is the activity_login view, so no id is checked here. A root of another
      // type throws ClassCastException at this cast, before any missing-view error can occur.
      RelativeLayout activityLogin = (RelativeLayout) rootView;

      id = R.id.box_login;
      LinearLayout boxLogin = ViewBindings.findChildViewById(rootView, id);
      if (boxLogin == null) {
        break missingId;
      }

      id = R.id.btn_configurations;
      Button btnConfigurations = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigurations == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.imprint;
      TextView imprint = ViewBindings.findChildViewById(rootView, id);
      if (imprint == null) {
        break missingId;
      }

      id = R.id.layout_alert_no_connectivity;
      RelativeLayout layoutAlertNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertNoConnectivity == null) {
        break missingId;
      }

      id = R.id.legal;
      TextView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      TextInputEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_edittext;
      EditText usernameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdittext == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, activityLogin, boxLogin,
          btnConfigurations, btnLogin, forgotPassword, imprint, layoutAlertNoConnectivity, legal,
          passwordEdittext, toolbar, usernameEdittext);
    }
    // id still holds the lookup that failed. For example, a layout that has box_login and both
    // buttons but lacks forgot_password stops at the fourth lookup and reports forgot_password's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
