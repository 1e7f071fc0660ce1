/*
 * Wraps the go-to-area popup so callers get its root LinearLayout, a close button, a RecyclerView
 * list and a title text as typed, non-null fields. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all three are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class PopupGoToAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closePopup;

  @NonNull
  public final RecyclerView rvGoToArea;

  @NonNull
  public final TextView txtTitle;

  private PopupGoToAreaBinding(@NonNull LinearLayout rootView, @NonNull Button closePopup,
      @NonNull RecyclerView rvGoToArea, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.closePopup = closePopup;
    this.rvGoToArea = rvGoToArea;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGoToAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGoToAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the popup's root, which bind casts to LinearLayout. addView runs
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_go_to_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGoToAreaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.close_popup;
      // close_popup is typed as a Button in this layout, so a view of another class under that id
      // fails with a ClassCastException on assignment.
      Button closePopup = ViewBindings.findChildViewById(rootView, id);
      if (closePopup == null) {
        break missingId;
      }

      id = R.id.rv_go_to_area;
      // Binds the list view only; no adapter or layout manager is set here.
      RecyclerView rvGoToArea = ViewBindings.findChildViewById(rootView, id);
      if (rvGoToArea == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new PopupGoToAreaBinding((LinearLayout) rootView, closePopup, rvGoToArea, txtTitle);
    }
    // id is the value from the failed check. For example, a layout lacking rv_go_to_area reports
    // that entry, even though close_popup was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
