/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields for its content
 * frame, expandable list, navigation view, toolbar and header. The header is not kept as a raw
 * view. bind finds it by id and wraps it in LayoutHeaderMenuNavigatorBinding, so callers reach the
 * header's own children through that nested holder. As in the other holders, both inflate paths
 * end in bind. Any child id that cannot be found stops construction with a NullPointerException
 * that names it.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ExpandableListView listViewInsideNav;

  /**
   * A nested binding rather than a View. It is built by passing the view found under nav_header to
   * LayoutHeaderMenuNavigatorBinding.bind.
   */
  @NonNull
  public final LayoutHeaderMenuNavigatorBinding navHeader;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameContainer, @NonNull ExpandableListView listViewInsideNav,
      @NonNull LayoutHeaderMenuNavigatorBinding navHeader, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frameContainer = frameContainer;
    this.listViewInsideNav = listViewInsideNav;
    this.navHeader = navHeader;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself. When attachToParent is true, the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.list_view_inside_nav;
      ExpandableListView listViewInsideNav = ViewBindings.findChildViewById(rootView, id);
      if (listViewInsideNav == null) {
        break missingId;
      }

      id = R.id.nav_header;
      // Found as a plain View because it is handed to another binding's bind instead of being
      // stored directly.
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // Runs before nav_view and toolbar are checked, so an exception thrown inside the nested
      // bind surfaces ahead of a missing nav_view or toolbar.
      LayoutHeaderMenuNavigatorBinding binding_navHeader = LayoutHeaderMenuNavigatorBinding.bind(navHeader);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, frameContainer,
          listViewInsideNav, binding_navHeader, navView, toolbar);
    }
    // Turns the failing int id into its readable name for the message. For example, a layout
    // without a toolbar passes the first four lookups and then reports the toolbar id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
