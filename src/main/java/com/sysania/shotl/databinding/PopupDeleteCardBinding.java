/*
 * Wraps the delete-card confirmation layout so callers get its root LinearLayout, yes and no
 * buttons, and a text view as typed, non-null fields. Both inflate overloads inflate the layout
 * and pass the root to bind. bind resolves each child by id in order and builds the binding only
 * when all three are found. Otherwise it throws a NullPointerException naming the first missing
 * id.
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

public final class PopupDeleteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView txtAreYouSureCancelPrebooking;

  private PopupDeleteCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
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
  public static PopupDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root for bind. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteCardBinding bind(@NonNull View rootView) {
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

      // The text view is looked up under the id txt_are_you_sure_cancel_prebooking, so that id
      // must exist in this card layout as well.
      id = R.id.txt_are_you_sure_cancel_prebooking;
      TextView txtAreYouSureCancelPrebooking = ViewBindings.findChildViewById(rootView, id);
      if (txtAreYouSureCancelPrebooking == null) {
        break missingId;
      }

      return new PopupDeleteCardBinding((LinearLayout) rootView, btnNo, btnYes,
          txtAreYouSureCancelPrebooking);
    }
    // For example, if btnNo is missing, the break happens on the first check and the message names
    // btnNo, even if the other views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
