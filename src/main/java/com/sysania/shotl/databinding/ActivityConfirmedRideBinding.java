/*
 * Binds the activity_confirmed_ride layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id and passes
 * them all to the private constructor. The root must be a RelativeLayout and is exposed twice,
 * through getRoot and as activityConfirmedRide. bind either returns an object with every field set
 * or throws, so a caller cannot receive a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds one final reference per view with an id in the layout. The references are fixed at
 * construction, so a view swapped into the hierarchy later is not reflected here.
 */
public final class ActivityConfirmedRideBinding implements ViewBinding {
  /**
   * This is the same object as activityConfirmedRide; it is kept separately to back getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityConfirmedRide;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInfoRoute;

  @NonNull
  public final FloatingActionButton centerCamera;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final RelativeLayout layoutOverMap;

  @NonNull
  public final LinearLayout linearInfoDriver;

  @NonNull
  public final TextView overMapCarModel;

  @NonNull
  public final TextView overMapDriverName;

  @NonNull
  public final RelativeLayout relativeInfoPaymentStatus;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView txtChangePaymentStatus;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtInfoPaymentStatus;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is already non-null
   * and is stored without further checks.
   */
  private ActivityConfirmedRideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityConfirmedRide, @NonNull AppBarLayout appbar,
      @NonNull Button btnCancel, @NonNull Button btnInfoRoute,
      @NonNull FloatingActionButton centerCamera, @NonNull ImageView imageView,
      @NonNull RelativeLayout layoutAlertNoConnectivity, @NonNull RelativeLayout layoutOverMap,
      @NonNull LinearLayout linearInfoDriver, @NonNull TextView overMapCarModel,
      @NonNull TextView overMapDriverName, @NonNull RelativeLayout relativeInfoPaymentStatus,
      @NonNull MaterialToolbar toolbar, @NonNull TextView txtChangePaymentStatus,
      @NonNull TextView txtCode, @NonNull TextView txtInfoPaymentStatus) {
    this.rootView = rootView;
    this.activityConfirmedRide = activityConfirmedRide;
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.btnInfoRoute = btnInfoRoute;
    this.centerCamera = centerCamera;
    this.imageView = imageView;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.layoutOverMap = layoutOverMap;
    this.linearInfoDriver = linearInfoDriver;
    this.overMapCarModel = overMapCarModel;
    this.overMapDriverName = overMapDriverName;
    this.relativeInfoPaymentStatus = relativeInfoPaymentStatus;
    this.toolbar = toolbar;
    this.txtChangePaymentStatus = txtChangePaymentStatus;
    this.txtCode = txtCode;
    this.txtInfoPaymentStatus = txtInfoPaymentStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityConfirmedRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityConfirmedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root that suit
    // the parent's type. Attaching is done by hand below so that bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_confirmed_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. If rootView is not a RelativeLayout, the
   * first cast throws ClassCastException.
   */
  @NonNull
  public static ActivityConfirmedRideBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this block at the first missing view, which skips the remaining
    // lookups and the constructor. The code after the block runs only through a break, since the
    // block itself ends in a return.
    missingId: {
      RelativeLayout activityConfirmedRide = (RelativeLayout) rootView;

      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. A match is cast to the declared type of the local.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // For example, if btn_cancel is absent, id still holds R.id.btn_cancel when the break
      // happens, and the lookups from btnInfoRoute onward are never attempted.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnInfoRoute;
      Button btnInfoRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoRoute == null) {
        break missingId;
      }

      id = R.id.centerCamera;
      FloatingActionButton centerCamera = ViewBindings.findChildViewById(rootView, id);
      if (centerCamera == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_alert_no_connectivity;
      RelativeLayout layoutAlertNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertNoConnectivity == null) {
        break missingId;
      }

      id = R.id.layoutOverMap;
      RelativeLayout layoutOverMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverMap == null) {
        break missingId;
      }

      id = R.id.linear_info_driver;
      LinearLayout linearInfoDriver = ViewBindings.findChildViewById(rootView, id);
      if (linearInfoDriver == null) {
        break missingId;
      }

      id = R.id.overMapCarModel;
      TextView overMapCarModel = ViewBindings.findChildViewById(rootView, id);
      if (overMapCarModel == null) {
        break missingId;
      }

      id = R.id.overMapDriverName;
      TextView overMapDriverName = ViewBindings.findChildViewById(rootView, id);
      if (overMapDriverName == null) {
        break missingId;
      }

      id = R.id.relative_info_payment_status;
      RelativeLayout relativeInfoPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (relativeInfoPaymentStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_change_payment_status;
      TextView txtChangePaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePaymentStatus == null) {
        break missingId;
      }

      id = R.id.txt_code;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_info_payment_status;
      TextView txtInfoPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoPaymentStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ActivityConfirmedRideBinding((RelativeLayout) rootView, activityConfirmedRide,
          appbar, btnCancel, btnInfoRoute, centerCamera, imageView, layoutAlertNoConnectivity,
          layoutOverMap, linearInfoDriver, overMapCarModel, overMapDriverName,
          relativeInfoPaymentStatus, toolbar, txtChangePaymentStatus, txtCode, txtInfoPaymentStatus);
    }
    // getResourceName turns the stored id back into its package-qualified name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.sysania.shotl:id/txt_code"
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
