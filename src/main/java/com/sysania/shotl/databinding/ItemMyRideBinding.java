/*
 * Gives typed, non-null access to the thirty views of the item_my_ride layout: images, container
 * layouts and text views for one ride entry. inflate creates the view tree, attaches it to a
 * parent only on request, and delegates to bind. bind resolves every child by ID in a fixed order
 * and stops at the first one it cannot find, throwing with that ID's resource name. A binding is
 * therefore only ever constructed once all lookups have succeeded, which is what makes each public
 * field safe to read as non-null.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ItemMyRideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the notification item, holder here is a child found by ID, so it is a different object
   * from the root.
   */
  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPinDropoff;

  @NonNull
  public final ImageView imgPinPickup;

  @NonNull
  public final ImageView imgRepeatRide;

  @NonNull
  public final ImageView imgRideType;

  @NonNull
  public final ImageView imgWheelchair;

  @NonNull
  public final LinearLayout layoutChangePaymentMethod;

  @NonNull
  public final LinearLayout layoutExpectedPickupTime;

  @NonNull
  public final LinearLayout layoutPaymentError;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutRepeatRide;

  @NonNull
  public final LinearLayout layoutTimeDuration;

  @NonNull
  public final LinearLayout layoutWheelchair;

  @NonNull
  public final TextView txtAreaName;

  @NonNull
  public final TextView txtCancelled;

  @NonNull
  public final TextView txtChangePaymentMethod;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtDurationMin;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtExpectedPickupTime;

  @NonNull
  public final TextView txtPassengers;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeHour;

  @NonNull
  public final TextView txtWheelchair;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * non-null. The argument order must match the call in bind exactly, since most parameters share
   * a type and a swapped pair would still compile.
   */
  private ItemMyRideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout holder,
      @NonNull ImageView imgDelete, @NonNull ImageView imgPinDropoff, @NonNull ImageView imgPinPickup,
      @NonNull ImageView imgRepeatRide, @NonNull ImageView imgRideType,
      @NonNull ImageView imgWheelchair, @NonNull LinearLayout layoutChangePaymentMethod,
      @NonNull LinearLayout layoutExpectedPickupTime, @NonNull LinearLayout layoutPaymentError,
      @NonNull LinearLayout layoutPrice, @NonNull RelativeLayout layoutRepeatRide,
      @NonNull LinearLayout layoutTimeDuration, @NonNull LinearLayout layoutWheelchair,
      @NonNull TextView txtAreaName, @NonNull TextView txtCancelled,
      @NonNull TextView txtChangePaymentMethod, @NonNull TextView txtCode, @NonNull TextView txtDay,
      @NonNull TextView txtDropoff, @NonNull TextView txtDuration,
      @NonNull TextView txtDurationMin, @NonNull TextView txtError,
      @NonNull TextView txtExpectedPickupTime, @NonNull TextView txtPassengers,
      @NonNull TextView txtPickup, @NonNull TextView txtPrice, @NonNull TextView txtTime,
      @NonNull TextView txtTimeHour, @NonNull TextView txtWheelchair) {
    this.rootView = rootView;
    this.holder = holder;
    this.imgDelete = imgDelete;
    this.imgPinDropoff = imgPinDropoff;
    this.imgPinPickup = imgPinPickup;
    this.imgRepeatRide = imgRepeatRide;
    this.imgRideType = imgRideType;
    this.imgWheelchair = imgWheelchair;
    this.layoutChangePaymentMethod = layoutChangePaymentMethod;
    this.layoutExpectedPickupTime = layoutExpectedPickupTime;
    this.layoutPaymentError = layoutPaymentError;
    this.layoutPrice = layoutPrice;
    this.layoutRepeatRide = layoutRepeatRide;
    this.layoutTimeDuration = layoutTimeDuration;
    this.layoutWheelchair = layoutWheelchair;
    this.txtAreaName = txtAreaName;
    this.txtCancelled = txtCancelled;
    this.txtChangePaymentMethod = txtChangePaymentMethod;
    this.txtCode = txtCode;
    this.txtDay = txtDay;
    this.txtDropoff = txtDropoff;
    this.txtDuration = txtDuration;
    this.txtDurationMin = txtDurationMin;
    this.txtError = txtError;
    this.txtExpectedPickupTime = txtExpectedPickupTime;
    this.txtPassengers = txtPassengers;
    this.txtPickup = txtPickup;
    this.txtPrice = txtPrice;
    this.txtTime = txtTime;
    this.txtTimeHour = txtTimeHour;
    this.txtWheelchair = txtWheelchair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received and cast, so for inflated bindings it is the tree
    // produced by inflate.
    return rootView;
  }

  @NonNull
  public static ItemMyRideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for building layout params; attaching is done separately
    // below so that bind always receives the inflated layout's own root.
    View root = inflater.inflate(R.layout.item_my_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRideBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // missing view and can be turned into a name below.
    int id;
    // The label and the String named missingId further down live in separate Java namespaces. Each
    // break jumps past the constructor call straight to the throw, so lookups stop at the first
    // missing view and later ones are never tried.
    missingId: {
      id = R.id.holder;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this ID but a different class throws ClassCastException instead of reaching the
      // null check.
      LinearLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_pin_dropoff;
      ImageView imgPinDropoff = ViewBindings.findChildViewById(rootView, id);
      if (imgPinDropoff == null) {
        break missingId;
      }

      id = R.id.img_pin_pickup;
      ImageView imgPinPickup = ViewBindings.findChildViewById(rootView, id);
      if (imgPinPickup == null) {
        break missingId;
      }

      // Every image is required, including ones a given ride may not display; a layout without any
      // of them fails here whether or not callers use that field.
      id = R.id.img_repeat_ride;
      ImageView imgRepeatRide = ViewBindings.findChildViewById(rootView, id);
      if (imgRepeatRide == null) {
        break missingId;
      }

      id = R.id.img_ride_type;
      ImageView imgRideType = ViewBindings.findChildViewById(rootView, id);
      if (imgRideType == null) {
        break missingId;
      }

      id = R.id.img_wheelchair;
      ImageView imgWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (imgWheelchair == null) {
        break missingId;
      }

      // Container layouts are required just like leaf views. Changing one of their element types
      // in the layout means changing both the local declaration and the field, or the assignment
      // cast fails at bind time.
      id = R.id.layout_change_payment_method;
      LinearLayout layoutChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.layout_expected_pickup_time;
      LinearLayout layoutExpectedPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpectedPickupTime == null) {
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

      // layout_repeat_ride is the only RelativeLayout looked up here; every other container is
      // expected to be a LinearLayout.
      id = R.id.layout_repeat_ride;
      RelativeLayout layoutRepeatRide = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatRide == null) {
        break missingId;
      }

      id = R.id.layout_time_duration;
      LinearLayout layoutTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeDuration == null) {
        break missingId;
      }

      id = R.id.layout_wheelchair;
      LinearLayout layoutWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheelchair == null) {
        break missingId;
      }

      // Lookups follow the field order, which is alphabetical by ID. When several views are
      // missing, the exception names the earliest one in that order: with both txt_code and
      // txt_price absent, it reports txt_code.
      id = R.id.txt_area_name;
      TextView txtAreaName = ViewBindings.findChildViewById(rootView, id);
      if (txtAreaName == null) {
        break missingId;
      }

      id = R.id.txt_cancelled;
      TextView txtCancelled = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelled == null) {
        break missingId;
      }

      id = R.id.txt_change_payment_method;
      TextView txtChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePaymentMethod == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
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

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_duration_min;
      TextView txtDurationMin = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationMin == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txt_expected_pickup_time;
      TextView txtExpectedPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExpectedPickupTime == null) {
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

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time_hour;
      TextView txtTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeHour == null) {
        break missingId;
      }

      id = R.id.txt_wheelchair;
      TextView txtWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (txtWheelchair == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of another type fails
      // with ClassCastException only once every child was found.
      return new ItemMyRideBinding((LinearLayout) rootView, holder, imgDelete, imgPinDropoff,
          imgPinPickup, imgRepeatRide, imgRideType, imgWheelchair, layoutChangePaymentMethod,
          layoutExpectedPickupTime, layoutPaymentError, layoutPrice, layoutRepeatRide,
          layoutTimeDuration, layoutWheelchair, txtAreaName, txtCancelled, txtChangePaymentMethod,
          txtCode, txtDay, txtDropoff, txtDuration, txtDurationMin, txtError, txtExpectedPickupTime,
          txtPassengers, txtPickup, txtPrice, txtTime, txtTimeHour, txtWheelchair);
    }
    // The message resolves the numeric ID to its resource name, for example
    // "com.sysania.shotl:id/txt_price" when the price text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
