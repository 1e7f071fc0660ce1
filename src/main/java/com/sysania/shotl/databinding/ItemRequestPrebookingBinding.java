/*
 * Binds the item_request_prebooking layout, a LinearLayout root with nine required children, to
 * public fields. inflate builds the tree and hands the root to bind. bind looks up three
 * ImageViews, four TextViews and two RelativeLayouts by id, in alphabetical id order. The first
 * one not found ends the chain, and bind throws a NullPointerException naming it. Only a complete
 * set reaches the private constructor, so a returned binding has no null field.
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

public final class ItemRequestPrebookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView holderImgCar;

  @NonNull
  public final ImageView holderImgClock;

  @NonNull
  public final ImageView holderImgTrash;

  @NonNull
  public final TextView holderTxtDate;

  @NonNull
  public final TextView holderTxtHour;

  @NonNull
  public final TextView holderTxtPickupAt;

  @NonNull
  public final TextView holderTxtRideN;

  /**
   * A RelativeLayout child, typed separately from the root, which is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout relativeFirstLine;

  @NonNull
  public final RelativeLayout relativeThirdLine;

  /**
   * Fields are assigned in parameter order. The four TextViews and three ImageViews share types,
   * so mixing up their argument positions compiles yet binds the wrong views.
   */
  private ItemRequestPrebookingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView holderImgCar, @NonNull ImageView holderImgClock,
      @NonNull ImageView holderImgTrash, @NonNull TextView holderTxtDate,
      @NonNull TextView holderTxtHour, @NonNull TextView holderTxtPickupAt,
      @NonNull TextView holderTxtRideN, @NonNull RelativeLayout relativeFirstLine,
      @NonNull RelativeLayout relativeThirdLine) {
    this.rootView = rootView;
    this.holderImgCar = holderImgCar;
    this.holderImgClock = holderImgClock;
    this.holderImgTrash = holderImgTrash;
    this.holderTxtDate = holderTxtDate;
    this.holderTxtHour = holderTxtHour;
    this.holderTxtPickupAt = holderTxtPickupAt;
    this.holderTxtRideN = holderTxtRideN;
    this.relativeFirstLine = relativeFirstLine;
    this.relativeThirdLine = relativeThirdLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestPrebookingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes produce no layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestPrebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the item root, not parent, which is what bind
    // needs. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_request_prebooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestPrebookingBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the view that was not
      // found. For example, with holder_img_trash and holder_txt_hour both absent, the chain stops
      // at holder_img_trash and the later lookups never run.
      id = R.id.holder_img_car;
      ImageView holderImgCar = ViewBindings.findChildViewById(rootView, id);
      if (holderImgCar == null) {
        break missingId;
      }

      id = R.id.holder_img_clock;
      ImageView holderImgClock = ViewBindings.findChildViewById(rootView, id);
      if (holderImgClock == null) {
        break missingId;
      }

      id = R.id.holder_img_trash;
      ImageView holderImgTrash = ViewBindings.findChildViewById(rootView, id);
      if (holderImgTrash == null) {
        break missingId;
      }

      id = R.id.holder_txt_date;
      TextView holderTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtDate == null) {
        break missingId;
      }

      id = R.id.holder_txt_hour;
      TextView holderTxtHour = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtHour == null) {
        break missingId;
      }

      id = R.id.holder_txt_pickup_at;
      TextView holderTxtPickupAt = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtPickupAt == null) {
        break missingId;
      }

      id = R.id.holder_txt_ride_n;
      TextView holderTxtRideN = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtRideN == null) {
        break missingId;
      }

      // The two RelativeLayout lookups run last. A view under these ids that has another class
      // makes the typed assignment throw ClassCastException rather than break.
      id = R.id.relative_first_line;
      RelativeLayout relativeFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirstLine == null) {
        break missingId;
      }

      id = R.id.relative_third_line;
      RelativeLayout relativeThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (relativeThirdLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemRequestPrebookingBinding((LinearLayout) rootView, holderImgCar, holderImgClock,
          holderImgTrash, holderTxtDate, holderTxtHour, holderTxtPickupAt, holderTxtRideN,
          relativeFirstLine, relativeThirdLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
