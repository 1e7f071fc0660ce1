/*
 * Holds typed references to every view of the prebooking confirmation layout, so callers use
 * fields instead of repeated id lookups. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all are found. If any lookup fails, no binding is created; the first missing id in that order is
 * turned into its resource name and reported in a NullPointerException. Instances are immutable
 * after construction.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityConfirmPrebookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityConfirmPrebooking;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView checkboxCreditCard;

  @NonNull
  public final ImageView checkboxPayOnBoard;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgBookingsNotAvailability;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgCreditCard;

  @NonNull
  public final ImageView imgPassenger;

  @NonNull
  public final ImageView imgWheelchair;

  @NonNull
  public final LinearLayout linearDropoff;

  @NonNull
  public final LinearLayout linearPickup;

  @NonNull
  public final LinearLayout linearSummary;

  @NonNull
  public final ImageView pinDropoff;

  @NonNull
  public final ImageView pinPickup;

  @NonNull
  public final RelativeLayout relativeBookingsNotAvailability;

  @NonNull
  public final RelativeLayout relativeChooseHowToPay;

  @NonNull
  public final RelativeLayout relativePassengers;

  @NonNull
  public final RelativeLayout relativePayByCreditCard;

  @NonNull
  public final RelativeLayout relativePayOnBoard;

  @NonNull
  public final RelativeLayout relativePrice;

  @NonNull
  public final RelativeLayout relativeWheelchair;

  @NonNull
  public final RecyclerView rvNewsPrebookings;

  @NonNull
  public final View separatorAddrPassengers;

  @NonNull
  public final View separatorPrebookingsPrice;

  @NonNull
  public final View separatorSummaryPrebookings;

  @NonNull
  public final View separatorToolbarBox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtBookingsNoAvailability;

  @NonNull
  public final TextView txtCreditCard;

  @NonNull
  public final TextView txtDropoff;

  @NonNull
  public final TextView txtPassengers;

  @NonNull
  public final TextView txtPayOnBoard;

  @NonNull
  public final TextView txtPickup;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final TextView txtWheelchair;

  /**
   * Private so that bind stays the single entry point; every argument has already been checked for
   * null there.
   */
  private ActivityConfirmPrebookingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityConfirmPrebooking, @NonNull Button btnFinish,
      @NonNull ImageView checkboxCreditCard, @NonNull ImageView checkboxPayOnBoard,
      @NonNull ImageView imgArrow, @NonNull ImageView imgBookingsNotAvailability,
      @NonNull ImageView imgCar, @NonNull ImageView imgCreditCard,
      @NonNull ImageView imgPassenger, @NonNull ImageView imgWheelchair,
      @NonNull LinearLayout linearDropoff, @NonNull LinearLayout linearPickup,
      @NonNull LinearLayout linearSummary, @NonNull ImageView pinDropoff,
      @NonNull ImageView pinPickup, @NonNull RelativeLayout relativeBookingsNotAvailability,
      @NonNull RelativeLayout relativeChooseHowToPay, @NonNull RelativeLayout relativePassengers,
      @NonNull RelativeLayout relativePayByCreditCard, @NonNull RelativeLayout relativePayOnBoard,
      @NonNull RelativeLayout relativePrice, @NonNull RelativeLayout relativeWheelchair,
      @NonNull RecyclerView rvNewsPrebookings, @NonNull View separatorAddrPassengers,
      @NonNull View separatorPrebookingsPrice, @NonNull View separatorSummaryPrebookings,
      @NonNull View separatorToolbarBox, @NonNull Toolbar toolbar,
      @NonNull TextView txtBookingsNoAvailability, @NonNull TextView txtCreditCard,
      @NonNull TextView txtDropoff, @NonNull TextView txtPassengers,
      @NonNull TextView txtPayOnBoard, @NonNull TextView txtPickup, @NonNull TextView txtTotal,
      @NonNull TextView txtTotalPrice, @NonNull TextView txtWheelchair) {
    // The first two arguments are the same view, passed twice by bind: once as the root and once
    // as the field named after the layout.
    this.rootView = rootView;
    this.activityConfirmPrebooking = activityConfirmPrebooking;
    this.btnFinish = btnFinish;
    this.checkboxCreditCard = checkboxCreditCard;
    this.checkboxPayOnBoard = checkboxPayOnBoard;
    this.imgArrow = imgArrow;
    this.imgBookingsNotAvailability = imgBookingsNotAvailability;
    this.imgCar = imgCar;
    this.imgCreditCard = imgCreditCard;
    this.imgPassenger = imgPassenger;
    this.imgWheelchair = imgWheelchair;
    this.linearDropoff = linearDropoff;
    this.linearPickup = linearPickup;
    this.linearSummary = linearSummary;
    this.pinDropoff = pinDropoff;
    this.pinPickup = pinPickup;
    this.relativeBookingsNotAvailability = relativeBookingsNotAvailability;
    this.relativeChooseHowToPay = relativeChooseHowToPay;
    this.relativePassengers = relativePassengers;
    this.relativePayByCreditCard = relativePayByCreditCard;
    this.relativePayOnBoard = relativePayOnBoard;
    this.relativePrice = relativePrice;
    this.relativeWheelchair = relativeWheelchair;
    this.rvNewsPrebookings = rvNewsPrebookings;
    this.separatorAddrPassengers = separatorAddrPassengers;
    this.separatorPrebookingsPrice = separatorPrebookingsPrice;
    this.separatorSummaryPrebookings = separatorSummaryPrebookings;
    this.separatorToolbarBox = separatorToolbarBox;
    this.toolbar = toolbar;
    this.txtBookingsNoAvailability = txtBookingsNoAvailability;
    this.txtCreditCard = txtCreditCard;
    this.txtDropoff = txtDropoff;
    this.txtPassengers = txtPassengers;
    this.txtPayOnBoard = txtPayOnBoard;
    this.txtPickup = txtPickup;
    this.txtTotal = txtTotal;
    this.txtTotalPrice = txtTotalPrice;
    this.txtWheelchair = txtWheelchair;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPrebookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params; suitable when the
    // result becomes an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPrebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that fit it, but attachToRoot
    // is false so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_confirm_prebooking, parent, false);
    // Attaching is done by hand after inflation; a null parent with attachToParent true fails here
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPrebookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Unchecked cast of the root; if the layout root is not a RelativeLayout, this throws
      // ClassCastException before any lookup.
      RelativeLayout activityConfirmPrebooking = (RelativeLayout) rootView;

      id = R.id.btnFinish;
      // findChildViewById is generic, so the result is cast to the local's declared type; a view
      // of a different class at this id throws ClassCastException instead of reaching the null
      // check.
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      // A null result means the id is absent under rootView; leaving the labeled block skips the
      // constructor and goes straight to the error path with id still set.
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.checkbox_credit_card;
      ImageView checkboxCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCreditCard == null) {
        break missingId;
      }

      id = R.id.checkbox_pay_on_board;
      ImageView checkboxPayOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPayOnBoard == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_bookings_not_availability;
      ImageView imgBookingsNotAvailability = ViewBindings.findChildViewById(rootView, id);
      if (imgBookingsNotAvailability == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_credit_card;
      ImageView imgCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCard == null) {
        break missingId;
      }

      id = R.id.img_passenger;
      ImageView imgPassenger = ViewBindings.findChildViewById(rootView, id);
      if (imgPassenger == null) {
        break missingId;
      }

      id = R.id.img_wheelchair;
      ImageView imgWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (imgWheelchair == null) {
        break missingId;
      }

      id = R.id.linear_dropoff;
      LinearLayout linearDropoff = ViewBindings.findChildViewById(rootView, id);
      if (linearDropoff == null) {
        break missingId;
      }

      id = R.id.linear_pickup;
      LinearLayout linearPickup = ViewBindings.findChildViewById(rootView, id);
      if (linearPickup == null) {
        break missingId;
      }

      id = R.id.linear_summary;
      LinearLayout linearSummary = ViewBindings.findChildViewById(rootView, id);
      if (linearSummary == null) {
        break missingId;
      }

      id = R.id.pin_dropoff;
      ImageView pinDropoff = ViewBindings.findChildViewById(rootView, id);
      if (pinDropoff == null) {
        break missingId;
      }

      id = R.id.pin_pickup;
      ImageView pinPickup = ViewBindings.findChildViewById(rootView, id);
      if (pinPickup == null) {
        break missingId;
      }

      // Lookups run in field order, so only the first absent view is reported even when several
      // are missing.
      id = R.id.relative_bookings_not_availability;
      RelativeLayout relativeBookingsNotAvailability = ViewBindings.findChildViewById(rootView, id);
      if (relativeBookingsNotAvailability == null) {
        break missingId;
      }

      id = R.id.relative_choose_how_to_pay;
      RelativeLayout relativeChooseHowToPay = ViewBindings.findChildViewById(rootView, id);
      if (relativeChooseHowToPay == null) {
        break missingId;
      }

      id = R.id.relative_passengers;
      RelativeLayout relativePassengers = ViewBindings.findChildViewById(rootView, id);
      if (relativePassengers == null) {
        break missingId;
      }

      id = R.id.relative_pay_by_credit_card;
      RelativeLayout relativePayByCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (relativePayByCreditCard == null) {
        break missingId;
      }

      id = R.id.relative_pay_on_board;
      RelativeLayout relativePayOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (relativePayOnBoard == null) {
        break missingId;
      }

      id = R.id.relative_price;
      RelativeLayout relativePrice = ViewBindings.findChildViewById(rootView, id);
      if (relativePrice == null) {
        break missingId;
      }

      id = R.id.relative_wheelchair;
      RelativeLayout relativeWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (relativeWheelchair == null) {
        break missingId;
      }

      // The RecyclerView is looked up like any other child; a missing one is reported the same
      // way.
      id = R.id.rv_news_prebookings;
      RecyclerView rvNewsPrebookings = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsPrebookings == null) {
        break missingId;
      }

      id = R.id.separator_addr_passengers;
      View separatorAddrPassengers = ViewBindings.findChildViewById(rootView, id);
      if (separatorAddrPassengers == null) {
        break missingId;
      }

      id = R.id.separator_prebookings_price;
      View separatorPrebookingsPrice = ViewBindings.findChildViewById(rootView, id);
      if (separatorPrebookingsPrice == null) {
        break missingId;
      }

      id = R.id.separator_summary_prebookings;
      View separatorSummaryPrebookings = ViewBindings.findChildViewById(rootView, id);
      if (separatorSummaryPrebookings == null) {
        break missingId;
      }

      id = R.id.separator_toolbar_box;
      View separatorToolbarBox = ViewBindings.findChildViewById(rootView, id);
      if (separatorToolbarBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_bookings_no_availability;
      TextView txtBookingsNoAvailability = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingsNoAvailability == null) {
        break missingId;
      }

      id = R.id.txt_credit_card;
      TextView txtCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditCard == null) {
        break missingId;
      }

      id = R.id.txt_dropoff;
      TextView txtDropoff = ViewBindings.findChildViewById(rootView, id);
      if (txtDropoff == null) {
        break missingId;
      }

      id = R.id.txt_passengers;
      TextView txtPassengers = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengers == null) {
        break missingId;
      }

      id = R.id.txt_pay_on_board;
      TextView txtPayOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (txtPayOnBoard == null) {
        break missingId;
      }

      id = R.id.txt_pickup;
      TextView txtPickup = ViewBindings.findChildViewById(rootView, id);
      if (txtPickup == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_total_price;
      TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPrice == null) {
        break missingId;
      }

      id = R.id.txt_wheelchair;
      TextView txtWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (txtWheelchair == null) {
        break missingId;
      }

      // Reached only when all 37 child lookups returned non-null; the root is cast again because
      // the earlier cast result is passed as the separate field.
      return new ActivityConfirmPrebookingBinding((RelativeLayout) rootView,
          activityConfirmPrebooking, btnFinish, checkboxCreditCard, checkboxPayOnBoard, imgArrow,
          imgBookingsNotAvailability, imgCar, imgCreditCard, imgPassenger, imgWheelchair,
          linearDropoff, linearPickup, linearSummary, pinDropoff, pinPickup,
          relativeBookingsNotAvailability, relativeChooseHowToPay, relativePassengers,
          relativePayByCreditCard, relativePayOnBoard, relativePrice, relativeWheelchair,
          rvNewsPrebookings, separatorAddrPassengers, separatorPrebookingsPrice,
          separatorSummaryPrebookings, separatorToolbarBox, toolbar, txtBookingsNoAvailability,
          txtCreditCard, txtDropoff, txtPassengers, txtPayOnBoard, txtPickup, txtTotal,
          txtTotalPrice, txtWheelchair);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; it can itself throw if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
