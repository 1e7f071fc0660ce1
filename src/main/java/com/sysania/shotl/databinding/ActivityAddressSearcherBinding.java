/*
 * Gives typed access to the address-searcher layout's places list and toolbar. inflate builds the
 * tree and delegates to bind. bind finds both children by id, list first, and throws a
 * NullPointerException naming the first missing one.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityAddressSearcherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind casts the root once and passes it twice.
   */
  @NonNull
  public final RelativeLayout activityAddressSearcher;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddressSearcherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAddressSearcher, @NonNull RecyclerView rvPlaces,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityAddressSearcher = activityAddressSearcher;
    this.rvPlaces = rvPlaces;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. Attaching happens below when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_address_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSearcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException if the layout's top-level view is not a RelativeLayout.
      RelativeLayout activityAddressSearcher = (RelativeLayout) rootView;

      id = R.id.rv_places;
      RecyclerView rvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaces == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.toolbar, and the resource name of that id goes into
      // the exception message.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAddressSearcherBinding((RelativeLayout) rootView, activityAddressSearcher,
          rvPlaces, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
