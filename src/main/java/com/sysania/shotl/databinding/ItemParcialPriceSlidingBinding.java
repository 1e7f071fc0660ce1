/*
 * Binds the item_parcial_price_sliding layout to typed fields, so callers reach its views without
 * doing their own id lookups. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind looks up the two required TextViews by id and returns a binding holding the
 * root and both views, or throws naming the first absent id. The constructor is private and bind
 * throws before constructing on any missing child, so every field of a returned binding is
 * non-null.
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

public final class ItemParcialPriceSlidingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView holderTxtParcialPriceSliding;

  @NonNull
  public final TextView holderTxtPrebookingNumber;

  /**
   * Reached only from bind, after both child lookups succeeded.
   */
  private ItemParcialPriceSlidingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView holderTxtParcialPriceSliding, @NonNull TextView holderTxtPrebookingNumber) {
    this.rootView = rootView;
    this.holderTxtParcialPriceSliding = holderTxtParcialPriceSliding;
    this.holderTxtPrebookingNumber = holderTxtPrebookingNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParcialPriceSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParcialPriceSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only lets the inflater build the
    // root's layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_parcial_price_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParcialPriceSlidingBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are absent the message names
      // holder_txt_parcial_price_sliding.
      id = R.id.holder_txt_parcial_price_sliding;
      TextView holderTxtParcialPriceSliding = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtParcialPriceSliding == null) {
        break missingId;
      }

      id = R.id.holder_txt_prebooking_number;
      TextView holderTxtPrebookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (holderTxtPrebookingNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemParcialPriceSlidingBinding((RelativeLayout) rootView,
          holderTxtParcialPriceSliding, holderTxtPrebookingNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
