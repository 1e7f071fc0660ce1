/*
 * Holds typed references to the terms-and-conditions layout: a RelativeLayout root with a toolbar
 * and a WebView. inflate creates the tree from R.layout.activity_terms_and_conditions, and bind
 * finds both children by id. bind returns a holder only if both are present, and otherwise throws
 * naming the missing id.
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

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
    /**
     * The root, also exposed as activityTermsAndConditions.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityTermsAndConditions;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only the view is held here; this class loads no content into it.
     */
    @NonNull
    public final WebView webViewTerms;

    private ActivityTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityTermsAndConditions, @NonNull Toolbar toolbar,
            @NonNull WebView webViewTerms) {
        this.rootView = rootView;
        this.activityTermsAndConditions = activityTermsAndConditions;
        this.toolbar = toolbar;
        this.webViewTerms = webViewTerms;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the root is returned; if attachToParent is true, the root is
        // added manually, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException unless rootView is a RelativeLayout. Checks toolbar before
     * webViewTerms, so when both are missing the exception names toolbar.
     */
    @NonNull
    public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            RelativeLayout activityTermsAndConditions = (RelativeLayout) rootView;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.webViewTerms;
            WebView webViewTerms = ViewBindings.findChildViewById(rootView, id);
            if (webViewTerms == null) {
                break missingId;
            }

            return new ActivityTermsAndConditionsBinding((RelativeLayout) rootView,
                    activityTermsAndConditions, toolbar, webViewTerms);
        }
        // id holds the value set before the failed lookup, because the block is left only by a
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
