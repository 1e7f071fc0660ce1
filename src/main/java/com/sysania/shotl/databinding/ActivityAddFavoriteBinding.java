/*
 * Gives typed access to the views of the add-favorite layout: a places list, a select-on-map row
 * with its text, and a toolbar. Both inflate overloads end in bind, which resolves each child by
 * id in declaration order. bind throws a NullPointerException naming the first id not found, so a
 * partly built binding is never returned.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityAddFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout activityAddFavorite;

  @NonNull
  public final LinearLayout layoutSelectFavoriteOnMap;

  @NonNull
  public final RecyclerView rvPlaces;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSelectOnMap;

  private ActivityAddFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAddFavorite,
      @NonNull LinearLayout layoutSelectFavoriteOnMap, @NonNull RecyclerView rvPlaces,
      @NonNull Toolbar toolbar, @NonNull TextView txtSelectOnMap) {
    this.rootView = rootView;
    this.activityAddFavorite = activityAddFavorite;
    this.layoutSelectFavoriteOnMap = layoutSelectFavoriteOnMap;
    this.rvPlaces = rvPlaces;
    this.toolbar = toolbar;
    this.txtSelectOnMap = txtSelectOnMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach here. The explicit addView
    // below does that only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the layout's top-level view is not a RelativeLayout.
      RelativeLayout activityAddFavorite = (RelativeLayout) rootView;

      // Every lookup follows the same pattern: record the id, search, and leave the labeled block
      // on null. For example, with rv_places missing, the first lookup succeeds, id becomes
      // R.id.rv_places, and the break skips the return with that id kept.
      id = R.id.layout_select_favorite_on_map;
      LinearLayout layoutSelectFavoriteOnMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectFavoriteOnMap == null) {
        break missingId;
      }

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

      id = R.id.txt_select_on_map;
      TextView txtSelectOnMap = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectOnMap == null) {
        break missingId;
      }

      return new ActivityAddFavoriteBinding((RelativeLayout) rootView, activityAddFavorite,
          layoutSelectFavoriteOnMap, rvPlaces, toolbar, txtSelectOnMap);
    }
    // Only reached through a break. getResourceName turns the recorded id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
