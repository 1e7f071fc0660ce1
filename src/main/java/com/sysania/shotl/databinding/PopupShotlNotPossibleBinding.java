/*
 * Gives typed access to the accept button, the error message text and the title text of the
 * popup_shotl_not_possible layout, whose root is a LinearLayout. The inflate overloads create the
 * view tree and pass it to bind. bind looks up the three children in order and builds the instance
 * only when every one is present. If one is missing, bind throws NullPointerException instead of
 * returning a binding with a null field.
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

public final class PopupShotlNotPossibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView titleShotlNotPossible;

  private PopupShotlNotPossibleBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull TextView errorMsg, @NonNull TextView titleShotlNotPossible) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.errorMsg = errorMsg;
    this.titleShotlNotPossible = titleShotlNotPossible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShotlNotPossibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShotlNotPossibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false lets the root take the parent's LayoutParams.
    // When attachToParent is true, the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_shotl_not_possible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShotlNotPossibleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search so that, after a break, it holds the ID that was not
      // found; with btnAccept and error_msg present but title_shotl_not_possible absent, the
      // message names the title.
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.title_shotl_not_possible;
      TextView titleShotlNotPossible = ViewBindings.findChildViewById(rootView, id);
      if (titleShotlNotPossible == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for a view of any
      // other type even when all three children are found.
      return new PopupShotlNotPossibleBinding((LinearLayout) rootView, btnAccept, errorMsg,
          titleShotlNotPossible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
