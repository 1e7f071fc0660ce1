/*
 * Holds typed references to the connectivity-alert layout: a RelativeLayout root with a warning
 * icon and a text view. inflate builds it from R.layout.alert_message_connectivity and bind finds
 * both children by id. bind constructs the holder only when both exist and otherwise throws naming
 * the missing id.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class AlertMessageConnectivityBinding implements ViewBinding {
    /**
     * The only reference to the root; unlike the other bindings, there is no public field aliasing
     * it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconWarning;

    @NonNull
    public final TextView txtNoSignal;

    private AlertMessageConnectivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView iconWarning, @NonNull TextView txtNoSignal) {
        this.rootView = rootView;
        this.iconWarning = iconWarning;
        this.txtNoSignal = txtNoSignal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertMessageConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the tree is neither parented nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertMessageConnectivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root is returned; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.alert_message_connectivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast only in the constructor call, so a non-RelativeLayout root passes both
     * lookups and then fails with ClassCastException. If icon_warning and txt_no_signal are both
     * missing, icon_warning is named, because it is checked first.
     */
    @NonNull
    public static AlertMessageConnectivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_warning;
            ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
            if (iconWarning == null) {
                break missingId;
            }
            id = R.id.txt_no_signal;
            TextView txtNoSignal = ViewBindings.findChildViewById(rootView, id);
            if (txtNoSignal == null) {
                break missingId;
            }

            return new AlertMessageConnectivityBinding((RelativeLayout) rootView, iconWarning,
                    txtNoSignal);
        }
        // id still holds the value set before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
