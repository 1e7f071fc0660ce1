/*
 * Gives typed access to the toolbar and web view of the acknowledgments layout. The inflate
 * overloads build the tree and delegate to bind, which resolves the two required children by id,
 * toolbar first. bind throws a NullPointerException naming the first missing one, and getRoot
 * returns the top-level RelativeLayout.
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

public final class ActivityAcknowledgmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final RelativeLayout activityAcknowledgments;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewAcknowledgments;

  private ActivityAcknowledgmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAcknowledgments, @NonNull Toolbar toolbar,
      @NonNull WebView webViewAcknowledgments) {
    this.rootView = rootView;
    this.activityAcknowledgments = activityAcknowledgments;
    this.toolbar = toolbar;
    this.webViewAcknowledgments = webViewAcknowledgments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcknowledgmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays detached from
    // any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcknowledgmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_acknowledgments, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcknowledgmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout activityAcknowledgments = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after toolbar was found. If this lookup fails, id holds
      // R.id.webViewAcknowledgments and the message built below names that view.
      id = R.id.webViewAcknowledgments;
      WebView webViewAcknowledgments = ViewBindings.findChildViewById(rootView, id);
      if (webViewAcknowledgments == null) {
        break missingId;
      }

      return new ActivityAcknowledgmentsBinding((RelativeLayout) rootView, activityAcknowledgments,
          toolbar, webViewAcknowledgments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
