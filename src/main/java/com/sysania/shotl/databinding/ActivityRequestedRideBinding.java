/*
 * Holds typed references to the views of the requested-ride layout, whose root is a
 * RelativeLayout. The two inflate methods build the view tree from
 * R.layout.activity_requested_ride and pass its root to bind. bind looks up twelve required child
 * views by id, in a fixed order. It either builds the holder or throws an exception that names the
 * first id it could not find. Every public field is final and is set once in the private
 * constructor, so a holder that exists never holds a null view.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityRequestedRideBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the same object as activityRequestedRide. It is kept privately
     * so getRoot can return it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityRequestedRide;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView carShotl;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView personDropoff;

    @NonNull
    public final ImageView personPickup;

    /**
     * The three separators are declared as plain View, so bind accepts a view of any class under
     * those ids.
     */
    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    @NonNull
    public final View separator3;

    @NonNull
    public final TextView timeOfShotl;

    @NonNull
    public final TextView timeToDropoff;

    @NonNull
    public final TextView timeToPickup;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private ActivityRequestedRideBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityRequestedRide, @NonNull AppBarLayout appbar,
            @NonNull ImageView carShotl, @NonNull Button confirmButton,
            @NonNull ImageView personDropoff, @NonNull ImageView personPickup,
            @NonNull View separator1, @NonNull View separator2, @NonNull View separator3,
            @NonNull TextView timeOfShotl, @NonNull TextView timeToDropoff,
            @NonNull TextView timeToPickup, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityRequestedRide = activityRequestedRide;
        this.appbar = appbar;
        this.carShotl = carShotl;
        this.confirmButton = confirmButton;
        this.personDropoff = personDropoff;
        this.personPickup = personPickup;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.timeOfShotl = timeOfShotl;
        this.timeToDropoff = timeToDropoff;
        this.timeToPickup = timeToPickup;
        this.toolbar = toolbar;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the root's XML layout
     * parameters are not resolved against a container and nothing is attached.
     */
    @NonNull
    public static ActivityRequestedRideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestedRideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // the parent, and that root is what bind needs. The parent, when given, only supplies
        // layout parameters; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_requested_ride, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the RelativeLayout root of this layout; any other class fails the cast
     * below with ClassCastException. On the first null lookup, the break leaves the labeled block
     * with id still holding that view's id. For example, if both separator2 and toolbar are
     * absent, the exception names separator2, because its check runs first.
     */
    @NonNull
    public static ActivityRequestedRideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            RelativeLayout activityRequestedRide = (RelativeLayout) rootView;
            id = R.id.appbar;
            // findChildViewById is generic, so the view it finds is cast to the declared type at
            // this assignment. A view of another class under this id throws ClassCastException
            // instead of producing null.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            id = R.id.car_shotl;
            ImageView carShotl = ViewBindings.findChildViewById(rootView, id);
            if (carShotl == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.person_dropoff;
            ImageView personDropoff = ViewBindings.findChildViewById(rootView, id);
            if (personDropoff == null) {
                break missingId;
            }
            id = R.id.person_pickup;
            ImageView personPickup = ViewBindings.findChildViewById(rootView, id);
            if (personPickup == null) {
                break missingId;
            }
            id = R.id.separator1;
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
                break missingId;
            }
            id = R.id.separator2;
            View separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) {
                break missingId;
            }
            id = R.id.separator3;
            View separator3 = ViewBindings.findChildViewById(rootView, id);
            if (separator3 == null) {
                break missingId;
            }
            id = R.id.time_of_shotl;
            TextView timeOfShotl = ViewBindings.findChildViewById(rootView, id);
            if (timeOfShotl == null) {
                break missingId;
            }
            id = R.id.time_to_dropoff;
            TextView timeToDropoff = ViewBindings.findChildViewById(rootView, id);
            if (timeToDropoff == null) {
                break missingId;
            }
            id = R.id.time_to_pickup;
            TextView timeToPickup = ViewBindings.findChildViewById(rootView, id);
            if (timeToPickup == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityRequestedRideBinding((RelativeLayout) rootView, activityRequestedRide,
                    appbar, carShotl, confirmButton, personDropoff, personPickup, separator1,
                    separator2, separator3, timeOfShotl, timeToDropoff, timeToPickup, toolbar);
        }
        // Reached only through a break. It turns the remembered integer id into its resource name
        // so the message identifies the missing layout element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
