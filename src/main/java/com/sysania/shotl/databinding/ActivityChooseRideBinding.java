/*
 * Gives typed access to every view of the choose-ride screen's layout, so an activity can reach
 * them without its own findViewById calls. Either inflate overload builds the view tree and hands
 * the new root to bind. bind casts the root, looks up each child by resource id in a fixed order,
 * and passes them all to the private constructor. Every field is final and set once, so a binding
 * always reflects the views found at bind time. If any required view is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * Holds one final reference per id'd view in activity_choose_ride plus the root; instances come
 * only from bind, so no field is ever null once an object exists.
 */
public final class ActivityChooseRideBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object as activityChooseRide, since bind passes the
   * one root view in both places.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout's outermost RelativeLayout, taken from the root itself rather than looked up by id,
   * so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout activityChooseRide;

  @NonNull
  public final Button btnChoosePackages;

  @NonNull
  public final Button btnChoosePassengers;

  @NonNull
  public final Button btnOneWay;

  @NonNull
  public final Button btnRideNow;

  @NonNull
  public final Button btnRoundTrip;

  @NonNull
  public final Button btnScheduleRide;

  /**
   * Typed as ImageView despite its name, so only ImageView and View methods are available on it; a
   * Button-only call here will not compile.
   */
  @NonNull
  public final ImageView btnWheelchair;

  /**
   * Also an ImageView; click handling has to go through View.setOnClickListener like any other
   * view.
   */
  @NonNull
  public final ImageView carImgBtn;

  /**
   * The payment checkboxes are ImageViews, not CompoundButtons, so they hold no checked state of
   * their own; any toggling must be done by swapping images or tracking state elsewhere.
   */
  @NonNull
  public final ImageView checkboxCreditCard;

  @NonNull
  public final ImageView checkboxPayOnBoard;

  @NonNull
  public final TextView dropoff;

  @NonNull
  public final TextView endPoint;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgChoosePackages;

  @NonNull
  public final ImageView imgChoosePassengers;

  @NonNull
  public final ImageView imgCreditCard;

  @NonNull
  public final ImageView imgMinusPassengers;

  @NonNull
  public final ImageView imgPlusPassengers;

  @NonNull
  public final ImageView imgWheelchair;

  @NonNull
  public final LinearLayout informationBox;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final RelativeLayout layoutBtnChoosePackages;

  @NonNull
  public final RelativeLayout layoutBtnChoosePassengers;

  @NonNull
  public final RelativeLayout layoutBtnScheduleRide;

  @NonNull
  public final RelativeLayout layoutChoosePassengersPackage;

  @NonNull
  public final RelativeLayout layoutOneWayRoundTrip;

  @NonNull
  public final LinearLayout layoutPackagesSelected;

  @NonNull
  public final LinearLayout layoutPassengersSelected;

  @NonNull
  public final TextView msgInfo;

  @NonNull
  public final TextView nPackages;

  @NonNull
  public final TextView nPassengers;

  @NonNull
  public final TextView pickup;

  @NonNull
  public final ImageView pinDropoff;

  @NonNull
  public final ImageView pinPickup;

  @NonNull
  public final RelativeLayout relativeChooseHowToPay;

  @NonNull
  public final RelativeLayout relativeInformationBox;

  @NonNull
  public final RelativeLayout relativePayByCreditCard;

  @NonNull
  public final RelativeLayout relativePayOnBoard;

  @NonNull
  public final RelativeLayout relativePrice;

  @NonNull
  public final RelativeLayout relativeTotalPrice;

  @NonNull
  public final RelativeLayout relativeWheelchair;

  /**
   * Bound by the id scroll_view; any code that scrolls the form programmatically goes through this
   * reference.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Both separators are bound as plain View, so only generic View properties such as visibility or
   * background apply.
   */
  @NonNull
  public final View separatorAddrPassengers;

  @NonNull
  public final View separatorPassengersWheelchair;

  @NonNull
  public final TextView startPoint;

  /**
   * This is the AndroidX AppCompat Toolbar, so the layout's toolbar element must be that class or
   * a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCreditCard;

  @NonNull
  public final TextView txtPayOnBoard;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtPerRide;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtWheelchair;

  /**
   * Private so that bind is the only way to build a binding; it receives views that bind has
   * already checked for null, in the same order as the field declarations.
   */
  private ActivityChooseRideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityChooseRide, @NonNull Button btnChoosePackages,
      @NonNull Button btnChoosePassengers, @NonNull Button btnOneWay, @NonNull Button btnRideNow,
      @NonNull Button btnRoundTrip, @NonNull Button btnScheduleRide,
      @NonNull ImageView btnWheelchair, @NonNull ImageView carImgBtn,
      @NonNull ImageView checkboxCreditCard, @NonNull ImageView checkboxPayOnBoard,
      @NonNull TextView dropoff, @NonNull TextView endPoint, @NonNull ImageView imgArrow,
      @NonNull ImageView imgCar, @NonNull ImageView imgChoosePackages,
      @NonNull ImageView imgChoosePassengers, @NonNull ImageView imgCreditCard,
      @NonNull ImageView imgMinusPassengers, @NonNull ImageView imgPlusPassengers,
      @NonNull ImageView imgWheelchair, @NonNull LinearLayout informationBox,
      @NonNull RelativeLayout layoutAlertNoConnectivity,
      @NonNull RelativeLayout layoutBtnChoosePackages,
      @NonNull RelativeLayout layoutBtnChoosePassengers,
      @NonNull RelativeLayout layoutBtnScheduleRide,
      @NonNull RelativeLayout layoutChoosePassengersPackage,
      @NonNull RelativeLayout layoutOneWayRoundTrip, @NonNull LinearLayout layoutPackagesSelected,
      @NonNull LinearLayout layoutPassengersSelected, @NonNull TextView msgInfo,
      @NonNull TextView nPackages, @NonNull TextView nPassengers, @NonNull TextView pickup,
      @NonNull ImageView pinDropoff, @NonNull ImageView pinPickup,
      @NonNull RelativeLayout relativeChooseHowToPay,
      @NonNull RelativeLayout relativeInformationBox,
      @NonNull RelativeLayout relativePayByCreditCard, @NonNull RelativeLayout relativePayOnBoard,
      @NonNull RelativeLayout relativePrice, @NonNull RelativeLayout relativeTotalPrice,
      @NonNull RelativeLayout relativeWheelchair, @NonNull ScrollView scrollView,
      @NonNull View separatorAddrPassengers, @NonNull View separatorPassengersWheelchair,
      @NonNull TextView startPoint, @NonNull Toolbar toolbar, @NonNull TextView txtCreditCard,
      @NonNull TextView txtPayOnBoard, @NonNull TextView txtPayment, @NonNull TextView txtPerRide,
      @NonNull TextView txtPrice, @NonNull TextView txtWheelchair) {
    // Plain assignment only; nothing is re-looked-up later, so a view swapped out of the hierarchy
    // after binding keeps its old reference here.
    this.rootView = rootView;
    this.activityChooseRide = activityChooseRide;
    this.btnChoosePackages = btnChoosePackages;
    this.btnChoosePassengers = btnChoosePassengers;
    this.btnOneWay = btnOneWay;
    this.btnRideNow = btnRideNow;
    this.btnRoundTrip = btnRoundTrip;
    this.btnScheduleRide = btnScheduleRide;
    this.btnWheelchair = btnWheelchair;
    this.carImgBtn = carImgBtn;
    this.checkboxCreditCard = checkboxCreditCard;
    this.checkboxPayOnBoard = checkboxPayOnBoard;
    this.dropoff = dropoff;
    this.endPoint = endPoint;
    this.imgArrow = imgArrow;
    this.imgCar = imgCar;
    this.imgChoosePackages = imgChoosePackages;
    this.imgChoosePassengers = imgChoosePassengers;
    this.imgCreditCard = imgCreditCard;
    this.imgMinusPassengers = imgMinusPassengers;
    this.imgPlusPassengers = imgPlusPassengers;
    this.imgWheelchair = imgWheelchair;
    this.informationBox = informationBox;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.layoutBtnChoosePackages = layoutBtnChoosePackages;
    this.layoutBtnChoosePassengers = layoutBtnChoosePassengers;
    this.layoutBtnScheduleRide = layoutBtnScheduleRide;
    this.layoutChoosePassengersPackage = layoutChoosePassengersPackage;
    this.layoutOneWayRoundTrip = layoutOneWayRoundTrip;
    this.layoutPackagesSelected = layoutPackagesSelected;
    this.layoutPassengersSelected = layoutPassengersSelected;
    this.msgInfo = msgInfo;
    this.nPackages = nPackages;
    this.nPassengers = nPassengers;
    this.pickup = pickup;
    this.pinDropoff = pinDropoff;
    this.pinPickup = pinPickup;
    this.relativeChooseHowToPay = relativeChooseHowToPay;
    this.relativeInformationBox = relativeInformationBox;
    this.relativePayByCreditCard = relativePayByCreditCard;
    this.relativePayOnBoard = relativePayOnBoard;
    this.relativePrice = relativePrice;
    this.relativeTotalPrice = relativeTotalPrice;
    this.relativeWheelchair = relativeWheelchair;
    this.scrollView = scrollView;
    this.separatorAddrPassengers = separatorAddrPassengers;
    this.separatorPassengersWheelchair = separatorPassengersWheelchair;
    this.startPoint = startPoint;
    this.toolbar = toolbar;
    this.txtCreditCard = txtCreditCard;
    this.txtPayOnBoard = txtPayOnBoard;
    this.txtPayment = txtPayment;
    this.txtPerRide = txtPerRide;
    this.txtPrice = txtPrice;
    this.txtWheelchair = txtWheelchair;
  }

  /**
   * Returns the inflated or supplied root, the single view that owns every other field's view as a
   * descendant.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived LayoutParams and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityChooseRideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the addView branch in the general overload is
    // never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; the parent, when given, is used by the inflater to build the
   * root's LayoutParams.
   */
  @NonNull
  public static ActivityChooseRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true it would return
    // the parent instead of the new root, and bind needs the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.activity_choose_ride, parent, false);
    // Attaching is done here by hand after inflation; this path calls parent.addView, so a
    // non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and unattached cases bind the same freshly inflated root view.
    return bind(root);
  }

  /**
   * Accepts an already inflated view tree, for example one inflated elsewhere, and checks that
   * every required child exists before building the binding.
   */
  @NonNull
  public static ActivityChooseRideBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labeled block: falling through its end is impossible because it ends in a return, so leaving
    // it means a lookup failed and control reaches the throw below.
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout activityChooseRide = (RelativeLayout) rootView;

      // Ids are checked in the order written here, not layout order; with btn_one_way and toolbar
      // both absent, the lookup stops at btn_one_way and that is the name reported.
      id = R.id.btn_choose_packages;
      // findChildViewById is generic and infers its return type from the variable, so a view with
      // this id but an incompatible class fails with ClassCastException, not with the missing-view
      // error.
      Button btnChoosePackages = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePackages == null) {
        break missingId;
      }

      id = R.id.btn_choose_passengers;
      Button btnChoosePassengers = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePassengers == null) {
        break missingId;
      }

      id = R.id.btn_one_way;
      Button btnOneWay = ViewBindings.findChildViewById(rootView, id);
      if (btnOneWay == null) {
        break missingId;
      }

      id = R.id.btn_ride_now;
      Button btnRideNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRideNow == null) {
        break missingId;
      }

      id = R.id.btn_round_trip;
      Button btnRoundTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundTrip == null) {
        break missingId;
      }

      id = R.id.btn_schedule_ride;
      Button btnScheduleRide = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleRide == null) {
        break missingId;
      }

      id = R.id.btn_wheelchair;
      // A view whose class extends ImageView satisfies this assignment, so the layout may use a
      // subclass here without changing the binding.
      ImageView btnWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (btnWheelchair == null) {
        break missingId;
      }

      id = R.id.car_img_btn;
      ImageView carImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (carImgBtn == null) {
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

      id = R.id.dropoff;
      TextView dropoff = ViewBindings.findChildViewById(rootView, id);
      if (dropoff == null) {
        break missingId;
      }

      // The endPoint, nPassengers and startPoint ids are camelCase while the others use
      // underscores; renaming an id in the layout changes the R constant these lines need.
      id = R.id.endPoint;
      TextView endPoint = ViewBindings.findChildViewById(rootView, id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_car;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.img_choose_packages;
      ImageView imgChoosePackages = ViewBindings.findChildViewById(rootView, id);
      if (imgChoosePackages == null) {
        break missingId;
      }

      id = R.id.img_choose_passengers;
      ImageView imgChoosePassengers = ViewBindings.findChildViewById(rootView, id);
      if (imgChoosePassengers == null) {
        break missingId;
      }

      id = R.id.img_credit_card;
      ImageView imgCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCard == null) {
        break missingId;
      }

      id = R.id.img_minus_passengers;
      ImageView imgMinusPassengers = ViewBindings.findChildViewById(rootView, id);
      if (imgMinusPassengers == null) {
        break missingId;
      }

      id = R.id.img_plus_passengers;
      ImageView imgPlusPassengers = ViewBindings.findChildViewById(rootView, id);
      if (imgPlusPassengers == null) {
        break missingId;
      }

      id = R.id.img_wheelchair;
      ImageView imgWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (imgWheelchair == null) {
        break missingId;
      }

      id = R.id.information_box;
      LinearLayout informationBox = ViewBindings.findChildViewById(rootView, id);
      if (informationBox == null) {
        break missingId;
      }

      // Requires the no-connectivity alert container to exist in the layout even when it is
      // hidden; a view that is merely invisible or gone is still found.
      id = R.id.layout_alert_no_connectivity;
      RelativeLayout layoutAlertNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertNoConnectivity == null) {
        break missingId;
      }

      id = R.id.layout_btn_choose_packages;
      RelativeLayout layoutBtnChoosePackages = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnChoosePackages == null) {
        break missingId;
      }

      id = R.id.layout_btn_choose_passengers;
      RelativeLayout layoutBtnChoosePassengers = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnChoosePassengers == null) {
        break missingId;
      }

      id = R.id.layout_btn_schedule_ride;
      RelativeLayout layoutBtnScheduleRide = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnScheduleRide == null) {
        break missingId;
      }

      id = R.id.layout_choose_passengers_package;
      RelativeLayout layoutChoosePassengersPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosePassengersPackage == null) {
        break missingId;
      }

      id = R.id.layout_one_way_round_trip;
      RelativeLayout layoutOneWayRoundTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneWayRoundTrip == null) {
        break missingId;
      }

      id = R.id.layout_packages_selected;
      LinearLayout layoutPackagesSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackagesSelected == null) {
        break missingId;
      }

      id = R.id.layout_passengers_selected;
      LinearLayout layoutPassengersSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassengersSelected == null) {
        break missingId;
      }

      id = R.id.msg_info;
      TextView msgInfo = ViewBindings.findChildViewById(rootView, id);
      if (msgInfo == null) {
        break missingId;
      }

      id = R.id.n_packages;
      TextView nPackages = ViewBindings.findChildViewById(rootView, id);
      if (nPackages == null) {
        break missingId;
      }

      // Unlike n_packages, this id is camelCase, so the two counters are not found by a shared
      // naming pattern.
      id = R.id.nPassengers;
      TextView nPassengers = ViewBindings.findChildViewById(rootView, id);
      if (nPassengers == null) {
        break missingId;
      }

      id = R.id.pickup;
      TextView pickup = ViewBindings.findChildViewById(rootView, id);
      if (pickup == null) {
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

      id = R.id.relative_choose_how_to_pay;
      RelativeLayout relativeChooseHowToPay = ViewBindings.findChildViewById(rootView, id);
      if (relativeChooseHowToPay == null) {
        break missingId;
      }

      id = R.id.relative_information_box;
      RelativeLayout relativeInformationBox = ViewBindings.findChildViewById(rootView, id);
      if (relativeInformationBox == null) {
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

      id = R.id.relative_total_price;
      RelativeLayout relativeTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (relativeTotalPrice == null) {
        break missingId;
      }

      id = R.id.relative_wheelchair;
      RelativeLayout relativeWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (relativeWheelchair == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Lookup searches below the root; a view included in the layout under this id would need to
      // keep the id for this to succeed.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator_addr_passengers;
      View separatorAddrPassengers = ViewBindings.findChildViewById(rootView, id);
      if (separatorAddrPassengers == null) {
        break missingId;
      }

      id = R.id.separator_passengers_wheelchair;
      View separatorPassengersWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (separatorPassengersWheelchair == null) {
        break missingId;
      }

      id = R.id.startPoint;
      TextView startPoint = ViewBindings.findChildViewById(rootView, id);
      if (startPoint == null) {
        break missingId;
      }

      // Fails with ClassCastException, not a null result, if the layout uses the platform
      // android.widget.Toolbar under this id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_credit_card;
      TextView txtCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditCard == null) {
        break missingId;
      }

      id = R.id.txt_pay_on_board;
      TextView txtPayOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (txtPayOnBoard == null) {
        break missingId;
      }

      id = R.id.txt_payment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txt_per_ride;
      TextView txtPerRide = ViewBindings.findChildViewById(rootView, id);
      if (txtPerRide == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_wheelchair;
      TextView txtWheelchair = ViewBindings.findChildViewById(rootView, id);
      if (txtWheelchair == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; rootView is cast again to the same
      // RelativeLayout already held as activityChooseRide.
      return new ActivityChooseRideBinding((RelativeLayout) rootView, activityChooseRide,
          btnChoosePackages, btnChoosePassengers, btnOneWay, btnRideNow, btnRoundTrip,
          btnScheduleRide, btnWheelchair, carImgBtn, checkboxCreditCard, checkboxPayOnBoard,
          dropoff, endPoint, imgArrow, imgCar, imgChoosePackages, imgChoosePassengers, imgCreditCard,
          imgMinusPassengers, imgPlusPassengers, imgWheelchair, informationBox,
          layoutAlertNoConnectivity, layoutBtnChoosePackages, layoutBtnChoosePassengers,
          layoutBtnScheduleRide, layoutChoosePassengersPackage, layoutOneWayRoundTrip,
          layoutPackagesSelected, layoutPassengersSelected, msgInfo, nPackages, nPassengers, pickup,
          pinDropoff, pinPickup, relativeChooseHowToPay, relativeInformationBox,
          relativePayByCreditCard, relativePayOnBoard, relativePrice, relativeTotalPrice,
          relativeWheelchair, scrollView, separatorAddrPassengers, separatorPassengersWheelchair,
          startPoint, toolbar, txtCreditCard, txtPayOnBoard, txtPayment, txtPerRide, txtPrice,
          txtWheelchair);
    }
    // Only reached through a break, so id holds the constant of the first view found missing;
    // getResourceName turns it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, gives the missing id's name immediately instead of a later null
    // dereference somewhere in the activity.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
