/*
 * Binds the item_menu_navigator layout, whose root is a RelativeLayout, to two image fields and
 * one text field. inflate builds the tree and calls bind, which looks up the three ids in order.
 * It throws a NullPointerException naming the first one that is missing.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ItemMenuNavigatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navItemArrow;

  @NonNull
  public final ImageView navItemImg;

  @NonNull
  public final TextView navItemText;

  private ItemMenuNavigatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navItemArrow, @NonNull ImageView navItemImg,
      @NonNull TextView navItemText) {
    this.rootView = rootView;
    this.navItemArrow = navItemArrow;
    this.navItemImg = navItemImg;
    this.navItemText = navItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. It must be non-null if attachToParent is true,
    // because the next step calls addView on it.
    View root = inflater.inflate(R.layout.item_menu_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuNavigatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id.
    int id;
    missingId: {
      // Lookups stop at the first failure. If nav_item_arrow is missing, nav_item_img and
      // nav_item_text are never searched.
      id = R.id.nav_item_arrow;
      ImageView navItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (navItemArrow == null) {
        break missingId;
      }

      id = R.id.nav_item_img;
      ImageView navItemImg = ViewBindings.findChildViewById(rootView, id);
      if (navItemImg == null) {
        break missingId;
      }

      id = R.id.nav_item_text;
      TextView navItemText = ViewBindings.findChildViewById(rootView, id);
      if (navItemText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all
      // three lookups have succeeded.
      return new ItemMenuNavigatorBinding((RelativeLayout) rootView, navItemArrow, navItemImg,
          navItemText);
    }
    // Only reached through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
