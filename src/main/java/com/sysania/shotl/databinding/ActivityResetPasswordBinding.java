/*
 * Holds typed references to the views of the reset-password layout, whose root is a
 * RelativeLayout. inflate builds the tree from R.layout.activity_reset_password and hands the root
 * to bind. bind looks up the accept button, the two TextInputEditText password fields, a nested
 * register_form RelativeLayout and the toolbar. It then builds the holder, or throws an exception
 * naming the first id it found missing.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityResetPasswordBinding implements ViewBinding {
    /**
     * The same object as activityResetPassword; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activityResetPassword;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final TextInputEditText newPassword1;

    @NonNull
    public final TextInputEditText newPassword2;

    /**
     * A second RelativeLayout, found by id below the root; it is a distinct view from the root
     * itself.
     */
    @NonNull
    public final RelativeLayout registerForm;

    @NonNull
    public final Toolbar toolbar;

    private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activityResetPassword, @NonNull Button btnAccept,
            @NonNull TextInputEditText newPassword1, @NonNull TextInputEditText newPassword2,
            @NonNull RelativeLayout registerForm, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.activityResetPassword = activityResetPassword;
        this.btnAccept = btnAccept;
        this.newPassword1 = newPassword1;
        this.newPassword2 = newPassword2;
        this.registerForm = registerForm;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false), so the result is detached and its root layout
     * parameters are not applied to any container.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the returned View is the inflated root rather than
        // the parent; the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        // A true flag with a null parent fails in addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast below throws ClassCastException unless rootView is a RelativeLayout. Lookups run in
     * the order btnAccept, new_password1, new_password2, register_form, toolbar. id is overwritten
     * before each one, so on a break it names the view that was missing.
     */
    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            RelativeLayout activityResetPassword = (RelativeLayout) rootView;
            id = R.id.btnAccept;
            Button btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }
            id = R.id.new_password1;
            TextInputEditText newPassword1 = ViewBindings.findChildViewById(rootView, id);
            if (newPassword1 == null) {
                break missingId;
            }
            id = R.id.new_password2;
            TextInputEditText newPassword2 = ViewBindings.findChildViewById(rootView, id);
            if (newPassword2 == null) {
                break missingId;
            }
            id = R.id.register_form;
            RelativeLayout registerForm = ViewBindings.findChildViewById(rootView, id);
            if (registerForm == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityResetPasswordBinding((RelativeLayout) rootView,
                    activityResetPassword, btnAccept, newPassword1, newPassword2, registerForm,
                    toolbar);
        }
        // Reached only by a break; it resolves the stored id to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
