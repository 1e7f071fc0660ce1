/*
 * Wraps the delete-prebooking confirmation layout so callers get its root LinearLayout, yes and no
 * buttons, and a confirmation text view as typed, non-null fields. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all three exist. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class PopupDeleteBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView txtAreYouSureCancelPrebooking;

  private PopupDeleteBookingBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView txtAreYouSureCancelPrebooking) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtAreYouSureCancelPrebooking = txtAreYouSureCancelPrebooking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not the parent. addView then attaches it only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_delete_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteBookingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.txt_are_you_sure_cancel_prebooking;
      TextView txtAreYouSureCancelPrebooking = ViewBindings.findChildViewById(rootView, id);
      if (txtAreYouSureCancelPrebooking == null) {
        break missingId;
      }

      // Every lookup succeeded, so the cast of rootView to LinearLayout is the only remaining way
      // this step can fail.
      return new PopupDeleteBookingBinding((LinearLayout) rootView, btnNo, btnYes,
          txtAreYouSureCancelPrebooking);
    }
    // id holds the lookup that broke out. If only txt_are_you_sure_cancel_prebooking is absent,
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
