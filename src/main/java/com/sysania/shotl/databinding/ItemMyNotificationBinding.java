/*
 * Gives typed, non-null access to the views of the item_my_notification layout. inflate builds the
 * view tree, adds it to a parent only when asked, and passes the root to bind. bind looks up each
 * required child by ID and either returns a binding that holds them all or throws, naming the
 * first ID it could not find. The root LinearLayout also serves as the holder field, so the two
 * always refer to the same object.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ItemMyNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final TextView holderDay;

  @NonNull
  public final TextView holderDescription;

  @NonNull
  public final TextView holderLink;

  @NonNull
  public final ImageView holderNew;

  @NonNull
  public final TextView holderTitle;

  private ItemMyNotificationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout holder,
      @NonNull TextView holderDay, @NonNull TextView holderDescription,
      @NonNull TextView holderLink, @NonNull ImageView holderNew, @NonNull TextView holderTitle) {
    this.rootView = rootView;
    this.holder = holder;
    this.holderDay = holderDay;
    this.holderDescription = holderDescription;
    this.holderLink = holderLink;
    this.holderNew = holderNew;
    this.holderTitle = holderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from that
    // parent while leaving the root detached. The addView below then attaches it only when
    // attachToParent is true, so parent matters for attaching only in that case.
    View root = inflater.inflate(R.layout.item_my_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNotificationBinding bind(@NonNull View rootView) {
    // The root itself is the holder, so it is cast rather than looked up by ID, because the child
    // lookups below only search beneath the root. The cast throws ClassCastException unless the
    // layout's top element is a LinearLayout.
    LinearLayout holder = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.holder_day;
      TextView holderDay = ViewBindings.findChildViewById(rootView, id);
      if (holderDay == null) {
        break missingId;
      }

      id = R.id.holder_description;
      TextView holderDescription = ViewBindings.findChildViewById(rootView, id);
      if (holderDescription == null) {
        break missingId;
      }

      id = R.id.holder_link;
      TextView holderLink = ViewBindings.findChildViewById(rootView, id);
      if (holderLink == null) {
        break missingId;
      }

      id = R.id.holder_new;
      ImageView holderNew = ViewBindings.findChildViewById(rootView, id);
      if (holderNew == null) {
        break missingId;
      }

      id = R.id.holder_title;
      TextView holderTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderTitle == null) {
        break missingId;
      }

      return new ItemMyNotificationBinding((LinearLayout) rootView, holder, holderDay,
          holderDescription, holderLink, holderNew, holderTitle);
    }
    // After a break, id still holds the constant of the view that was not found, so the message
    // names that view's resource rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
