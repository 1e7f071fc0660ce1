/*
 * Holds typed references to the scheduled-bookings layout. Its RelativeLayout root contains an
 * empty-state TextView, a RecyclerView and a toolbar. inflate creates the tree from
 * R.layout.activity_scheduled_v2, and bind checks the three children by id. The holder is built
 * only when all three are present; otherwise bind throws with the first missing id's name.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityScheduledV2Binding implements ViewBinding {
    /**
     * The root, which is also exposed publicly as activityScheduledV2.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityScheduledV2;

    /**
     * This class only holds the empty-state text and the list; it sets the visibility of neither.
     */
    @NonNull
    public final TextView emptyMsg;

    @NonNull
    public final RecyclerView rvPrebookings;

    @NonNull
    public final Toolbar toolbar;

    private ActivityScheduledV2Binding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityScheduledV2, @NonNull TextView emptyMsg,
            @NonNull RecyclerView rvPrebookings, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityScheduledV2 = activityScheduledV2;
        this.emptyMsg = emptyMsg;
        this.rvPrebookings = rvPrebookings;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScheduledV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the tree is not attached and has no parent for
        // its layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduledV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the root itself is returned; the optional addView
        // below does any attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_scheduled_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a RelativeLayout. Throws NullPointerException
     * naming the first absent id among empty_msg, rv_prebookings and toolbar, checked in that
     * order.
     */
    @NonNull
    public static ActivityScheduledV2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            RelativeLayout activityScheduledV2 = (RelativeLayout) rootView;
            id = R.id.empty_msg;
            TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
            if (emptyMsg == null) {
                break missingId;
            }
            id = R.id.rv_prebookings;
            RecyclerView rvPrebookings = ViewBindings.findChildViewById(rootView, id);
            if (rvPrebookings == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityScheduledV2Binding((RelativeLayout) rootView, activityScheduledV2,
                    emptyMsg, rvPrebookings, toolbar);
        }
        // id still holds the value assigned just before the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
