/*
 * Wraps the environment-configuration popup so callers get its root LinearLayout, cancel and
 * confirm buttons, a config text view and a nested binding for an included environment section.
 * Both inflate overloads inflate the layout and pass the root to bind. bind finds the three direct
 * children, then locates the included section and binds it through LayoutEnvironmentBinding.bind
 * before building the binding. A missing direct child or section root throws a
 * NullPointerException naming its id.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class PopupConfigEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView config;

  /**
   * Binding for the included section rather than a plain view, so callers reach that section's own
   * fields through it.
   */
  @NonNull
  public final LayoutEnvironmentBinding layoutEnvironment;

  private PopupConfigEnvironmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView config,
      @NonNull LayoutEnvironmentBinding layoutEnvironment) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.config = config;
    this.layoutEnvironment = layoutEnvironment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfigEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfigEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the popup root that bind expects. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_config_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfigEnvironmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.config;
      TextView config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.layout_environment;
      // Fetched as a plain View because only its root is needed here. The section's own children
      // are resolved by the nested bind below.
      View layoutEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnvironment == null) {
        break missingId;
      }
      // Runs only after the section root was found. Any exception thrown inside this call
      // propagates out of bind directly instead of going through the missing-id message below.
      LayoutEnvironmentBinding binding_layoutEnvironment = LayoutEnvironmentBinding.bind(layoutEnvironment);

      return new PopupConfigEnvironmentBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          config, binding_layoutEnvironment);
    }
    // id names the last direct lookup attempted. For example, a layout without config reports that
    // id, even though btnCancel and btnConfirm were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
