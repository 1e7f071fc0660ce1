/*
 * Wraps the activity_local_documents layout in a typed holder, so callers reach its root, toolbar
 * and web view without their own id lookups. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated view straight to bind.
 * The constructor is private and only bind calls it, and bind calls it only after every required
 * child was found, so a holder never has a null field.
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

public final class ActivityLocalDocumentsBinding implements ViewBinding {
  /**
   * Same object as activityLocalDocuments, because bind casts the one rootView for both; it stays
   * private and is exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityLocalDocuments;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewDocument;

  private ActivityLocalDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityLocalDocuments, @NonNull Toolbar toolbar,
      @NonNull WebView webViewDocument) {
    this.rootView = rootView;
    this.activityLocalDocuments = activityLocalDocuments;
    this.toolbar = toolbar;
    this.webViewDocument = webViewDocument;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so parent only supplies layout parameters. Attaching,
    // when asked for, happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalDocumentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      RelativeLayout activityLocalDocuments = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webViewDocument;
      WebView webViewDocument = ViewBindings.findChildViewById(rootView, id);
      if (webViewDocument == null) {
        break missingId;
      }

      return new ActivityLocalDocumentsBinding((RelativeLayout) rootView, activityLocalDocuments,
          toolbar, webViewDocument);
    }
    // Reached only through a break, with id still holding the failed lookup. If both children are
    // missing, toolbar is checked first, so the message names the toolbar id, not webViewDocument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
