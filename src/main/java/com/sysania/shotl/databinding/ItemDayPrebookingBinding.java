/*
 * Binds the item_day_prebooking layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree and passes its root to bind, which looks up five child ids in order, casts the
 * root for the sixth view and builds the object through the private constructor. A missing child
 * stops bind with a NullPointerException that names the first id it could not find.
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

public final class ItemDayPrebookingBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind passes the same object as holderPrebookingDay.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView holderDayMarked;

  @NonNull
  public final ImageView holderDayPrebooked;

  @NonNull
  public final LinearLayout holderPrebookingDay;

  @NonNull
  public final ImageView holderPrebookingDayCar;

  @NonNull
  public final TextView holderPrebookingDayName;

  @NonNull
  public final TextView holderPrebookingDayNumber;

  private ItemDayPrebookingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView holderDayMarked, @NonNull ImageView holderDayPrebooked,
      @NonNull LinearLayout holderPrebookingDay, @NonNull ImageView holderPrebookingDayCar,
      @NonNull TextView holderPrebookingDayName, @NonNull TextView holderPrebookingDayNumber) {
    this.rootView = rootView;
    this.holderDayMarked = holderDayMarked;
    this.holderDayPrebooked = holderDayPrebooked;
    this.holderPrebookingDay = holderPrebookingDay;
    this.holderPrebookingDayCar = holderPrebookingDayCar;
    this.holderPrebookingDayName = holderPrebookingDayName;
    this.holderPrebookingDayNumber = holderPrebookingDayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayPrebookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayPrebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent while
    // leaving the attach decision to attachToParent.
    View root = inflater.inflate(R.layout.item_day_prebooking, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayPrebookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    // Lookups stop at the first null. If holder_day_marked is missing, the later ids are never
    // searched and that id is the one reported.
    missingId: {
      id = R.id.holder_day_marked;
      ImageView holderDayMarked = ViewBindings.findChildViewById(rootView, id);
      if (holderDayMarked == null) {
        break missingId;
      }

      id = R.id.holder_day_prebooked;
      ImageView holderDayPrebooked = ViewBindings.findChildViewById(rootView, id);
      if (holderDayPrebooked == null) {
        break missingId;
      }

      // holderPrebookingDay is the root itself, not a child. A root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout holderPrebookingDay = (LinearLayout) rootView;

      id = R.id.holder_prebooking_day_car;
      ImageView holderPrebookingDayCar = ViewBindings.findChildViewById(rootView, id);
      if (holderPrebookingDayCar == null) {
        break missingId;
      }

      id = R.id.holder_prebooking_day_name;
      TextView holderPrebookingDayName = ViewBindings.findChildViewById(rootView, id);
      if (holderPrebookingDayName == null) {
        break missingId;
      }

      id = R.id.holder_prebooking_day_number;
      TextView holderPrebookingDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (holderPrebookingDayNumber == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which is what allows the
      // constructor to skip checks of its own.
      return new ItemDayPrebookingBinding((LinearLayout) rootView, holderDayMarked,
          holderDayPrebooked, holderPrebookingDay, holderPrebookingDayCar, holderPrebookingDayName,
          holderPrebookingDayNumber);
    }
    // Turns the failed id into its resource name, of the form package:id/entry, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
