/*
 * Binds the item_submenu_navigator layout, a RelativeLayout root with an ImageView and a TextView,
 * to public fields. inflate builds the tree and passes its root to bind. bind looks up both
 * children by id and returns the binding, or throws a NullPointerException naming the first id not
 * found.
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

public final class ItemSubmenuNavigatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3Submenu;

  @NonNull
  public final TextView navSubmenuItemText;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ItemSubmenuNavigatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView3Submenu, @NonNull TextView navSubmenuItemText) {
    this.rootView = rootView;
    this.imageView3Submenu = imageView3Submenu;
    this.navSubmenuItemText = navSubmenuItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmenuNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmenuNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this item's root, not parent. addView below
    // attaches it only when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_submenu_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmenuNavigatorBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    missingId: {
      // The id is used as spelled, imageView3_submenu. It is checked first, so if both children
      // are absent the message names it.
      id = R.id.imageView3_submenu;
      ImageView imageView3Submenu = ViewBindings.findChildViewById(rootView, id);
      if (imageView3Submenu == null) {
        break missingId;
      }

      id = R.id.nav_submenu_item_text;
      TextView navSubmenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (navSubmenuItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSubmenuNavigatorBinding((RelativeLayout) rootView, imageView3Submenu,
          navSubmenuItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
