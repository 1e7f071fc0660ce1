/*
 * Binds the activity_contact_info_url layout, a RelativeLayout root holding a Toolbar and a
 * WebView, to typed fields. inflate creates the view tree and passes its root to bind. bind finds
 * both children by id and throws a NullPointerException naming the first one that is missing.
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

public final class ActivityContactInfoUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContactInfoUrl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewContactInfoUrl;

  private ActivityContactInfoUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContactInfoUrl, @NonNull Toolbar toolbar,
      @NonNull WebView webViewContactInfoUrl) {
    this.rootView = rootView;
    this.activityContactInfoUrl = activityContactInfoUrl;
    this.toolbar = toolbar;
    this.webViewContactInfoUrl = webViewContactInfoUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactInfoUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactInfoUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. The root is attached by hand when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_info_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactInfoUrlBinding bind(@NonNull View rootView) {
    // id keeps the last id tried. If the toolbar is missing, the message names R.id.toolbar and
    // the WebView lookup is skipped.
    int id;
    missingId: {
      // The root doubles as activityContactInfoUrl. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout activityContactInfoUrl = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewContactInfoUrl;
      WebView webViewContactInfoUrl = ViewBindings.findChildViewById(rootView, id);
      if (webViewContactInfoUrl == null) {
        break missingId;
      }

      return new ActivityContactInfoUrlBinding((RelativeLayout) rootView, activityContactInfoUrl,
          toolbar, webViewContactInfoUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
