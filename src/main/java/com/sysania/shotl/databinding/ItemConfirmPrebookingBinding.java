/*
 * Binds the views of the item_confirm_prebooking layout to typed fields so callers can reach them
 * without looking up ids themselves. Either inflate overload builds the view tree and hands its
 * root to bind, which looks up each child id in turn and passes the results to the private
 * constructor. bind can also be called on a root that was inflated elsewhere. The object holds
 * nothing but these view references, and its LinearLayout root is exposed both through getRoot and
 * as holderPrebooking. If any lookup finds nothing, bind stops with a NullPointerException that
 * names the missing id.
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

public final class ItemConfirmPrebookingBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind passes this same object here and
   * to holderPrebooking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView holderImgCar;

  @NonNull
  public final ImageView holderImgTrash;

  @NonNull
  public final LinearLayout holderPrebooking;

  @NonNull
  public final TextView holderTxtDate;

  @NonNull
  public final TextView holderTxtDropoffHour;

  @NonNull
  public final TextView holderTxtPickupHour;

  @NonNull
  public final TextView holderTxtRequestHour;

  @NonNull
  public final TextView holderTxtRideN;

  @NonNull
  public final ImageView imgBookingNotAvailable;

  @NonNull
  public final ImageView imgDropoffHour;

  @NonNull
  public final ImageView imgPickupHour;

  @NonNull
  public final ImageView imgRequestHour;

  @NonNull
  public final RelativeLayout relativeBookingNotAvailable;

  @NonNull
  public final RelativeLayout relativeDropoffHour;

  @NonNull
  public final RelativeLayout relativeFirstLine;

  @NonNull
  public final RelativeLayout relativePickupHour;

  @NonNull
  public final RelativeLayout relativeRequestHour;

  @NonNull
  public final RelativeLayout relativeSeparatorPickupDropoff;

  @NonNull
  public final RelativeLayout relativeThirdLine;

  /**
   * Both separators are typed as plain View, so bind accepts any view class under those two ids
   * without a ClassCastException.
   */
  @NonNull
  public final View separatorPickupDropoff;

  @NonNull
  public final View separatorRequestPickup;

  @NonNull
  public final TextView txtBookingNotAvailable;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtRequest;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the arguments without checking them again.
   */
  private ItemConfirmPrebookingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView holderImgCar, @NonNull ImageView holderImgTrash,
      @NonNull LinearLayout holderPrebooking, @NonNull TextView holderTxtDate,
      @NonNull TextView holderTxtDropoffHour, @NonNull TextView holderTxtPickupHour,
      @NonNull TextView holderTxtRequestHour, @NonNull TextView holderTxtRideN,
      @NonNull ImageView imgBookingNotAvailable, @NonNull ImageView imgDropoffHour,
      @NonNull ImageView imgPickupHour, @NonNull ImageView imgRequestHour,
      @NonNull RelativeLayout relativeBookingNotAvailable,
      @NonNull RelativeLayout relativeDropoffHour, @NonNull RelativeLayout relativeFirstLine,
      @NonNull RelativeLayout relativePickupHour, @NonNull RelativeLayout relativeRequestHour,
      @NonNull RelativeLayout relativeSeparatorPickupDropoff,
      @NonNull RelativeLayout relativeThirdLine, @NonNull View separatorPickupDropoff,
      @NonNull View separatorRequestPickup, @NonNull TextView txtBookingNotAvailable,
      @NonNull TextView txtDropoff, @NonNull TextView txtPickup, @NonNull TextView txtRequest) {
    this.rootView = rootView;
    this.holderImgCar = holderImgCar;
    this.holderImgTrash = holderImgTrash;
    this.holderPrebooking = holderPrebooking;
    this.holderTxtDate = holderTxtDate;
    this.holderTxtDropoffHour = holderTxtDropoffHour;
    this.holderTxtPickupHour = holderTxtPickupHour;
    this.holderTxtRequestHour = holderTxtRequestHour;
    this.holderTxtRideN = holderTxtRideN;
    this.imgBookingNotAvailable = imgBookingNotAvailable;
    this.imgDropoffHour = imgDropoffHour;
    this.imgPickupHour = imgPickupHour;
    this.imgRequestHour = imgRequestHour;
    this.relativeBookingNotAvailable = relativeBookingNotAvailable;
    this.relativeDropoffHour = relativeDropoffHour;
    this.relativeFirstLine = relativeFirstLine;
    this.relativePickupHour = relativePickupHour;
    this.relativeRequestHour = relativeRequestHour;
    this.relativeSeparatorPickupDropoff = relativeSeparatorPickupDropoff;
    this.relativeThirdLine = relativeThirdLine;
    this.separatorPickupDropoff = separatorPickupDropoff;
    this.separatorRequestPickup = separatorRequestPickup;
    this.txtBookingNotAvailable = txtBookingNotAvailable;
    this.txtDropoff = txtDropoff;
    this.txtPickup = txtPickup;
    this.txtRequest = txtRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent the inflater cannot build
   * layout params for the root, so the caller must supply them when adding the root to a
   * container.
   */
  @NonNull
  public static ItemConfirmPrebookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfirmPrebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false, so the inflater still builds layout params that suit parent's type
    // from the root's layout attributes. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_confirm_prebooking, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if bind throws here the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemConfirmPrebookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    // Success returns from inside this block. The code after the block runs only when a lookup has
    // failed and broken out.
    missingId: {
      // Lookups follow field order and stop at the first failure. If holder_txt_date and
      // txt_pickup were both absent, the exception would name holder_txt_date, and txt_pickup
      // would never be searched.
      id = R.id.holder_img_car;
      // findChildViewById is generic over the view type. A view found under this id that is not an
      // ImageView therefore fails with a ClassCastException at the assignment, not with the
      // missing-view exception.
      ImageView holderImgCar = ViewBindings.findChildViewById(rootView, id);
      if (holderImgCar == null) {
        break missingId;
      }

      id = R.id.holder_img_trash;
      ImageView holderImgTrash = ViewBindings.findChildViewById(rootView, id);
      if (holderImgTrash == null) {
        break missingId;
      }

      // The root itself serves as holderPrebooking, so no lookup is needed. The cast throws a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout holderPrebooking = (LinearLayout) rootView;

      id = R.id.holder_txt_date;
      TextView holderTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtDate == null) {
        break missingId;
      }

      id = R.id.holder_txt_dropoff_hour;
      TextView holderTxtDropoffHour = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtDropoffHour == null) {
        break missingId;
      }

      id = R.id.holder_txt_pickup_hour;
      TextView holderTxtPickupHour = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtPickupHour == null) {
        break missingId;
      }

      id = R.id.holder_txt_request_hour;
      TextView holderTxtRequestHour = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtRequestHour == null) {
        break missingId;
      }

      id = R.id.holder_txt_ride_n;
      TextView holderTxtRideN = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtRideN == null) {
        break missingId;
      }

      id = R.id.img_booking_not_available;
      ImageView imgBookingNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (imgBookingNotAvailable == null) {
        break missingId;
      }

      id = R.id.img_dropoff_hour;
      ImageView imgDropoffHour = ViewBindings.findChildViewById(rootView, id);
      if (imgDropoffHour == null) {
        break missingId;
      }

      id = R.id.img_pickup_hour;
      ImageView imgPickupHour = ViewBindings.findChildViewById(rootView, id);
      if (imgPickupHour == null) {
        break missingId;
      }

      id = R.id.img_request_hour;
      ImageView imgRequestHour = ViewBindings.findChildViewById(rootView, id);
      if (imgRequestHour == null) {
        break missingId;
      }

      id = R.id.relative_booking_not_available;
      RelativeLayout relativeBookingNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (relativeBookingNotAvailable == null) {
        break missingId;
      }

      id = R.id.relative_dropoff_hour;
      RelativeLayout relativeDropoffHour = ViewBindings.findChildViewById(rootView, id);
      if (relativeDropoffHour == null) {
        break missingId;
      }

      id = R.id.relative_first_line;
      RelativeLayout relativeFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirstLine == null) {
        break missingId;
      }

      id = R.id.relative_pickup_hour;
      RelativeLayout relativePickupHour = ViewBindings.findChildViewById(rootView, id);
      if (relativePickupHour == null) {
        break missingId;
      }

      id = R.id.relative_request_hour;
      RelativeLayout relativeRequestHour = ViewBindings.findChildViewById(rootView, id);
      if (relativeRequestHour == null) {
        break missingId;
      }

      id = R.id.relative_separator_pickup_dropoff;
      RelativeLayout relativeSeparatorPickupDropoff = ViewBindings.findChildViewById(rootView, id);
      if (relativeSeparatorPickupDropoff == null) {
        break missingId;
      }

      id = R.id.relative_third_line;
      RelativeLayout relativeThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (relativeThirdLine == null) {
        break missingId;
      }

      id = R.id.separator_pickup_dropoff;
      View separatorPickupDropoff = ViewBindings.findChildViewById(rootView, id);
      if (separatorPickupDropoff == null) {
        break missingId;
      }

      id = R.id.separator_request_pickup;
      View separatorRequestPickup = ViewBindings.findChildViewById(rootView, id);
      if (separatorRequestPickup == null) {
        break missingId;
      }

      id = R.id.txt_booking_not_available;
      TextView txtBookingNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingNotAvailable == null) {
        break missingId;
      }

      id = R.id.txt_dropoff;
      TextView txtDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropoff == null) {
        break missingId;
      }

      id = R.id.txt_pickup;
      TextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txt_request;
      TextView txtRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtRequest == null) {
        break missingId;
      }

      // Reached only after all 24 lookups have returned non-null views, so each @NonNull field
      // gets an actual view.
      return new ItemConfirmPrebookingBinding((LinearLayout) rootView, holderImgCar, holderImgTrash,
          holderPrebooking, holderTxtDate, holderTxtDropoffHour, holderTxtPickupHour,
          holderTxtRequestHour, holderTxtRideN, imgBookingNotAvailable, imgDropoffHour,
          imgPickupHour, imgRequestHour, relativeBookingNotAvailable, relativeDropoffHour,
          relativeFirstLine, relativePickupHour, relativeRequestHour, relativeSeparatorPickupDropoff,
          relativeThirdLine, separatorPickupDropoff, separatorRequestPickup,
          txtBookingNotAvailable, txtDropoff, txtPickup, txtRequest);
    }
    // getResourceName turns the failed id into its full name, of the form package:id/entry, so the
    // message ends in something like id/holder_img_car. If the id is unknown to these resources,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case surfaces as a NullPointerException, so a caller that wants to handle
    // it must catch that type. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
