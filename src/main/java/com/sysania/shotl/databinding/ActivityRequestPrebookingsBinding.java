/*
 * Gives typed, non-null references to the views of the activity_request_prebookings layout. Its
 * root is a RelativeLayout, which is also exposed as activityRequestPrebookings. The inflate
 * overloads inflate the layout, optionally add it to a parent and then call bind. bind checks each
 * required child in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * Built the same way as ActivityRegisterBinding: the constructor is private, every field is final,
 * and instances come only from bind.
 */
public final class ActivityRequestPrebookingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityRequestPrebookings;

  @NonNull
  public final Button btnAddPrebooking;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final ImageView imgAddPrebooking;

  @NonNull
  public final RelativeLayout relativeAddService;

  /**
   * Bound only as a RecyclerView. Nothing here sets an adapter or layout manager, so those must
   * come from the layout or from the caller.
   */
  @NonNull
  public final RecyclerView rvPrebookings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAddPrebooking;

  /**
   * Parameter order must match the argument order in bind's return statement; the two Button and
   * two TextView parameters could be swapped without a compile error.
   */
  private ActivityRequestPrebookingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRequestPrebookings, @NonNull Button btnAddPrebooking,
      @NonNull Button btnRequest, @NonNull TextView emptyMsg, @NonNull ImageView imgAddPrebooking,
      @NonNull RelativeLayout relativeAddService, @NonNull RecyclerView rvPrebookings,
      @NonNull Toolbar toolbar, @NonNull TextView txtAddPrebooking) {
    this.rootView = rootView;
    this.activityRequestPrebookings = activityRequestPrebookings;
    this.btnAddPrebooking = btnAddPrebooking;
    this.btnRequest = btnRequest;
    this.emptyMsg = emptyMsg;
    this.imgAddPrebooking = imgAddPrebooking;
    this.relativeAddService = relativeAddService;
    this.rvPrebookings = rvPrebookings;
    this.toolbar = toolbar;
    this.txtAddPrebooking = txtAddPrebooking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPrebookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPrebookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here as well, so the returned root is the new view itself, while a
    // non-null parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_request_prebookings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The view is added before bind, so a
      // missing child still throws after the view is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPrebookingsBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing, with its ID in 'id'.
    int id;
    missingId: {
      // Throws ClassCastException unless the root is a RelativeLayout, and this happens before any
      // child lookup.
      RelativeLayout activityRequestPrebookings = (RelativeLayout) rootView;

      id = R.id.btn_add_prebooking;
      // Each check stops the block at the first missing ID. The order of these lookups therefore
      // decides which ID is reported when several are absent.
      Button btnAddPrebooking = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPrebooking == null) {
        break missingId;
      }

      id = R.id.btn_request;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.empty_msg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.img_add_prebooking;
      ImageView imgAddPrebooking = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPrebooking == null) {
        break missingId;
      }

      id = R.id.relative_add_service;
      RelativeLayout relativeAddService = ViewBindings.findChildViewById(rootView, id);
      if (relativeAddService == null) {
        break missingId;
      }

      id = R.id.rv_prebookings;
      RecyclerView rvPrebookings = ViewBindings.findChildViewById(rootView, id);
      if (rvPrebookings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_add_prebooking;
      TextView txtAddPrebooking = ViewBindings.findChildViewById(rootView, id);
      if (txtAddPrebooking == null) {
        break missingId;
      }

      return new ActivityRequestPrebookingsBinding((RelativeLayout) rootView,
          activityRequestPrebookings, btnAddPrebooking, btnRequest, emptyMsg, imgAddPrebooking,
          relativeAddService, rvPrebookings, toolbar, txtAddPrebooking);
    }
    // Reached only by a break. For example, a layout without rv_prebookings stops at that check,
    // and the message ends in id/rv_prebookings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
