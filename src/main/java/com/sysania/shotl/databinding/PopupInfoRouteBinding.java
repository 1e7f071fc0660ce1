/*
 * Wraps the route-information popup so callers get its root LinearLayout, a car image, car number
 * and driver name texts, a close button and a route RecyclerView as typed, non-null fields. Both
 * inflate overloads inflate the layout and pass the root to bind. bind resolves all five children
 * by id in order and builds the binding only when every one exists. Otherwise the first missing id
 * is named in a NullPointerException.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class PopupInfoRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView car;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final Button closePopup;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final RecyclerView rvRoute;

  private PopupInfoRouteBinding(@NonNull LinearLayout rootView, @NonNull ImageView car,
      @NonNull TextView carNumber, @NonNull Button closePopup, @NonNull TextView driverName,
      @NonNull RecyclerView rvRoute) {
    this.rootView = rootView;
    this.car = car;
    this.carNumber = carNumber;
    this.closePopup = closePopup;
    this.driverName = driverName;
    this.rvRoute = rvRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInfoRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInfoRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, which bind needs, while a non-null parent
    // still supplies layout params. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_info_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInfoRouteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.car;
      // Each lookup is cast to its declared type on assignment, so a child of the wrong class
      // under one of these ids fails with a ClassCastException rather than the missing-id message.
      ImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.car_number;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.close_popup;
      Button closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.rv_route;
      RecyclerView rvRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvRoute == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, so every public field of the
      // binding is set.
      return new PopupInfoRouteBinding((LinearLayout) rootView, car, carNumber, closePopup,
          driverName, rvRoute);
    }
    // If car, car_number, close_popup and driver_name are present but rv_route is absent, id
    // equals R.id.rv_route and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
