/*
 * Binds the canceled-reason confirmation layout: a RelativeLayout root with a car image, a tick
 * image and one text view. inflate builds the views and bind checks that each of the three
 * children exists before the binding is returned; a missing one ends in a NullPointerException
 * naming its resource.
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

public final class ActivityConfirmedCanceledReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityConfirmedCanceledReason;

  @NonNull
  public final ImageView car;

  @NonNull
  public final TextView isOnTheWay;

  @NonNull
  public final ImageView tick;

  /**
   * Only bind calls this, after all three children are confirmed present.
   */
  private ActivityConfirmedCanceledReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityConfirmedCanceledReason, @NonNull ImageView car,
      @NonNull TextView isOnTheWay, @NonNull ImageView tick) {
    this.rootView = rootView;
    this.activityConfirmedCanceledReason = activityConfirmedCanceledReason;
    this.car = car;
    this.isOnTheWay = isOnTheWay;
    this.tick = tick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmedCanceledReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmedCanceledReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; the addView below attaches it
    // only when requested, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_confirmed_canceled_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmedCanceledReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root doubles as the activityConfirmedCanceledReason field; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout activityConfirmedCanceledReason = (RelativeLayout) rootView;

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

      // Last of the three lookups; when it is found, construction is certain.
      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      return new ActivityConfirmedCanceledReasonBinding((RelativeLayout) rootView,
          activityConfirmedCanceledReason, car, isOnTheWay, tick);
    }
    // id still holds the first lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
