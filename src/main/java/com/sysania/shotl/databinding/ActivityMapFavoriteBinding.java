/*
 * Inflates the map-favorite screen and gathers its required child views into typed final fields,
 * so callers never search the tree by id themselves. Both inflate overloads end in bind. bind
 * checks each required child in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. An instance only exists after every lookup has succeeded, so all of its
 * fields are non-null and stay tied to that one view tree.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * rootView and activityMapFavorite refer to the same RelativeLayout object, because bind fills
 * both from the root view itself rather than from a lookup.
 */
public final class ActivityMapFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RelativeLayout activityMapFavorite;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View centerView;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final ImageView pinView;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAddress;

  /**
   * Private, so bind is the only way to build an instance, and every instance has passed all the
   * lookups.
   */
  private ActivityMapFavoriteBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
      @NonNull RelativeLayout activityMapFavorite, @NonNull AppBarLayout appbar,
      @NonNull View centerView, @NonNull RelativeLayout layoutAlertNoConnectivity,
      @NonNull ImageView pinView, @NonNull ProgressBar progressBarLoading,
      @NonNull Toolbar toolbar, @NonNull TextView txtAddress) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.activityMapFavorite = activityMapFavorite;
    this.appbar = appbar;
    this.centerView = centerView;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.pinView = pinView;
    this.progressBarLoading = progressBarLoading;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the tree, which is the same object as activityMapFavorite.
    return rootView;
  }

  @NonNull
  public static ActivityMapFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it can build layout params that
    // suit that parent while attaching happens separately just below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapFavoriteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id" for the error message.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView and skips rootView itself, which is why the
      // root is taken by a cast further down instead.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, not with the
      // missing-view error.
      RelativeLayout activityMapFavorite = (RelativeLayout) rootView;

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.layout_alert_no_connectivity;
      RelativeLayout layoutAlertNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertNoConnectivity == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      // All eight lookups succeeded, so the cast root fills both rootView and activityMapFavorite.
      return new ActivityMapFavoriteBinding((RelativeLayout) rootView, actionButton,
          activityMapFavorite, appbar, centerView, layoutAlertNoConnectivity, pinView,
          progressBarLoading, toolbar, txtAddress);
    }
    // Turns the failing id into its full resource name for the message. Example: a layout lacking
    // only txt_address passes the seven earlier checks and arrives here with id still holding
    // R.id.txt_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
