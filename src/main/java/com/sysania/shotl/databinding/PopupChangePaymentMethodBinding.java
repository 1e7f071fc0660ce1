/*
 * Wraps the change-payment-method popup so callers get its root RelativeLayout and eight child
 * views as typed, non-null fields. These are two action buttons, a close icon and its container,
 * the option layout, and a response layout with its image and message. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds every child by id before calling the
 * private constructor, so a half-filled binding never exists. The first missing child stops the
 * lookup and is reported by resource name in a NullPointerException.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class PopupChangePaymentMethodBinding implements ViewBinding {
  /**
   * Root of the popup, typed as RelativeLayout because bind casts the received view to that class;
   * a root of another class fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangePaymentMethod;

  @NonNull
  public final Button btnPayLater;

  @NonNull
  public final ImageView closePopup;

  @NonNull
  public final ImageView imgResponsePopupChangePaymentMethod;

  @NonNull
  public final LinearLayout layoutChooseOptionPaymentMethod;

  @NonNull
  public final RelativeLayout layoutClosePopup;

  @NonNull
  public final RelativeLayout layoutResponseChangePaymentMethod;

  @NonNull
  public final TextView txtMsgResponseChangePaymentMethod;

  private PopupChangePaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangePaymentMethod, @NonNull Button btnPayLater,
      @NonNull ImageView closePopup, @NonNull ImageView imgResponsePopupChangePaymentMethod,
      @NonNull LinearLayout layoutChooseOptionPaymentMethod,
      @NonNull RelativeLayout layoutClosePopup,
      @NonNull RelativeLayout layoutResponseChangePaymentMethod,
      @NonNull TextView txtMsgResponseChangePaymentMethod) {
    this.rootView = rootView;
    this.btnChangePaymentMethod = btnChangePaymentMethod;
    this.btnPayLater = btnPayLater;
    this.closePopup = closePopup;
    this.imgResponsePopupChangePaymentMethod = imgResponsePopupChangePaymentMethod;
    this.layoutChooseOptionPaymentMethod = layoutChooseOptionPaymentMethod;
    this.layoutClosePopup = layoutClosePopup;
    this.layoutResponseChangePaymentMethod = layoutResponseChangePaymentMethod;
    this.txtMsgResponseChangePaymentMethod = txtMsgResponseChangePaymentMethod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangePaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the popup's root rather than the parent. The parent, if
    // given, only supplies layout params until addView attaches the root when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_change_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangePaymentMethodBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first one that returns null ends the block, so at
      // most one missing view is reported even if several are absent.
      id = R.id.btnChangePaymentMethod;
      Button btnChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.btnPayLater;
      Button btnPayLater = ViewBindings.findChildViewById(rootView, id);
      if (btnPayLater == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type on assignment, so a view under close_popup
      // that is not an ImageView fails here with a ClassCastException rather than through the
      // missing-id path.
      id = R.id.close_popup;
      ImageView closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.img_response_popup_change_payment_method;
      ImageView imgResponsePopupChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgResponsePopupChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_choose_option_payment_method;
      LinearLayout layoutChooseOptionPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseOptionPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_close_popup;
      RelativeLayout layoutClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutClosePopup == null) {
        break missingId;
      }

      id = R.id.layout_response_change_payment_method;
      RelativeLayout layoutResponseChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutResponseChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.txt_msg_response_change_payment_method;
      TextView txtMsgResponseChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgResponseChangePaymentMethod == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, which is what lets every public
      // field be declared final and non-null.
      return new PopupChangePaymentMethodBinding((RelativeLayout) rootView, btnChangePaymentMethod,
          btnPayLater, closePopup, imgResponsePopupChangePaymentMethod,
          layoutChooseOptionPaymentMethod, layoutClosePopup, layoutResponseChangePaymentMethod,
          txtMsgResponseChangePaymentMethod);
    }
    // id is the last value assigned before the break. If the first five views exist but
    // layout_close_popup does not, the message ends with the full resource name of that id, in the
    // package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
