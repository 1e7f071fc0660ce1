/*
 * Gives a row of the area list typed access to its layout and name text, either by inflating a new
 * row or by passing an existing row view to bind.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * Binds R.layout.item_area, one row of the go-to-area list; the root is also the holderAreaLayout
 * field.
 */
public final class ItemAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout holderAreaLayout;

  @NonNull
  public final TextView holderAreaName;

  private ItemAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout holderAreaLayout, @NonNull TextView holderAreaName) {
    this.rootView = rootView;
    this.holderAreaLayout = holderAreaLayout;
    this.holderAreaName = holderAreaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // without adding it; attachToParent true adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holderAreaLayout field and getRoot return the same view, because findChildViewById
      // never matches the root itself.
      RelativeLayout holderAreaLayout = (RelativeLayout) rootView;

      id = R.id.holder_area_name;
      // holder_area_name is the only id checked, so it is the only name the exception can report.
      TextView holderAreaName = ViewBindings.findChildViewById(rootView, id);
      if (holderAreaName == null) {
        break missingId;
      }

      return new ItemAreaBinding((RelativeLayout) rootView, holderAreaLayout, holderAreaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
