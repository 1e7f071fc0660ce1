/*
 * Gives typed, non-null access to the twenty-two views of the item_overlapping_area layout, which
 * shows an area's title, description, price and the option icons beside them. inflate builds the
 * view tree, optionally attaches it to a parent, and hands the root to bind. bind looks up each
 * child by ID in a fixed order, stops at the first one missing and throws with its resource name;
 * otherwise it casts the root and constructs the binding. Since the constructor is reachable only
 * from bind, every field of a returned binding is non-null.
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

public final class ItemOverlappingAreaBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that type before building the
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID as a child rather than taken from the root, so it can be a different view from
   * getRoot.
   */
  @NonNull
  public final LinearLayout holderArea;

  @NonNull
  public final TextView holderAreaDescription;

  @NonNull
  public final TextView holderAreaPassengers;

  @NonNull
  public final TextView holderAreaPrice;

  @NonNull
  public final TextView holderAreaPricePerRide;

  @NonNull
  public final TextView holderAreaTitle;

  @NonNull
  public final ImageView holderImgCreditCard;

  @NonNull
  public final ImageView holderImgPassenger;

  @NonNull
  public final ImageView holderImgPayLater;

  @NonNull
  public final ImageView holderImgPayments;

  @NonNull
  public final ImageView holderImgRideNow;

  @NonNull
  public final ImageView holderImgScheduleRide;

  @NonNull
  public final ImageView holderImgWheelchair;

  @NonNull
  public final TextView holderTxtWheelchair;

  @NonNull
  public final RelativeLayout layoutCreditCard;

  @NonNull
  public final RelativeLayout layoutPassengers;

  @NonNull
  public final RelativeLayout layoutPayLater;

  @NonNull
  public final RelativeLayout layoutPayments;

  /**
   * Here layout_price is a RelativeLayout, while the ride item binds the same ID as a
   * LinearLayout. R.id constants are shared across layouts, so each binding declares the type its
   * own layout uses.
   */
  @NonNull
  public final RelativeLayout layoutPrice;

  @NonNull
  public final RelativeLayout layoutRideNow;

  @NonNull
  public final RelativeLayout layoutScheduleRide;

  @NonNull
  public final RelativeLayout layoutWheelchair;

  /**
   * Private so that only bind creates instances, after every argument has passed its null check.
   * Most parameters are RelativeLayout or ImageView, so the order must match the call in bind,
   * because a swap would still compile.
   */
  private ItemOverlappingAreaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holderArea, @NonNull TextView holderAreaDescription,
      @NonNull TextView holderAreaPassengers, @NonNull TextView holderAreaPrice,
      @NonNull TextView holderAreaPricePerRide, @NonNull TextView holderAreaTitle,
      @NonNull ImageView holderImgCreditCard, @NonNull ImageView holderImgPassenger,
      @NonNull ImageView holderImgPayLater, @NonNull ImageView holderImgPayments,
      @NonNull ImageView holderImgRideNow, @NonNull ImageView holderImgScheduleRide,
      @NonNull ImageView holderImgWheelchair, @NonNull TextView holderTxtWheelchair,
      @NonNull RelativeLayout layoutCreditCard, @NonNull RelativeLayout layoutPassengers,
      @NonNull RelativeLayout layoutPayLater, @NonNull RelativeLayout layoutPayments,
      @NonNull RelativeLayout layoutPrice, @NonNull RelativeLayout layoutRideNow,
      @NonNull RelativeLayout layoutScheduleRide, @NonNull RelativeLayout layoutWheelchair) {
    this.rootView = rootView;
    this.holderArea = holderArea;
    this.holderAreaDescription = holderAreaDescription;
    this.holderAreaPassengers = holderAreaPassengers;
    this.holderAreaPrice = holderAreaPrice;
    this.holderAreaPricePerRide = holderAreaPricePerRide;
    this.holderAreaTitle = holderAreaTitle;
    this.holderImgCreditCard = holderImgCreditCard;
    this.holderImgPassenger = holderImgPassenger;
    this.holderImgPayLater = holderImgPayLater;
    this.holderImgPayments = holderImgPayments;
    this.holderImgRideNow = holderImgRideNow;
    this.holderImgScheduleRide = holderImgScheduleRide;
    this.holderImgWheelchair = holderImgWheelchair;
    this.holderTxtWheelchair = holderTxtWheelchair;
    this.layoutCreditCard = layoutCreditCard;
    this.layoutPassengers = layoutPassengers;
    this.layoutPayLater = layoutPayLater;
    this.layoutPayments = layoutPayments;
    this.layoutPrice = layoutPrice;
    this.layoutRideNow = layoutRideNow;
    this.layoutScheduleRide = layoutScheduleRide;
    this.layoutWheelchair = layoutWheelchair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, which after inflate is the freshly inflated root.
    return rootView;
  }

  @NonNull
  public static ItemOverlappingAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverlappingAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches the root only when
    // attachToParent is true, so parent is needed for attaching in that case alone.
    View root = inflater.inflate(R.layout.item_overlapping_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverlappingAreaBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that a break leaves the missing view's ID here for the
    // error message.
    int id;
    // Each break skips the constructor and falls through to the throw, so lookups end at the first
    // absent view.
    missingId: {
      id = R.id.holder_area;
      // The generic lookup casts to the declared type on assignment; a view with this ID but
      // another class throws ClassCastException rather than failing the null check.
      LinearLayout holderArea = ViewBindings.findChildViewById(rootView, id);
      if (holderArea == null) {
        break missingId;
      }

      id = R.id.holder_area_description;
      TextView holderAreaDescription = ViewBindings.findChildViewById(rootView, id);
      if (holderAreaDescription == null) {
        break missingId;
      }

      id = R.id.holder_area_passengers;
      TextView holderAreaPassengers = ViewBindings.findChildViewById(rootView, id);
      if (holderAreaPassengers == null) {
        break missingId;
      }

      id = R.id.holder_area_price;
      TextView holderAreaPrice = ViewBindings.findChildViewById(rootView, id);
      if (holderAreaPrice == null) {
        break missingId;
      }

      id = R.id.holder_area_price_per_ride;
      TextView holderAreaPricePerRide = ViewBindings.findChildViewById(rootView, id);
      if (holderAreaPricePerRide == null) {
        break missingId;
      }

      id = R.id.holder_area_title;
      TextView holderAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderAreaTitle == null) {
        break missingId;
      }

      id = R.id.holder_img_credit_card;
      ImageView holderImgCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (holderImgCreditCard == null) {
        break missingId;
      }

      id = R.id.holder_img_passenger;
      ImageView holderImgPassenger = ViewBindings.findChildViewById(rootView, id);
      if (holderImgPassenger == null) {
        break missingId;
      }

      id = R.id.holder_img_pay_later;
      ImageView holderImgPayLater = ViewBindings.findChildViewById(rootView, id);
      if (holderImgPayLater == null) {
        break missingId;
      }

      id = R.id.holder_img_payments;
      ImageView holderImgPayments = ViewBindings.findChildViewById(rootView, id);
      if (holderImgPayments == null) {
        break missingId;
      }

      id = R.id.holder_img_ride_now;
      ImageView holderImgRideNow = ViewBindings.findChildViewById(rootView, id);
      if (holderImgRideNow == null) {
        break missingId;
      }

      id = R.id.holder_img_schedule_ride;
      ImageView holderImgScheduleRide = ViewBindings.findChildViewById(rootView, id);
      if (holderImgScheduleRide == null) {
        break missingId;
      }

      id = R.id.holder_img_wheelchair;
      ImageView holderImgWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (holderImgWheelchair == null) {
        break missingId;
      }

      id = R.id.holder_txt_wheelchair;
      TextView holderTxtWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtWheelchair == null) {
        break missingId;
      }

      // The option rows are required RelativeLayout containers, each paired with an ImageView
      // found above; removing either half of a pair from the layout makes bind throw.
      id = R.id.layout_credit_card;
      RelativeLayout layoutCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCard == null) {
        break missingId;
      }

      id = R.id.layout_passengers;
      RelativeLayout layoutPassengers = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassengers == null) {
        break missingId;
      }

      id = R.id.layout_pay_later;
      RelativeLayout layoutPayLater = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayLater == null) {
        break missingId;
      }

      id = R.id.layout_payments;
      RelativeLayout layoutPayments = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayments == null) {
        break missingId;
      }

      id = R.id.layout_price;
      RelativeLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_ride_now;
      RelativeLayout layoutRideNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutRideNow == null) {
        break missingId;
      }

      id = R.id.layout_schedule_ride;
      RelativeLayout layoutScheduleRide = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleRide == null) {
        break missingId;
      }

      id = R.id.layout_wheelchair;
      RelativeLayout layoutWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheelchair == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root that is not a
      // LinearLayout fails with ClassCastException only at this point.
      return new ItemOverlappingAreaBinding((LinearLayout) rootView, holderArea,
          holderAreaDescription, holderAreaPassengers, holderAreaPrice, holderAreaPricePerRide,
          holderAreaTitle, holderImgCreditCard, holderImgPassenger, holderImgPayLater,
          holderImgPayments, holderImgRideNow, holderImgScheduleRide, holderImgWheelchair,
          holderTxtWheelchair, layoutCreditCard, layoutPassengers, layoutPayLater, layoutPayments,
          layoutPrice, layoutRideNow, layoutScheduleRide, layoutWheelchair);
    }
    // Resource names take the form package:type/entry; a missing price row, for example, yields
    // "com.sysania.shotl:id/layout_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
