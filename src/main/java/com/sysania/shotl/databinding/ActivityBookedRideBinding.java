/*
 * Gives typed access to the booked-ride layout's two images and two text views. The inflate
 * overloads delegate to bind, which resolves car, is_on_the_way, tick and txt_pay_on_board in that
 * order. bind throws a NullPointerException naming the first one missing; otherwise all four are
 * stored with the root.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityBookedRideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Identical to rootView, since bind passes the same cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout activityBookedRide;

  @NonNull
  public final ImageView car;

  @NonNull
  public final TextView isOnTheWay;

  @NonNull
  public final ImageView tick;

  @NonNull
  public final TextView txtPayOnBoard;

  private ActivityBookedRideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityBookedRide, @NonNull ImageView car,
      @NonNull TextView isOnTheWay, @NonNull ImageView tick, @NonNull TextView txtPayOnBoard) {
    this.rootView = rootView;
    this.activityBookedRide = activityBookedRide;
    this.car = car;
    this.isOnTheWay = isOnTheWay;
    this.tick = tick;
    this.txtPayOnBoard = txtPayOnBoard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookedRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes inflate return the layout's own root rather than parent,
    // which bind needs. Attaching is done afterwards by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_booked_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookedRideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout activityBookedRide = (RelativeLayout) rootView;

      // Each check records its id before searching. For example, with tick missing, car and
      // is_on_the_way resolve, id becomes R.id.tick, and the break skips the return.
      id = R.id.car;
      ImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.is_on_the_way;
      TextView isOnTheWay = ViewBindings.findChildViewById(rootView, id);
      if (isOnTheWay == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.txt_pay_on_board;
      TextView txtPayOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (txtPayOnBoard == null) {
        break missingId;
      }

      return new ActivityBookedRideBinding((RelativeLayout) rootView, activityBookedRide, car,
          isOnTheWay, tick, txtPayOnBoard);
    }
    // Uses the id kept by the break to name the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
