/*
 * Binds the item_prebooking layout, a LinearLayout root with twenty-five required child views, to
 * public fields that callers use directly. inflate builds the tree from the layout resource and
 * passes its root to bind. bind looks each child up by id in a fixed order: the holder layout, six
 * ImageViews, six LinearLayouts, then twelve TextViews. The first child not found stops the chain,
 * and bind throws a NullPointerException naming that id. Only when all twenty-five are found does
 * it call the private constructor, so a returned binding never has a null field.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ItemPrebookingBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id holder. It is a separate view from rootView, which is the view passed to bind.
   */
  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final ImageView imgClockConfirmed;

  @NonNull
  public final ImageView imgClockRequested;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMiniPinDropoff;

  @NonNull
  public final ImageView imgMiniPinPickup;

  @NonNull
  public final ImageView imgWheelchair;

  @NonNull
  public final LinearLayout layoutChangePaymentMethod;

  @NonNull
  public final LinearLayout layoutConfirmedHour;

  @NonNull
  public final LinearLayout layoutPaymentError;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutRequestedHour;

  @NonNull
  public final LinearLayout layoutWheelchair;

  @NonNull
  public final TextView txtAreaName;

  @NonNull
  public final TextView txtChangePaymentMethod;

  @NonNull
  public final TextView txtConfirmedHour;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtPassengers;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRequestedHour;

  @NonNull
  public final TextView txtRideId;

  @NonNull
  public final TextView txtWheelchair;

  /**
   * Arguments are stored field by field in this exact order. Many share a type, so swapping two of
   * them, say txtPickup and txtDropoff, still compiles but binds each field to the other's view.
   */
  private ItemPrebookingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout holder,
      @NonNull ImageView imgClockConfirmed, @NonNull ImageView imgClockRequested,
      @NonNull ImageView imgDelete, @NonNull ImageView imgMiniPinDropoff,
      @NonNull ImageView imgMiniPinPickup, @NonNull ImageView imgWheelchair,
      @NonNull LinearLayout layoutChangePaymentMethod, @NonNull LinearLayout layoutConfirmedHour,
      @NonNull LinearLayout layoutPaymentError, @NonNull LinearLayout layoutPrice,
      @NonNull LinearLayout layoutRequestedHour, @NonNull LinearLayout layoutWheelchair,
      @NonNull TextView txtAreaName, @NonNull TextView txtChangePaymentMethod,
      @NonNull TextView txtConfirmedHour, @NonNull TextView txtDay, @NonNull TextView txtDropoff,
      @NonNull TextView txtError, @NonNull TextView txtPassengers, @NonNull TextView txtPickup,
      @NonNull TextView txtPrice, @NonNull TextView txtRequestedHour, @NonNull TextView txtRideId,
      @NonNull TextView txtWheelchair) {
    this.rootView = rootView;
    this.holder = holder;
    this.imgClockConfirmed = imgClockConfirmed;
    this.imgClockRequested = imgClockRequested;
    this.imgDelete = imgDelete;
    this.imgMiniPinDropoff = imgMiniPinDropoff;
    this.imgMiniPinPickup = imgMiniPinPickup;
    this.imgWheelchair = imgWheelchair;
    this.layoutChangePaymentMethod = layoutChangePaymentMethod;
    this.layoutConfirmedHour = layoutConfirmedHour;
    this.layoutPaymentError = layoutPaymentError;
    this.layoutPrice = layoutPrice;
    this.layoutRequestedHour = layoutRequestedHour;
    this.layoutWheelchair = layoutWheelchair;
    this.txtAreaName = txtAreaName;
    this.txtChangePaymentMethod = txtChangePaymentMethod;
    this.txtConfirmedHour = txtConfirmedHour;
    this.txtDay = txtDay;
    this.txtDropoff = txtDropoff;
    this.txtError = txtError;
    this.txtPassengers = txtPassengers;
    this.txtPickup = txtPickup;
    this.txtPrice = txtPrice;
    this.txtRequestedHour = txtRequestedHour;
    this.txtRideId = txtRideId;
    this.txtWheelchair = txtWheelchair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrebookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout_width and layout_height attributes are not turned
    // into layout params; whoever later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the item root rather than parent, which is what
    // bind needs. parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_prebooking, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrebookingBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming exactly the view that was
      // not found.
      id = R.id.holder;
      LinearLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      // Six ImageView lookups follow. The generic lookup is assigned to a typed local, so a view
      // that exists under one of these ids but has another class raises ClassCastException here
      // instead of reaching the missing-id message.
      id = R.id.img_clock_confirmed;
      ImageView imgClockConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (imgClockConfirmed == null) {
        break missingId;
      }

      id = R.id.img_clock_requested;
      ImageView imgClockRequested = ViewBindings.findChildViewById(rootView, id);
      if (imgClockRequested == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_mini_pin_dropoff;
      ImageView imgMiniPinDropoff = ViewBindings.findChildViewById(rootView, id);
      if (imgMiniPinDropoff == null) {
        break missingId;
      }

      id = R.id.img_mini_pin_pickup;
      ImageView imgMiniPinPickup = ViewBindings.findChildViewById(rootView, id);
      if (imgMiniPinPickup == null) {
        break missingId;
      }

      id = R.id.img_wheelchair;
      ImageView imgWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (imgWheelchair == null) {
        break missingId;
      }

      // The six LinearLayout lookups come next. The whole chain runs in alphabetical order of the
      // ids, and that order decides which id the message names when several views are missing.
      id = R.id.layout_change_payment_method;
      LinearLayout layoutChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_confirmed_hour;
      LinearLayout layoutConfirmedHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmedHour == null) {
        break missingId;
      }

      id = R.id.layout_payment_error;
      LinearLayout layoutPaymentError = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentError == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_requested_hour;
      LinearLayout layoutRequestedHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestedHour == null) {
        break missingId;
      }

      id = R.id.layout_wheelchair;
      LinearLayout layoutWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheelchair == null) {
        break missingId;
      }

      // The twelve TextView lookups close the chain. For example, if a layout lacked both
      // img_delete and txt_day, the chain would stop at img_delete, id would hold R.id.img_delete,
      // and txt_day would never be checked.
      id = R.id.txt_area_name;
      TextView txtAreaName = ViewBindings.findChildViewById(rootView, id);
      if (txtAreaName == null) {
        break missingId;
      }

      id = R.id.txt_change_payment_method;
      TextView txtChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.txt_confirmed_hour;
      TextView txtConfirmedHour = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmedHour == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_dropoff;
      TextView txtDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropoff == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_passengers;
      TextView txtPassengers = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengers == null) {
        break missingId;
      }

      id = R.id.txt_pickup;
      TextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_requested_hour;
      TextView txtRequestedHour = ViewBindings.findChildViewById(rootView, id);
      if (txtRequestedHour == null) {
        break missingId;
      }

      id = R.id.txt_ride_id;
      TextView txtRideId = ViewBindings.findChildViewById(rootView, id);
      if (txtRideId == null) {
        break missingId;
      }

      id = R.id.txt_wheelchair;
      TextView txtWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (txtWheelchair == null) {
        break missingId;
      }

      // Reached only when all twenty-five children are found. The cast throws ClassCastException
      // if the root is not a LinearLayout, for instance when bind is given the root of a different
      // layout.
      return new ItemPrebookingBinding((LinearLayout) rootView, holder, imgClockConfirmed,
          imgClockRequested, imgDelete, imgMiniPinDropoff, imgMiniPinPickup, imgWheelchair,
          layoutChangePaymentMethod, layoutConfirmedHour, layoutPaymentError, layoutPrice,
          layoutRequestedHour, layoutWheelchair, txtAreaName, txtChangePaymentMethod,
          txtConfirmedHour, txtDay, txtDropoff, txtError, txtPassengers, txtPickup, txtPrice,
          txtRequestedHour, txtRideId, txtWheelchair);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message shows the
    // id's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
