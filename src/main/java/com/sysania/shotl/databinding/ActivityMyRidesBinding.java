/*
 * Collects the my-rides screen's toolbar, tab row, page container and no-connectivity alert into
 * one object whose fields are all checked to exist. inflate builds the layout and delegates to
 * bind. bind walks the ids in a fixed order and throws at the first absent one, naming it. The
 * connectivity and progress includes are each checked by their own binding class before the
 * remaining lookups go on.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sysania.shotl.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds R.layout.activity_my_rides: the tabs and pager of current and past rides, with the included
 * connectivity alert and progress circle.
 */
public final class ActivityMyRidesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMyRides;

  @NonNull
  public final AlertMessageConnectivityBinding includedLayoutConnectivity;

  @NonNull
  public final LayoutProgressCircleBinding includedProgressBar;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyRidesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMyRides,
      @NonNull AlertMessageConnectivityBinding includedLayoutConnectivity,
      @NonNull LayoutProgressCircleBinding includedProgressBar,
      @NonNull RelativeLayout layoutAlertNoConnectivity, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityMyRides = activityMyRides;
    this.includedLayoutConnectivity = includedLayoutConnectivity;
    this.includedProgressBar = includedProgressBar;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRidesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so layout parameters from any container are
    // not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_rides, parent, false);
    // Calling this with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRidesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Root-level field: findChildViewById skips the root itself, so the RelativeLayout root is
      // cast and reused; a root of another type throws ClassCastException.
      RelativeLayout activityMyRides = (RelativeLayout) rootView;

      id = R.id.included_layout_connectivity;
      // The include is fetched as a plain View and then wrapped by
      // AlertMessageConnectivityBinding.bind.
      View includedLayoutConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (includedLayoutConnectivity == null) {
        break missingId;
      }
      AlertMessageConnectivityBinding binding_includedLayoutConnectivity = AlertMessageConnectivityBinding.bind(includedLayoutConnectivity);

      id = R.id.included_progress_bar;
      View includedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (includedProgressBar == null) {
        break missingId;
      }
      LayoutProgressCircleBinding binding_includedProgressBar = LayoutProgressCircleBinding.bind(includedProgressBar);

      id = R.id.layout_alert_no_connectivity;
      RelativeLayout layoutAlertNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertNoConnectivity == null) {
        break missingId;
      }

      // Lookups run in this order, so if both pager and tab_layout are absent, only pager is
      // reported.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root is passed twice, once as the getRoot value and once as the activityMyRides
      // field.
      return new ActivityMyRidesBinding((RelativeLayout) rootView, activityMyRides,
          binding_includedLayoutConnectivity, binding_includedProgressBar,
          layoutAlertNoConnectivity, pager, tabLayout, toolbar);
    }
    // Reached only through a break; id then holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
