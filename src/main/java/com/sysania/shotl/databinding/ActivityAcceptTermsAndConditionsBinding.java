/*
 * Gives typed access to the views of the accept-terms layout. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up each required child by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Otherwise the private
 * constructor stores all the references.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityAcceptTermsAndConditionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind makes it the same object as activityAcceptTermsConditions, so both
   * fields name one layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAcceptTermsConditions;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final LinearLayout linearCheckbox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewTerms;

  private ActivityAcceptTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAcceptTermsConditions, @NonNull Button btnAccept,
      @NonNull CheckBox checkboxTerms, @NonNull LinearLayout linearCheckbox,
      @NonNull Toolbar toolbar, @NonNull WebView webViewTerms) {
    this.rootView = rootView;
    this.activityAcceptTermsConditions = activityAcceptTermsConditions;
    this.btnAccept = btnAccept;
    this.checkboxTerms = checkboxTerms;
    this.linearCheckbox = linearCheckbox;
    this.toolbar = toolbar;
    this.webViewTerms = webViewTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptTermsAndConditionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes inflate return the layout's own root instead of parent,
    // which bind needs. The add happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_accept_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException before any lookup
      // runs.
      RelativeLayout activityAcceptTermsConditions = (RelativeLayout) rootView;

      // id is set before each search, so a break leaves it holding the missing id. If
      // checkbox_terms is absent, btnAccept is found, id becomes R.id.checkbox_terms, and control
      // jumps past the return.
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      CheckBox checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.linear_checkbox;
      LinearLayout linearCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckbox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewTerms;
      WebView webViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (webViewTerms == null) {
        break missingId;
      }

      return new ActivityAcceptTermsAndConditionsBinding((RelativeLayout) rootView,
          activityAcceptTermsConditions, btnAccept, checkboxTerms, linearCheckbox, toolbar,
          webViewTerms);
    }
    // Converts that id to its resource name, ending in id/checkbox_terms in that example, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
