/*
 * Inflates the map-service screen, whose root is a DrawerLayout, and gathers its many required
 * views into typed final fields. The views include buttons, a passenger selector with five slots,
 * a navigation drawer and two included sub-layouts. bind looks each child up in a fixed order. It
 * hands the two included layouts to their own binding classes and stores the resulting binding
 * objects instead of raw views. The first child that is missing stops the sequence, and its id is
 * reported in a NullPointerException. Both inflate overloads route through bind, so every instance
 * holds a complete, non-null set of references to one view tree.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * drawerLayout and rootView refer to the same object. activityMapService is a separate
 * RelativeLayout found by id inside the drawer.
 */
public final class ActivityMapServiceBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout activityMapService;

  @NonNull
  public final TextView boxPassengers;

  @NonNull
  public final FloatingActionButton btnArea;

  @NonNull
  public final FloatingActionButton btnMenu;

  @NonNull
  public final Button btnServiceInProgress;

  @NonNull
  public final FloatingActionButton btnUserLocation;

  @NonNull
  public final View centerView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgNotAvailableArea;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final LinearLayout layoutPickupBox;

  @NonNull
  public final RelativeLayout layoutSelectPassengers;

  @NonNull
  public final ExpandableListView listViewInsideNav;

  /**
   * Holds a binding object for an included layout rather than a View, so callers reach the
   * header's inner views through it.
   */
  @NonNull
  public final LayoutHeaderMenuNavigatorBinding navHeader;

  @NonNull
  public final NavigationView navView;

  /**
   * Also a nested binding, built from the view found under R.id.pickupBox. It is distinct from
   * layoutPickupBox, which is a LinearLayout found under its own id.
   */
  @NonNull
  public final LayoutPickupBoxBinding pickupBox;

  @NonNull
  public final ImageView pinView;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Five separate fields for the passenger slots, each looked up by its own id. Only the first
   * slot has a matching text field, txtPassenger1.
   */
  @NonNull
  public final RelativeLayout selectPassengers1;

  @NonNull
  public final RelativeLayout selectPassengers2;

  @NonNull
  public final RelativeLayout selectPassengers3;

  @NonNull
  public final RelativeLayout selectPassengers4;

  @NonNull
  public final RelativeLayout selectPassengers5;

  @NonNull
  public final TextView textNotAvailableArea;

  @NonNull
  public final TextView txtPassenger1;

  /**
   * Private, so every instance comes from bind after all lookups and both nested binds have run.
   */
  private ActivityMapServiceBinding(@NonNull DrawerLayout rootView, @NonNull Button actionButton,
      @NonNull RelativeLayout activityMapService, @NonNull TextView boxPassengers,
      @NonNull FloatingActionButton btnArea, @NonNull FloatingActionButton btnMenu,
      @NonNull Button btnServiceInProgress, @NonNull FloatingActionButton btnUserLocation,
      @NonNull View centerView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imgNotAvailableArea, @NonNull RelativeLayout layoutAlertNoConnectivity,
      @NonNull LinearLayout layoutPickupBox, @NonNull RelativeLayout layoutSelectPassengers,
      @NonNull ExpandableListView listViewInsideNav, @NonNull LayoutHeaderMenuNavigatorBinding navHeader,
      @NonNull NavigationView navView, @NonNull LayoutPickupBoxBinding pickupBox,
      @NonNull ImageView pinView, @NonNull ProgressBar progressBarLoading,
      @NonNull RelativeLayout selectPassengers1, @NonNull RelativeLayout selectPassengers2,
      @NonNull RelativeLayout selectPassengers3, @NonNull RelativeLayout selectPassengers4,
      @NonNull RelativeLayout selectPassengers5, @NonNull TextView textNotAvailableArea,
      @NonNull TextView txtPassenger1) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.activityMapService = activityMapService;
    this.boxPassengers = boxPassengers;
    this.btnArea = btnArea;
    this.btnMenu = btnMenu;
    this.btnServiceInProgress = btnServiceInProgress;
    this.btnUserLocation = btnUserLocation;
    this.centerView = centerView;
    this.drawerLayout = drawerLayout;
    this.imgNotAvailableArea = imgNotAvailableArea;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.layoutPickupBox = layoutPickupBox;
    this.layoutSelectPassengers = layoutSelectPassengers;
    this.listViewInsideNav = listViewInsideNav;
    this.navHeader = navHeader;
    this.navView = navView;
    this.pickupBox = pickupBox;
    this.pinView = pinView;
    this.progressBarLoading = progressBarLoading;
    this.selectPassengers1 = selectPassengers1;
    this.selectPassengers2 = selectPassengers2;
    this.selectPassengers3 = selectPassengers3;
    this.selectPassengers4 = selectPassengers4;
    this.selectPassengers5 = selectPassengers5;
    this.textNotAvailableArea = textNotAvailableArea;
    this.txtPassenger1 = txtPassenger1;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout at the top of the tree, the same object stored in drawerLayout.
    return rootView;
  }

  @NonNull
  public static ActivityMapServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, with attach set
    // to false. Attaching happens below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_map_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapServiceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id" for the error message.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Unlike the root, this RelativeLayout must exist as a child carrying this id, and a missing
      // one breaks out like any other view.
      id = R.id.activity_map_service;
      RelativeLayout activityMapService = ViewBindings.findChildViewById(rootView, id);
      if (activityMapService == null) {
        break missingId;
      }

      id = R.id.box_passengers;
      TextView boxPassengers = ViewBindings.findChildViewById(rootView, id);
      if (boxPassengers == null) {
        break missingId;
      }

      id = R.id.btn_area;
      FloatingActionButton btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      FloatingActionButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_service_in_progress;
      Button btnServiceInProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceInProgress == null) {
        break missingId;
      }

      id = R.id.btnUserLocation;
      FloatingActionButton btnUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLocation == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, because a child search never returns the root.
      // A root of any other type throws ClassCastException before any missing-id message can be
      // built.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.img_not_available_area;
      ImageView imgNotAvailableArea = ViewBindings.findChildViewById(rootView, id);
      if (imgNotAvailableArea == null) {
        break missingId;
      }

      id = R.id.layout_alert_no_connectivity;
      RelativeLayout layoutAlertNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertNoConnectivity == null) {
        break missingId;
      }

      id = R.id.layoutPickupBox;
      LinearLayout layoutPickupBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupBox == null) {
        break missingId;
      }

      id = R.id.layout_select_passengers;
      RelativeLayout layoutSelectPassengers = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPassengers == null) {
        break missingId;
      }

      id = R.id.list_view_inside_nav;
      ExpandableListView listViewInsideNav = ViewBindings.findChildViewById(rootView, id);
      if (listViewInsideNav == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // Fetched as a plain View, because the included layout is handed whole to its own binding
      // class just after.
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // The nested bind runs only once the header view is known to exist, and its result, not the
      // raw view, is what the constructor receives.
      LayoutHeaderMenuNavigatorBinding binding_navHeader = LayoutHeaderMenuNavigatorBinding.bind(navHeader);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pickupBox;
      // A null here breaks out before LayoutPickupBoxBinding.bind is reached, so the error names
      // R.id.pickupBox itself.
      View pickupBox = ViewBindings.findChildViewById(rootView, id);
      if (pickupBox == null) {
        break missingId;
      }
      LayoutPickupBoxBinding binding_pickupBox = LayoutPickupBoxBinding.bind(pickupBox);

      id = R.id.pinView;
      ImageView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // The five slot lookups run in order from 1 to 5. If slots 2 and 4 are both missing, the
      // error names select_passengers_2, since the first failure ends the block.
      id = R.id.select_passengers_1;
      RelativeLayout selectPassengers1 = ViewBindings.findChildViewById(rootView, id);
      if (selectPassengers1 == null) {
        break missingId;
      }

      id = R.id.select_passengers_2;
      RelativeLayout selectPassengers2 = ViewBindings.findChildViewById(rootView, id);
      if (selectPassengers2 == null) {
        break missingId;
      }

      id = R.id.select_passengers_3;
      RelativeLayout selectPassengers3 = ViewBindings.findChildViewById(rootView, id);
      if (selectPassengers3 == null) {
        break missingId;
      }

      id = R.id.select_passengers_4;
      RelativeLayout selectPassengers4 = ViewBindings.findChildViewById(rootView, id);
      if (selectPassengers4 == null) {
        break missingId;
      }

      id = R.id.select_passengers_5;
      RelativeLayout selectPassengers5 = ViewBindings.findChildViewById(rootView, id);
      if (selectPassengers5 == null) {
        break missingId;
      }

      id = R.id.text_not_available_area;
      TextView textNotAvailableArea = ViewBindings.findChildViewById(rootView, id);
      if (textNotAvailableArea == null) {
        break missingId;
      }

      id = R.id.txt_passenger_1;
      TextView txtPassenger1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPassenger1 == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The same rootView, cast again, fills
      // both rootView and drawerLayout.
      return new ActivityMapServiceBinding((DrawerLayout) rootView, actionButton,
          activityMapService, boxPassengers, btnArea, btnMenu, btnServiceInProgress,
          btnUserLocation, centerView, drawerLayout, imgNotAvailableArea, layoutAlertNoConnectivity,
          layoutPickupBox, layoutSelectPassengers, listViewInsideNav, binding_navHeader, navView,
          binding_pickupBox, pinView, progressBarLoading, selectPassengers1, selectPassengers2,
          selectPassengers3, selectPassengers4, selectPassengers5, textNotAvailableArea,
          txtPassenger1);
    }
    // id still holds the value set just before the failed lookup. getResourceName expands it into
    // a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
