/*
 * Gives the notifications screen typed access to its list, empty message, pull-to-refresh
 * container, toolbar and no-connectivity alert, and fails fast when any of them is absent. Both
 * inflate overloads end in bind, which checks the children in field order and leaves the labelled
 * block at the first one not found. The two included layouts are located as plain views and then
 * handed to their own bind methods, so a missing view inside one of them makes that nested bind
 * throw instead.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * Binds R.layout.activity_my_notifications; the connectivity alert and the progress circle are
 * included layouts with their own bindings.
 */
public final class ActivityMyNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMyNotifications;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final AlertMessageConnectivityBinding includedLayoutConnectivity;

  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final RecyclerView rvMyNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMyNotifications, @NonNull TextView emptyMsg,
      @NonNull AlertMessageConnectivityBinding includedLayoutConnectivity,
      @NonNull LayoutProgressCircleBinding includedProgressBar,
      @NonNull RelativeLayout layoutAlertNoConnectivity, @NonNull RecyclerView rvMyNotifications,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityMyNotifications = activityMyNotifications;
    this.emptyMsg = emptyMsg;
    this.includedLayoutConnectivity = includedLayoutConnectivity;
    this.includedProgressBar = includedProgressBar;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.rvMyNotifications = rvMyNotifications;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; the root is attached
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The activityMyNotifications field is the root itself; it is cast rather than looked up
      // because findChildViewById only searches the root's descendants.
      RelativeLayout activityMyNotifications = (RelativeLayout) rootView;

      id = R.id.empty_msg;
      // id is set before each lookup so that, after a break, it names the missing view for the
      // exception message.
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.included_layout_connectivity;
      View includedLayoutConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (includedLayoutConnectivity == null) {
        break missingId;
      }
      // Binding the include straight after finding it means its inner views are checked before the
      // lookups that follow.
      AlertMessageConnectivityBinding binding_includedLayoutConnectivity = AlertMessageConnectivityBinding.bind(includedLayoutConnectivity);

      id = R.id.included_progress_bar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      // LayoutProgressCircleBinding.bind casts this view to FrameLayout and requires a
      // progress_bar child inside it.
      LayoutProgressCircleBinding binding_includedProgressBar = LayoutProgressCircleBinding.bind(includedProgressBar);

      id = R.id.layout_alert_no_connectivity;
      RelativeLayout layoutAlertNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertNoConnectivity == null) {
        break missingId;
      }

      id = R.id.rv_my_notifications;
      RecyclerView rvMyNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvMyNotifications == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMyNotificationsBinding((RelativeLayout) rootView, activityMyNotifications,
          emptyMsg, binding_includedLayoutConnectivity, binding_includedProgressBar,
          layoutAlertNoConnectivity, rvMyNotifications, swipeRefresh, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // swipe_refresh, for example, is reported by that entry's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
