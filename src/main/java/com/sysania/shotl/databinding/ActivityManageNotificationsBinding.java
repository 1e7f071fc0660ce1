/*
 * Collects the views of the activity_manage_notifications layout into one object. Its public final
 * fields expose the RelativeLayout containers, the SwitchCompat toggles, the TextViews, the
 * separator views and the toolbar. Control follows the same route as the other holders: inflate
 * creates the view tree and hands it to bind. bind looks up twenty-nine child ids one after
 * another, then calls the private constructor with all of them plus the root. Nothing changes
 * after construction, and an instance exists only if every lookup succeeded.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class ActivityManageNotificationsBinding implements ViewBinding {
  /**
   * Root of the tree and the same object as activityManageNotifications, since bind casts one view
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityManageNotifications;

  /**
   * menuAlerts and menuRideRelated are the first two lookups, so a layout missing either one fails
   * before any other container, switch or text is checked.
   */
  @NonNull
  public final RelativeLayout menuAlerts;

  @NonNull
  public final RelativeLayout menuRideRelated;

  /**
   * The six relative_ containers are looked up in the order their fields are declared here, which
   * sorts them by id name.
   */
  @NonNull
  public final RelativeLayout relativeGeneralAlerts;

  @NonNull
  public final RelativeLayout relativeImhere;

  @NonNull
  public final RelativeLayout relativeNoshow;

  @NonNull
  public final RelativeLayout relativeScheduleRideLastReminder;

  @NonNull
  public final RelativeLayout relativeScheduleRideReminder;

  @NonNull
  public final RelativeLayout relativeServiceAlerts;

  /**
   * Typed as plain View, so bind accepts any widget class under these ids without a cast error.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator4;

  /**
   * Checked after all four separators and before any switch.
   */
  @NonNull
  public final RelativeLayout submenuAlerts;

  @NonNull
  public final RelativeLayout submenuRideRelated;

  /**
   * Each SwitchCompat is exposed as is. This holder never reads or sets checked state, so reading
   * and changing it is left to callers.
   */
  @NonNull
  public final SwitchCompat swGeneralAlerts;

  @NonNull
  public final SwitchCompat swImhere;

  @NonNull
  public final SwitchCompat swNoshow;

  @NonNull
  public final SwitchCompat swScheduleRideLastReminder;

  @NonNull
  public final SwitchCompat swScheduleRideReminder;

  @NonNull
  public final SwitchCompat swServiceAlerts;

  /**
   * Looked up under R.id.toolbar, the same id name the other activity holders use. Each lookup
   * searches only beneath this holder's own root.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The eight TextViews are checked last, so an error naming one of them means every container,
   * separator, switch and the toolbar were found.
   */
  @NonNull
  public final TextView txtAlerts;

  @NonNull
  public final TextView txtGeneralAlerts;

  @NonNull
  public final TextView txtImhere;

  @NonNull
  public final TextView txtNoshow;

  @NonNull
  public final TextView txtRideRelated;

  @NonNull
  public final TextView txtScheduleRideLastReminder;

  @NonNull
  public final TextView txtScheduleRideReminder;

  @NonNull
  public final TextView txtServiceAlerts;

  /**
   * Takes the root plus twenty-nine children in the same order bind resolves them. Many parameters
   * share a type, so swapping two arguments of one type would still compile and would put views in
   * the wrong fields.
   */
  private ActivityManageNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityManageNotifications, @NonNull RelativeLayout menuAlerts,
      @NonNull RelativeLayout menuRideRelated, @NonNull RelativeLayout relativeGeneralAlerts,
      @NonNull RelativeLayout relativeImhere, @NonNull RelativeLayout relativeNoshow,
      @NonNull RelativeLayout relativeScheduleRideLastReminder,
      @NonNull RelativeLayout relativeScheduleRideReminder,
      @NonNull RelativeLayout relativeServiceAlerts, @NonNull View separator1,
      @NonNull View separator2, @NonNull View separator3, @NonNull View separator4,
      @NonNull RelativeLayout submenuAlerts, @NonNull RelativeLayout submenuRideRelated,
      @NonNull SwitchCompat swGeneralAlerts, @NonNull SwitchCompat swImhere,
      @NonNull SwitchCompat swNoshow, @NonNull SwitchCompat swScheduleRideLastReminder,
      @NonNull SwitchCompat swScheduleRideReminder, @NonNull SwitchCompat swServiceAlerts,
      @NonNull Toolbar toolbar, @NonNull TextView txtAlerts, @NonNull TextView txtGeneralAlerts,
      @NonNull TextView txtImhere, @NonNull TextView txtNoshow, @NonNull TextView txtRideRelated,
      @NonNull TextView txtScheduleRideLastReminder, @NonNull TextView txtScheduleRideReminder,
      @NonNull TextView txtServiceAlerts) {
    this.rootView = rootView;
    this.activityManageNotifications = activityManageNotifications;
    this.menuAlerts = menuAlerts;
    this.menuRideRelated = menuRideRelated;
    this.relativeGeneralAlerts = relativeGeneralAlerts;
    this.relativeImhere = relativeImhere;
    this.relativeNoshow = relativeNoshow;
    this.relativeScheduleRideLastReminder = relativeScheduleRideLastReminder;
    this.relativeScheduleRideReminder = relativeScheduleRideReminder;
    this.relativeServiceAlerts = relativeServiceAlerts;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.submenuAlerts = submenuAlerts;
    this.submenuRideRelated = submenuRideRelated;
    this.swGeneralAlerts = swGeneralAlerts;
    this.swImhere = swImhere;
    this.swNoshow = swNoshow;
    this.swScheduleRideLastReminder = swScheduleRideLastReminder;
    this.swScheduleRideReminder = swScheduleRideReminder;
    this.swServiceAlerts = swServiceAlerts;
    this.toolbar = toolbar;
    this.txtAlerts = txtAlerts;
    this.txtGeneralAlerts = txtGeneralAlerts;
    this.txtImhere = txtImhere;
    this.txtNoshow = txtNoshow;
    this.txtRideRelated = txtRideRelated;
    this.txtScheduleRideLastReminder = txtScheduleRideLastReminder;
    this.txtScheduleRideReminder = txtScheduleRideReminder;
    this.txtServiceAlerts = txtServiceAlerts;
  }

  /**
   * Returns the root as a RelativeLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent, if given, only shapes the layout
    // parameters, and the explicit addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageNotificationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // There is no lookup for the root itself, because its identity is the view passed in. Only
      // the cast can fail here, and it throws ClassCastException instead of the
      // NullPointerException below.
      RelativeLayout activityManageNotifications = (RelativeLayout) rootView;

      id = R.id.menu_alerts;
      RelativeLayout menuAlerts = ViewBindings.findChildViewById(rootView, id);
      if (menuAlerts == null) {
        break missingId;
      }

      id = R.id.menu_ride_related;
      RelativeLayout menuRideRelated = ViewBindings.findChildViewById(rootView, id);
      if (menuRideRelated == null) {
        break missingId;
      }

      id = R.id.relative_general_alerts;
      RelativeLayout relativeGeneralAlerts = ViewBindings.findChildViewById(rootView, id);
      if (relativeGeneralAlerts == null) {
        break missingId;
      }

      id = R.id.relative_imhere;
      RelativeLayout relativeImhere = ViewBindings.findChildViewById(rootView, id);
      if (relativeImhere == null) {
        break missingId;
      }

      id = R.id.relative_noshow;
      RelativeLayout relativeNoshow = ViewBindings.findChildViewById(rootView, id);
      if (relativeNoshow == null) {
        break missingId;
      }

      id = R.id.relative_schedule_ride_last_reminder;
      // The same pattern holds for the long ids. Each id assignment comes before its lookup, so id
      // names the failing view when the break is taken.
      RelativeLayout relativeScheduleRideLastReminder = ViewBindings.findChildViewById(rootView, id);
      if (relativeScheduleRideLastReminder == null) {
        break missingId;
      }

      id = R.id.relative_schedule_ride_reminder;
      RelativeLayout relativeScheduleRideReminder = ViewBindings.findChildViewById(rootView, id);
      if (relativeScheduleRideReminder == null) {
        break missingId;
      }

      id = R.id.relative_service_alerts;
      RelativeLayout relativeServiceAlerts = ViewBindings.findChildViewById(rootView, id);
      if (relativeServiceAlerts == null) {
        break missingId;
      }

      // Separators are required like every other child. Removing one from the layout makes bind
      // throw, even though no other field depends on it.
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

      id = R.id.separator4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.submenu_alerts;
      RelativeLayout submenuAlerts = ViewBindings.findChildViewById(rootView, id);
      if (submenuAlerts == null) {
        break missingId;
      }

      id = R.id.submenu_ride_related;
      RelativeLayout submenuRideRelated = ViewBindings.findChildViewById(rootView, id);
      if (submenuRideRelated == null) {
        break missingId;
      }

      // The generic return type makes this assignment cast to SwitchCompat. A view of another
      // class under one of these ids therefore throws ClassCastException, not the missing-view
      // error.
      id = R.id.sw_general_alerts;
      SwitchCompat swGeneralAlerts = ViewBindings.findChildViewById(rootView, id);
      if (swGeneralAlerts == null) {
        break missingId;
      }

      id = R.id.sw_imhere;
      SwitchCompat swImhere = ViewBindings.findChildViewById(rootView, id);
      if (swImhere == null) {
        break missingId;
      }

      id = R.id.sw_noshow;
      SwitchCompat swNoshow = ViewBindings.findChildViewById(rootView, id);
      if (swNoshow == null) {
        break missingId;
      }

      id = R.id.sw_schedule_ride_last_reminder;
      SwitchCompat swScheduleRideLastReminder = ViewBindings.findChildViewById(rootView, id);
      if (swScheduleRideLastReminder == null) {
        break missingId;
      }

      id = R.id.sw_schedule_ride_reminder;
      SwitchCompat swScheduleRideReminder = ViewBindings.findChildViewById(rootView, id);
      if (swScheduleRideReminder == null) {
        break missingId;
      }

      id = R.id.sw_service_alerts;
      SwitchCompat swServiceAlerts = ViewBindings.findChildViewById(rootView, id);
      if (swServiceAlerts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_alerts;
      TextView txtAlerts = ViewBindings.findChildViewById(rootView, id);
      if (txtAlerts == null) {
        break missingId;
      }

      id = R.id.txt_general_alerts;
      TextView txtGeneralAlerts = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralAlerts == null) {
        break missingId;
      }

      id = R.id.txt_imhere;
      TextView txtImhere = ViewBindings.findChildViewById(rootView, id);
      if (txtImhere == null) {
        break missingId;
      }

      id = R.id.txt_noshow;
      TextView txtNoshow = ViewBindings.findChildViewById(rootView, id);
      if (txtNoshow == null) {
        break missingId;
      }

      id = R.id.txt_ride_related;
      TextView txtRideRelated = ViewBindings.findChildViewById(rootView, id);
      if (txtRideRelated == null) {
        break missingId;
      }

      id = R.id.txt_schedule_ride_last_reminder;
      TextView txtScheduleRideLastReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleRideLastReminder == null) {
        break missingId;
      }

      id = R.id.txt_schedule_ride_reminder;
      TextView txtScheduleRideReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleRideReminder == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty-nine ids resolved.
      id = R.id.txt_service_alerts;
      TextView txtServiceAlerts = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceAlerts == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with the root passed twice:
      // once as rootView and once as activityManageNotifications.
      return new ActivityManageNotificationsBinding((RelativeLayout) rootView,
          activityManageNotifications, menuAlerts, menuRideRelated, relativeGeneralAlerts,
          relativeImhere, relativeNoshow, relativeScheduleRideLastReminder,
          relativeScheduleRideReminder, relativeServiceAlerts, separator1, separator2, separator3,
          separator4, submenuAlerts, submenuRideRelated, swGeneralAlerts, swImhere, swNoshow,
          swScheduleRideLastReminder, swScheduleRideReminder, swServiceAlerts, toolbar, txtAlerts,
          txtGeneralAlerts, txtImhere, txtNoshow, txtRideRelated, txtScheduleRideLastReminder,
          txtScheduleRideReminder, txtServiceAlerts);
    }
    // Only reached through a break. For example, a layout lacking sw_noshow but holding everything
    // before it passes sixteen lookups, fails on the seventeenth, and reports sw_noshow's full
    // resource name in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
