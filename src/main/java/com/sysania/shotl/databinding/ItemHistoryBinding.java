/*
 * Binds the item_history layout to typed fields, mostly TextViews plus a redo image, a price
 * container and a redo container. inflate builds the tree and passes its root to bind, which looks
 * up eleven child ids in order and hands the views to the private constructor. Unlike the two
 * prebooking bindings, this one looks up every field by id, and the root is used only as getRoot.
 * The first id that bind cannot find ends it with a NullPointerException naming that id.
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

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to LinearLayout, so a different root type fails with a
   * ClassCastException when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView holderHistoryArea;

  @NonNull
  public final TextView holderHistoryDay;

  @NonNull
  public final TextView holderHistoryDestination;

  @NonNull
  public final TextView holderHistoryDuration;

  @NonNull
  public final TextView holderHistoryHour;

  @NonNull
  public final ImageView holderHistoryImgRedo;

  /**
   * Found by id lookup, not taken from the root, so it is a LinearLayout below the root and not
   * the root itself.
   */
  @NonNull
  public final LinearLayout holderHistoryLayoutPrice;

  @NonNull
  public final TextView holderHistoryOrigin;

  @NonNull
  public final TextView holderHistoryPrice;

  @NonNull
  public final TextView holderHistoryRideId;

  @NonNull
  public final RelativeLayout holderLayoutRedo;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView holderHistoryArea,
      @NonNull TextView holderHistoryDay, @NonNull TextView holderHistoryDestination,
      @NonNull TextView holderHistoryDuration, @NonNull TextView holderHistoryHour,
      @NonNull ImageView holderHistoryImgRedo, @NonNull LinearLayout holderHistoryLayoutPrice,
      @NonNull TextView holderHistoryOrigin, @NonNull TextView holderHistoryPrice,
      @NonNull TextView holderHistoryRideId, @NonNull RelativeLayout holderLayoutRedo) {
    this.rootView = rootView;
    this.holderHistoryArea = holderHistoryArea;
    this.holderHistoryDay = holderHistoryDay;
    this.holderHistoryDestination = holderHistoryDestination;
    this.holderHistoryDuration = holderHistoryDuration;
    this.holderHistoryHour = holderHistoryHour;
    this.holderHistoryImgRedo = holderHistoryImgRedo;
    this.holderHistoryLayoutPrice = holderHistoryLayoutPrice;
    this.holderHistoryOrigin = holderHistoryOrigin;
    this.holderHistoryPrice = holderHistoryPrice;
    this.holderHistoryRideId = holderHistoryRideId;
    this.holderLayoutRedo = holderLayoutRedo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false means the root gets layout params built for parent's type, but it
    // is attached only if the next step adds it.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. With holder_history_day and
      // holder_layout_redo both missing, only holder_history_day would be reported.
      id = R.id.holder_history_area;
      TextView holderHistoryArea = ViewBindings.findChildViewById(rootView, id);
      if (holderHistoryArea == null) {
        break missingId;
      }

      id = R.id.holder_history_day;
      TextView holderHistoryDay = ViewBindings.findChildViewById(rootView, id);
      if (holderHistoryDay == null) {
        break missingId;
      }

      id = R.id.holder_history_destination;
      TextView holderHistoryDestination = ViewBindings.findChildViewById(rootView, id);
      if (holderHistoryDestination == null) {
        break missingId;
      }

      id = R.id.holder_history_duration;
      TextView holderHistoryDuration = ViewBindings.findChildViewById(rootView, id);
      if (holderHistoryDuration == null) {
        break missingId;
      }

      id = R.id.holder_history_hour;
      TextView holderHistoryHour = ViewBindings.findChildViewById(rootView, id);
      if (holderHistoryHour == null) {
        break missingId;
      }

      id = R.id.holder_history_img_redo;
      ImageView holderHistoryImgRedo = ViewBindings.findChildViewById(rootView, id);
      if (holderHistoryImgRedo == null) {
        break missingId;
      }

      // The declared type is inferred from the assignment, so a view under this id that is not a
      // LinearLayout fails with a ClassCastException, not with the missing-view exception.
      id = R.id.holder_history_layout_price;
      LinearLayout holderHistoryLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (holderHistoryLayoutPrice == null) {
        break missingId;
      }

      id = R.id.holder_history_origin;
      TextView holderHistoryOrigin = ViewBindings.findChildViewById(rootView, id);
      if (holderHistoryOrigin == null) {
        break missingId;
      }

      id = R.id.holder_history_price;
      TextView holderHistoryPrice = ViewBindings.findChildViewById(rootView, id);
      if (holderHistoryPrice == null) {
        break missingId;
      }

      id = R.id.holder_history_ride_id;
      TextView holderHistoryRideId = ViewBindings.findChildViewById(rootView, id);
      if (holderHistoryRideId == null) {
        break missingId;
      }

      id = R.id.holder_layout_redo;
      RelativeLayout holderLayoutRedo = ViewBindings.findChildViewById(rootView, id);
      if (holderLayoutRedo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned non-null views.
      return new ItemHistoryBinding((LinearLayout) rootView, holderHistoryArea, holderHistoryDay,
          holderHistoryDestination, holderHistoryDuration, holderHistoryHour, holderHistoryImgRedo,
          holderHistoryLayoutPrice, holderHistoryOrigin, holderHistoryPrice, holderHistoryRideId,
          holderLayoutRedo);
    }
    // Only a break leads here, and id still holds the failed lookup's id. getResourceName expands
    // it to package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
