/*
 * Binds the popup_show_message layout, a LinearLayout root holding an accept button and a title
 * TextView, to typed fields. inflate creates the view tree and calls bind. bind looks up both
 * children by ID and throws NullPointerException naming the first one it cannot find.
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

public final class PopupShowMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final TextView titlePopupError;

  private PopupShowMessageBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull TextView titlePopupError) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.titlePopupError = titlePopupError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, not by the inflater, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.popup_show_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShowMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup writes its ID to id before searching; if btnAccept is found and
      // title_popup_error is not, the exception reports title_popup_error.
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.title_popup_error;
      TextView titlePopupError = ViewBindings.findChildViewById(rootView, id);
      if (titlePopupError == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new PopupShowMessageBinding((LinearLayout) rootView, btnAccept, titlePopupError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
