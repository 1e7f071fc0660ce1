/*
 * Holds typed references to the legal screen's views after checking that each one exists. inflate
 * creates the layout and passes its root to bind. bind looks up each child by id in a fixed order,
 * and either builds the binding or throws with the name of the first id it could not find.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

/**
 * Binds R.layout.activity_legal: the toolbar and the three rows that open the bundled documents.
 */
public final class ActivityLegalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout acknowledgments;

  @NonNull
  public final RelativeLayout activityLegal;

  @NonNull
  public final RelativeLayout policy;

  @NonNull
  public final RelativeLayout terms;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLegalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acknowledgments, @NonNull RelativeLayout activityLegal,
      @NonNull RelativeLayout policy, @NonNull RelativeLayout terms, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acknowledgments = acknowledgments;
    this.activityLegal = activityLegal;
    this.policy = policy;
    this.terms = terms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root; it is added
    // by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the view that was
    // missing; for example, with terms absent, the exception names the terms resource.
    missingId: {
      id = R.id.acknowledgments;
      RelativeLayout acknowledgments = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgments == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root's own view is
      // taken by casting, which throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout activityLegal = (RelativeLayout) rootView;

      id = R.id.policy;
      RelativeLayout policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.terms;
      RelativeLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLegalBinding((RelativeLayout) rootView, acknowledgments, activityLegal,
          policy, terms, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
