/*
 * Wraps the error popup shown when confirming a service, so callers get its root LinearLayout, an
 * accept button, and title and message text views as typed, non-null fields. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds each child by id in order and
 * builds the binding only when all three exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class PopupErrorConfirmServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView titlePopupError;

  private PopupErrorConfirmServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull TextView errorMsg, @NonNull TextView titlePopupError) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.errorMsg = errorMsg;
    this.titlePopupError = titlePopupError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupErrorConfirmServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupErrorConfirmServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the popup root rather than the parent. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_error_confirm_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupErrorConfirmServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // The result is cast to TextView on assignment, so a view of another class under error_msg
      // fails with a ClassCastException instead of reaching the missing-id path.
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.title_popup_error;
      TextView titlePopupError = ViewBindings.findChildViewById(rootView, id);
      if (titlePopupError == null) {
        break missingId;
      }

      return new PopupErrorConfirmServiceBinding((LinearLayout) rootView, btnAccept, errorMsg,
          titlePopupError);
    }
    // If btnAccept and error_msg are found but title_popup_error is not, id equals
    // R.id.title_popup_error and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
