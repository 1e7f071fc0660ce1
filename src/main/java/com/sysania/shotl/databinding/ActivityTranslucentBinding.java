/*
 * Holds typed references to the translucent-message layout, whose root is a LinearLayout with two
 * TextViews. inflate creates the tree from R.layout.activity_translucent, and bind checks both
 * texts by id. bind returns a holder when both exist and otherwise throws naming the missing one.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityTranslucentBinding implements ViewBinding {
    /**
     * Typed LinearLayout, unlike the RelativeLayout roots of the other screens here. It is the
     * same object as activityTranslucent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityTranslucent;

    @NonNull
    public final TextView msgSubTranslucent;

    @NonNull
    public final TextView msgTranslucent;

    private ActivityTranslucentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityTranslucent, @NonNull TextView msgSubTranslucent,
            @NonNull TextView msgTranslucent) {
        this.rootView = rootView;
        this.activityTranslucent = activityTranslucent;
        this.msgSubTranslucent = msgSubTranslucent;
        this.msgTranslucent = msgTranslucent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), giving a detached tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranslucentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned View is the layout root. A true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_translucent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast throws ClassCastException. The sub-message is
     * checked before the main message, so if both are absent the exception names
     * msg_sub_translucent.
     */
    @NonNull
    public static ActivityTranslucentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            LinearLayout activityTranslucent = (LinearLayout) rootView;
            id = R.id.msg_sub_translucent;
            TextView msgSubTranslucent = ViewBindings.findChildViewById(rootView, id);
            if (msgSubTranslucent == null) {
                break missingId;
            }
            id = R.id.msg_translucent;
            TextView msgTranslucent = ViewBindings.findChildViewById(rootView, id);
            if (msgTranslucent == null) {
                break missingId;
            }

            return new ActivityTranslucentBinding((LinearLayout) rootView, activityTranslucent,
                    msgSubTranslucent, msgTranslucent);
        }
        // Runs only after a break and turns the missing id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
