/*
 * Wraps the popup_see_service layout, a LinearLayout holding two buttons and a subtitle TextView,
 * in an object with typed fields. Both inflate overloads end in bind, which looks up the three
 * children by ID in a fixed order. bind stops at the first child that is absent, so any instance
 * it returns has all three views set.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class PopupSeeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoToRide;

  @NonNull
  public final Button closePopup;

  @NonNull
  public final TextView subtitlePopupRideInCourse;

  private PopupSeeServiceBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoToRide,
      @NonNull Button closePopup, @NonNull TextView subtitlePopupRideInCourse) {
    this.rootView = rootView;
    this.btnGoToRide = btnGoToRide;
    this.closePopup = closePopup;
    this.subtitlePopupRideInCourse = subtitlePopupRideInCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSeeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSeeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here even when a parent is given; the parent only supplies layout
    // parameters, and attachToParent decides separately whether to add the root.
    View root = inflater.inflate(R.layout.popup_see_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSeeServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_go_to_ride;
      Button btnGoToRide = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToRide == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported when several views are missing: only the
      // first one not found appears in the exception.
      id = R.id.close_popup;
      Button closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.subtitle_popup_ride_in_course;
      TextView subtitlePopupRideInCourse = ViewBindings.findChildViewById(rootView, id);
      if (subtitlePopupRideInCourse == null) {
        break missingId;
      }

      return new PopupSeeServiceBinding((LinearLayout) rootView, btnGoToRide, closePopup,
          subtitlePopupRideInCourse);
    }
    // getResourceName turns the int ID into a package:type/name string, so the message names the
    // missing entry rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
