/*
 * Holds typed references to the type-form layout: a RelativeLayout root containing a toolbar and a
 * WebView. inflate builds the tree from R.layout.activity_type_form and passes the root to bind.
 * bind requires both children by id and throws with the name of the first one it fails to find.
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

public final class ActivityTypeFormBinding implements ViewBinding {
    /**
     * Same object as activityTypeForm; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityTypeForm;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The WebView is only referenced here; nothing in this class configures or loads it.
     */
    @NonNull
    public final WebView webViewTypeForm;

    private ActivityTypeFormBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityTypeForm, @NonNull Toolbar toolbar,
            @NonNull WebView webViewTypeForm) {
        this.rootView = rootView;
        this.activityTypeForm = activityTypeForm;
        this.toolbar = toolbar;
        this.webViewTypeForm = webViewTypeForm;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTypeFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTypeFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root comes back; attaching, when requested, happens
        // below and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_type_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException unless rootView is a RelativeLayout. Checks toolbar first, so that
     * id is reported if both views are missing.
     */
    @NonNull
    public static ActivityTypeFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            RelativeLayout activityTypeForm = (RelativeLayout) rootView;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.webViewTypeForm;
            WebView webViewTypeForm = ViewBindings.findChildViewById(rootView, id);
            if (webViewTypeForm == null) {
                break missingId;
            }

            return new ActivityTypeFormBinding((RelativeLayout) rootView, activityTypeForm, toolbar,
                    webViewTypeForm);
        }
        // Reached only by a break; it resolves the stored id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
