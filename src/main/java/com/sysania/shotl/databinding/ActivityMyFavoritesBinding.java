/*
 * Inflates the favorite-places list screen and exposes its root, a RecyclerView and a Toolbar as
 * typed final fields. Both inflate overloads end in bind. bind checks the two children in order
 * and throws a NullPointerException naming whichever is missing first.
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

/**
 * rootView and activityMyFavorites refer to the same RelativeLayout.
 */
public final class ActivityMyFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMyFavorites;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMyFavorites, @NonNull RecyclerView rvPlaces,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityMyFavorites = activityMyFavorites;
    this.rvPlaces = rvPlaces;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added to it by addView
   * after inflating with attach set to false.
   */
  @NonNull
  public static ActivityMyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoritesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Taken from the root by a cast, because the child lookups that follow never return the root
      // itself.
      RelativeLayout activityMyFavorites = (RelativeLayout) rootView;

      // If both rv_places and toolbar are missing, the error names rv_places, because it is
      // checked first.
      id = R.id.rv_places;
      RecyclerView rvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaces == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMyFavoritesBinding((RelativeLayout) rootView, activityMyFavorites,
          rvPlaces, toolbar);
    }
    // id holds whichever lookup failed, and getResourceName expands it into the full name used in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
