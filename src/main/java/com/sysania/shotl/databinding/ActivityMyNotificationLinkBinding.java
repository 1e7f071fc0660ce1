/*
 * Inflates the screen that shows a notification link and exposes its root, a Toolbar and a WebView
 * as typed final fields. Both inflate overloads end in bind. bind checks the toolbar, then the
 * WebView, and throws a NullPointerException naming the first id it cannot find. An instance
 * therefore always holds all three views of one tree.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * rootView and activityMyNotificationLink are the same RelativeLayout object.
 */
public final class ActivityMyNotificationLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMyNotificationLink;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only a reference to the WebView is held here. Loading content into it is left to whoever uses
   * this object.
   */
  @NonNull
  public final WebView webViewMyNotificationLink;

  /**
   * Private, so only bind can create an instance, and only after both lookups succeed.
   */
  private ActivityMyNotificationLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMyNotificationLink, @NonNull Toolbar toolbar,
      @NonNull WebView webViewMyNotificationLink) {
    this.rootView = rootView;
    this.activityMyNotificationLink = activityMyNotificationLink;
    this.toolbar = toolbar;
    this.webViewMyNotificationLink = webViewMyNotificationLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNotificationLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityMyNotificationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_notification_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNotificationLinkBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in "id" for the error message.
    int id;
    missingId: {
      // The root is cast instead of looked up, since child searches never return the root. A
      // non-RelativeLayout root fails here with ClassCastException.
      RelativeLayout activityMyNotificationLink = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewMyNotificationLink;
      // Checked after the toolbar, so a layout missing both views reports R.id.toolbar.
      WebView webViewMyNotificationLink = ViewBindings.findChildViewById(rootView, id);
      if (webViewMyNotificationLink == null) {
        break missingId;
      }

      return new ActivityMyNotificationLinkBinding((RelativeLayout) rootView,
          activityMyNotificationLink, toolbar, webViewMyNotificationLink);
    }
    // getResourceName expands the id left by the failed lookup into the full resource name carried
    // by the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
