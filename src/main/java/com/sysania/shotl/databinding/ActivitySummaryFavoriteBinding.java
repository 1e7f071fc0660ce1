/*
 * Holds typed references to the views of the favorite-summary layout, whose root is a
 * RelativeLayout. inflate builds the tree from R.layout.activity_summary_favorite, and bind
 * resolves seven required children by id. Those children are a save button, a name EditText, an
 * address LinearLayout with its TextView, an icon, a nested map RelativeLayout and the toolbar.
 * Construction happens only after every lookup succeeds, so each final field is non-null. A
 * missing child stops binding with an exception naming its id.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivitySummaryFavoriteBinding implements ViewBinding {
    /**
     * Same object as activitySummaryFavorite; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout activitySummaryFavorite;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etFavName;

    /**
     * The declared container types here and in favMap must match the layout. A different class
     * under the same id makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout favAddress;

    @NonNull
    public final ImageView favIcon;

    @NonNull
    public final RelativeLayout favMap;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtAddress;

    /**
     * Private; bind is the only caller, and it passes already-checked views.
     */
    private ActivitySummaryFavoriteBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout activitySummaryFavorite, @NonNull Button btnSave,
            @NonNull EditText etFavName, @NonNull LinearLayout favAddress,
            @NonNull ImageView favIcon, @NonNull RelativeLayout favMap, @NonNull Toolbar toolbar,
            @NonNull TextView txtAddress) {
        this.rootView = rootView;
        this.activitySummaryFavorite = activitySummaryFavorite;
        this.btnSave = btnSave;
        this.etFavName = etFavName;
        this.favAddress = favAddress;
        this.favIcon = favIcon;
        this.favMap = favMap;
        this.toolbar = toolbar;
        this.txtAddress = txtAddress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySummaryFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is
        // free-standing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySummaryFavoriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the root, not the parent, comes back and can be
        // passed to bind.
        View root = inflater.inflate(R.layout.activity_summary_favorite, parent, false);
        // A true flag requires a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in the order btn_save, et_fav_name, fav_address, fav_icon, fav_map, toolbar,
     * txt_address. For example, if fav_icon and txt_address are both missing, the exception names
     * fav_icon, because the block is left at the first failure.
     */
    @NonNull
    public static ActivitySummaryFavoriteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            RelativeLayout activitySummaryFavorite = (RelativeLayout) rootView;
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.et_fav_name;
            EditText etFavName = ViewBindings.findChildViewById(rootView, id);
            if (etFavName == null) {
                break missingId;
            }
            id = R.id.fav_address;
            LinearLayout favAddress = ViewBindings.findChildViewById(rootView, id);
            if (favAddress == null) {
                break missingId;
            }
            id = R.id.fav_icon;
            ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
            if (favIcon == null) {
                break missingId;
            }
            id = R.id.fav_map;
            // The generic lookup casts the found view to RelativeLayout at this assignment.
            RelativeLayout favMap = ViewBindings.findChildViewById(rootView, id);
            if (favMap == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.txt_address;
            TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddress == null) {
                break missingId;
            }

            return new ActivitySummaryFavoriteBinding((RelativeLayout) rootView,
                    activitySummaryFavorite, btnSave, etFavName, favAddress, favIcon, favMap,
                    toolbar, txtAddress);
        }
        // Reached only by a break; it converts the last assigned id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
