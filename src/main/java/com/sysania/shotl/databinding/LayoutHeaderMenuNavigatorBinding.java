/*
 * Wraps the drawer header root for inflation and getRoot and nothing more, so bind has no
 * missing-view path.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysania.shotl.R;

/**
 * Binds R.layout.layout_header_menu_navigator, the drawer header. It has no views with an id.
 */
public final class LayoutHeaderMenuNavigatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutHeaderMenuNavigatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderMenuNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderMenuNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_header_menu_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderMenuNavigatorBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is what stops a null root from producing a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the header's root is not a FrameLayout.
    return new LayoutHeaderMenuNavigatorBinding((FrameLayout) rootView);
  }
}
