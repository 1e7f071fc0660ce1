/*
 * Wraps the cancel-ride confirmation layout so callers get its root LinearLayout, its two buttons
 * and its subtitle text as typed, non-null fields. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child by id and calls the private
 * constructor only when all three are found. If any child is missing, it throws a
 * NullPointerException that names that id.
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

public final class PopupCancelServiceBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView txtSubtitleCancelRide;

  private PopupCancelServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull TextView txtSubtitleCancelRide) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtSubtitleCancelRide = txtSubtitleCancelRide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCancelServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCancelServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs, while the parent still supplies the root's layout params. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_cancel_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCancelServiceBinding bind(@NonNull View rootView) {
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

      id = R.id.txt_subtitle_cancel_ride;
      TextView txtSubtitleCancelRide = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitleCancelRide == null) {
        break missingId;
      }

      return new PopupCancelServiceBinding((LinearLayout) rootView, btnNo, btnYes,
          txtSubtitleCancelRide);
    }
    // id still holds the lookup that failed. For example, if btnNo and btnYes are found but the
    // subtitle is not, the message names the txt_subtitle_cancel_ride entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
