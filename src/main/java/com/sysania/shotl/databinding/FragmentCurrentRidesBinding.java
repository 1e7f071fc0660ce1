/*
 * Wraps the current-rides fragment layout and exposes its empty-state text and ride list once both
 * are confirmed present; bind either returns the binding or throws with the name of the first
 * missing view.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * Binds R.layout.fragment_current_rides. The root has no id, so it is reached only through getRoot.
 */
public final class FragmentCurrentRidesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final RecyclerView rvCurrentRides;

  private FragmentCurrentRidesBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyMsg,
      @NonNull RecyclerView rvCurrentRides) {
    this.rootView = rootView;
    this.emptyMsg = emptyMsg;
    this.rvCurrentRides = rvCurrentRides;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentRidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which is then added to
    // parent only when asked; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_current_rides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentRidesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report which view caused the
      // break.
      id = R.id.empty_msg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.rv_current_rides;
      RecyclerView rvCurrentRides = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentRides == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout's root is not a FrameLayout.
      return new FragmentCurrentRidesBinding((FrameLayout) rootView, emptyMsg, rvCurrentRides);
    }
    // Example: if rv_current_rides is absent, id still holds it here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
