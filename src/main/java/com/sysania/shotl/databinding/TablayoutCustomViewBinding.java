/*
 * Binds the tablayout_custom_view layout, a LinearLayout root with two tab containers, each
 * holding an image and a text, to typed fields. The inflate overloads create the view tree and
 * pass it to bind. bind looks up all six children in a fixed order: the images, then the
 * containers, then the texts. It creates the instance only when all six are found, so no public
 * field is ever null.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class TablayoutCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTabCurrent;

  @NonNull
  public final ImageView imgTabHistory;

  /**
   * tabCurrent and tabHistory are LinearLayout children found by ID, separate from rootView, which
   * is the layout's root.
   */
  @NonNull
  public final LinearLayout tabCurrent;

  @NonNull
  public final LinearLayout tabHistory;

  @NonNull
  public final TextView txtTabCurrent;

  @NonNull
  public final TextView txtTabHistory;

  private TablayoutCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTabCurrent, @NonNull ImageView imgTabHistory,
      @NonNull LinearLayout tabCurrent, @NonNull LinearLayout tabHistory,
      @NonNull TextView txtTabCurrent, @NonNull TextView txtTabHistory) {
    this.rootView = rootView;
    this.imgTabCurrent = imgTabCurrent;
    this.imgTabHistory = imgTabHistory;
    this.tabCurrent = tabCurrent;
    this.tabHistory = tabHistory;
    this.txtTabCurrent = txtTabCurrent;
    this.txtTabHistory = txtTabHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; adding the root to it happens after
    // inflation when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tablayout_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutCustomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the ID of the first missing view. If both
      // images are found but tab_current is not, the exception names tab_current even when the
      // text views are also missing.
      id = R.id.img_tab_current;
      ImageView imgTabCurrent = ViewBindings.findChildViewById(rootView, id);
      if (imgTabCurrent == null) {
        break missingId;
      }

      id = R.id.img_tab_history;
      ImageView imgTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgTabHistory == null) {
        break missingId;
      }

      id = R.id.tab_current;
      LinearLayout tabCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tabCurrent == null) {
        break missingId;
      }

      id = R.id.tab_history;
      LinearLayout tabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.txt_tab_current;
      TextView txtTabCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtTabCurrent == null) {
        break missingId;
      }

      id = R.id.txt_tab_history;
      TextView txtTabHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtTabHistory == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // LinearLayout, or it throws ClassCastException.
      return new TablayoutCustomViewBinding((LinearLayout) rootView, imgTabCurrent, imgTabHistory,
          tabCurrent, tabHistory, txtTabCurrent, txtTabHistory);
    }
    // getResourceName turns the int ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
