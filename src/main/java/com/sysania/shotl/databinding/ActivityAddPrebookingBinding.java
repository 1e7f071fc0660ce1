/*
 * Gives typed access to the views of the add-prebooking layout: a button, a date row, a day list,
 * a toolbar and three text views. The inflate overloads produce the tree and pass it to bind,
 * which checks seven children by id, one after another. bind throws a NullPointerException naming
 * the first missing one, so the constructor runs only when all seven are present.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityAddPrebookingBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to activityAddPrebooking, because bind hands the same cast
   * root to both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAddPrebooking;

  @NonNull
  public final Button btnAddPrebooking;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final RecyclerView rvDaysPrebooking;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMonthAndYear;

  @NonNull
  public final TextView txtPrebookingN;

  @NonNull
  public final TextView txtSelectDay;

  /**
   * Only bind calls this, after all seven lookups succeeded, so no argument is null.
   */
  private ActivityAddPrebookingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAddPrebooking, @NonNull Button btnAddPrebooking,
      @NonNull LinearLayout linearDate, @NonNull RecyclerView rvDaysPrebooking,
      @NonNull Toolbar toolbar, @NonNull TextView txtMonthAndYear,
      @NonNull TextView txtPrebookingN, @NonNull TextView txtSelectDay) {
    this.rootView = rootView;
    this.activityAddPrebooking = activityAddPrebooking;
    this.btnAddPrebooking = btnAddPrebooking;
    this.linearDate = linearDate;
    this.rvDaysPrebooking = rvDaysPrebooking;
    this.toolbar = toolbar;
    this.txtMonthAndYear = txtMonthAndYear;
    this.txtPrebookingN = txtPrebookingN;
    this.txtSelectDay = txtSelectDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPrebookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPrebookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root for bind.
    // Attaching is done by the addView below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_prebooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPrebookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout activityAddPrebooking = (RelativeLayout) rootView;

      // Lookup order sets which id is reported when several are missing. If both linear_date and
      // txt_select_day are absent, the second check breaks first, so id stays R.id.linear_date and
      // the later view is never searched.
      id = R.id.btn_add_prebooking;
      Button btnAddPrebooking = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPrebooking == null) {
        break missingId;
      }

      id = R.id.linear_date;
      LinearLayout linearDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.rv_days_prebooking;
      RecyclerView rvDaysPrebooking = ViewBindings.findChildViewById(rootView, id);
      if (rvDaysPrebooking == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_month_and_year;
      TextView txtMonthAndYear = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthAndYear == null) {
        break missingId;
      }

      id = R.id.txt_prebookingN;
      TextView txtPrebookingN = ViewBindings.findChildViewById(rootView, id);
      if (txtPrebookingN == null) {
        break missingId;
      }

      id = R.id.txt_select_day;
      TextView txtSelectDay = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectDay == null) {
        break missingId;
      }

      return new ActivityAddPrebookingBinding((RelativeLayout) rootView, activityAddPrebooking,
          btnAddPrebooking, linearDate, rvDaysPrebooking, toolbar, txtMonthAndYear, txtPrebookingN,
          txtSelectDay);
    }
    // Builds the message from the resource name of the id left by the break, so the failing view
    // is named rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
