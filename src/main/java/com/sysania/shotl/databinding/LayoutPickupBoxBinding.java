/*
 * Exposes the pickup box's root and its searchText view after confirming that the text view
 * exists. inflate produces the layout and hands it to bind, which throws with the missing id's
 * name if the view is absent.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * Binds R.layout.layout_pickup_box, the pickup search box over the map.
 */
public final class LayoutPickupBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView searchText;

  private LayoutPickupBoxBinding(@NonNull FrameLayout rootView, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickupBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickupBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand, and only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_pickup_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickupBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchText;
      // findChildViewById looks only below the root, so searchText must be a descendant, not the
      // root itself.
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutPickupBoxBinding((FrameLayout) rootView, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
