/*
 * Gives typed, non-null references to the views of the activity_register layout, so callers need
 * not look each one up by ID. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root to bind directly. bind
 * looks up every required child in a fixed order, stops at the first one it cannot find and
 * throws; otherwise it hands all the references to the private constructor. Instances never change
 * afterwards: each field is final and set once, and getRoot returns the same RelativeLayout that
 * is also exposed as activityRegister.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so bind is the only way to get an instance, either called directly or through inflate.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to RelativeLayout. getRoot returns it, and
   * activityRegister holds the very same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed publicly under the root's own ID name; bind takes it from the
   * root itself and never looks it up as a child.
   */
  @NonNull
  public final RelativeLayout activityRegister;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final Button btnConfigurations;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnFirstChoice;

  @NonNull
  public final Button btnLocate;

  @NonNull
  public final Button btnSecondChoice;

  /**
   * Typed as the CountryCodePicker widget from the hbb20 library. The view under this ID must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CheckBox ch1;

  @NonNull
  public final TextView ch1Txt;

  @NonNull
  public final CheckBox ch2;

  @NonNull
  public final TextView ch2Txt;

  @NonNull
  public final CheckBox ch3;

  @NonNull
  public final EditText etBirthday;

  @NonNull
  public final EditText etInput1;

  /**
   * Declared as the Material TextInputEditText, unlike the plain EditText fields around it, so
   * members specific to that class need no cast; the layout must use that class here.
   */
  @NonNull
  public final TextInputEditText etInput2a;

  @NonNull
  public final TextInputEditText etInput2b;

  @NonNull
  public final EditText etInput31;

  @NonNull
  public final EditText etInput32;

  @NonNull
  public final EditText etInput33;

  @NonNull
  public final EditText etInput34;

  /**
   * Typed as AppCompatEditText, so the view found under this ID must be that class or a subclass
   * of it.
   */
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView imgCentral;

  @NonNull
  public final ImageView imgInput1;

  @NonNull
  public final ImageView imgInput2a;

  @NonNull
  public final ImageView imgInput2b;

  @NonNull
  public final RelativeLayout layoutAlertNoConnectivity;

  @NonNull
  public final RelativeLayout layoutCentralImg;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final RelativeLayout layoutCheckboxRight;

  @NonNull
  public final LinearLayout layoutDoubleButtons;

  @NonNull
  public final LinearLayout layoutInput1;

  @NonNull
  public final LinearLayout layoutInput2a;

  @NonNull
  public final LinearLayout layoutInput2b;

  @NonNull
  public final RelativeLayout layoutInput3;

  @NonNull
  public final RelativeLayout layoutLocation;

  @NonNull
  public final RelativeLayout layoutMap;

  @NonNull
  public final RelativeLayout layoutOtherData;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final Spinner spInput1;

  @NonNull
  public final Spinner spInput2;

  @NonNull
  public final ProgressBar stepBar;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as the framework android.widget.Switch; a view under this ID that does not extend that
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final Switch swInput1;

  @NonNull
  public final TextView textSeparateInputs;

  @NonNull
  public final TextView title;

  /**
   * This is the AndroidX AppCompat Toolbar, not the framework android.widget.Toolbar; a framework
   * Toolbar under this ID would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCheckbox3;

  @NonNull
  public final TextView txtInput4;

  /**
   * Only stores references and does no checks of its own, so the non-null guarantee rests on bind
   * having tested each view first. Parameter order must match the argument order in bind's return
   * statement exactly: many parameters share a type, so a swap would still compile but would wire
   * the wrong view to a field.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityRegister, @NonNull ImageView animation,
      @NonNull Button btnConfigurations, @NonNull Button btnFinish, @NonNull Button btnFirstChoice,
      @NonNull Button btnLocate, @NonNull Button btnSecondChoice, @NonNull CountryCodePicker ccp,
      @NonNull CheckBox ch1, @NonNull TextView ch1Txt, @NonNull CheckBox ch2,
      @NonNull TextView ch2Txt, @NonNull CheckBox ch3, @NonNull EditText etBirthday,
      @NonNull EditText etInput1, @NonNull TextInputEditText etInput2a,
      @NonNull TextInputEditText etInput2b, @NonNull EditText etInput31, @NonNull EditText etInput32,
      @NonNull EditText etInput33, @NonNull EditText etInput34, @NonNull AppCompatEditText etPhone,
      @NonNull ImageView imgCentral, @NonNull ImageView imgInput1, @NonNull ImageView imgInput2a,
      @NonNull ImageView imgInput2b, @NonNull RelativeLayout layoutAlertNoConnectivity,
      @NonNull RelativeLayout layoutCentralImg, @NonNull LinearLayout layoutCheckbox,
      @NonNull RelativeLayout layoutCheckboxRight, @NonNull LinearLayout layoutDoubleButtons,
      @NonNull LinearLayout layoutInput1, @NonNull LinearLayout layoutInput2a,
      @NonNull LinearLayout layoutInput2b, @NonNull RelativeLayout layoutInput3,
      @NonNull RelativeLayout layoutLocation, @NonNull RelativeLayout layoutMap,
      @NonNull RelativeLayout layoutOtherData, @NonNull RelativeLayout layoutPhone,
      @NonNull Spinner spInput1, @NonNull Spinner spInput2, @NonNull ProgressBar stepBar,
      @NonNull TextView subtitle, @NonNull Switch swInput1, @NonNull TextView textSeparateInputs,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView txtCheckbox3,
      @NonNull TextView txtInput4) {
    this.rootView = rootView;
    this.activityRegister = activityRegister;
    this.animation = animation;
    this.btnConfigurations = btnConfigurations;
    this.btnFinish = btnFinish;
    this.btnFirstChoice = btnFirstChoice;
    this.btnLocate = btnLocate;
    this.btnSecondChoice = btnSecondChoice;
    this.ccp = ccp;
    this.ch1 = ch1;
    this.ch1Txt = ch1Txt;
    this.ch2 = ch2;
    this.ch2Txt = ch2Txt;
    this.ch3 = ch3;
    this.etBirthday = etBirthday;
    this.etInput1 = etInput1;
    this.etInput2a = etInput2a;
    this.etInput2b = etInput2b;
    this.etInput31 = etInput31;
    this.etInput32 = etInput32;
    this.etInput33 = etInput33;
    this.etInput34 = etInput34;
    this.etPhone = etPhone;
    this.imgCentral = imgCentral;
    this.imgInput1 = imgInput1;
    this.imgInput2a = imgInput2a;
    this.imgInput2b = imgInput2b;
    this.layoutAlertNoConnectivity = layoutAlertNoConnectivity;
    this.layoutCentralImg = layoutCentralImg;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutCheckboxRight = layoutCheckboxRight;
    this.layoutDoubleButtons = layoutDoubleButtons;
    this.layoutInput1 = layoutInput1;
    this.layoutInput2a = layoutInput2a;
    this.layoutInput2b = layoutInput2b;
    this.layoutInput3 = layoutInput3;
    this.layoutLocation = layoutLocation;
    this.layoutMap = layoutMap;
    this.layoutOtherData = layoutOtherData;
    this.layoutPhone = layoutPhone;
    this.spInput1 = spInput1;
    this.spInput2 = spInput2;
    this.stepBar = stepBar;
    this.subtitle = subtitle;
    this.swInput1 = swInput1;
    this.textSeparateInputs = textSeparateInputs;
    this.title = title;
    this.toolbar = toolbar;
    this.txtCheckbox3 = txtCheckbox3;
    this.txtInput4 = txtInput4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, so the layout_width and
    // layout_height on the layout's root are not applied at inflation, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attachToParent is true, so that inflate returns
    // the new root rather than parent. A non-null parent still supplies LayoutParams built from
    // the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView throws NullPointerException here, before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if a required view is missing, so this overload can fail after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the root's children and their descendants but
   * not the root itself, so no required ID may sit on the root view.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing, with its ID in 'id'.
    int id;
    // The label and the String named missingId after the block live in separate Java namespaces,
    // so the shared name is legal. Control leaves the block only through a break, because its last
    // statement is a return.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing view is reported.
      RelativeLayout activityRegister = (RelativeLayout) rootView;

      // For example, if the layout has animation but lacks btn_configurations, the second check
      // breaks with id equal to R.id.btn_configurations, and none of the later lookups run.
      id = R.id.animation;
      // The generic result is cast to the variable's type on assignment. A view of another class
      // under this ID therefore throws ClassCastException here instead of producing null.
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btn_configurations;
      Button btnConfigurations = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigurations == null) {
        break missingId;
      }

      // These IDs mix camelCase (btnFinish, btnLocate) with snake_case. Each must match the
      // layout's android:id exactly, while the Java field names are camelCase in both cases.
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_first_choice;
      Button btnFirstChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstChoice == null) {
        break missingId;
      }

      id = R.id.btnLocate;
      Button btnLocate = ViewBindings.findChildViewById(rootView, id);
      if (btnLocate == null) {
        break missingId;
      }

      id = R.id.btn_second_choice;
      Button btnSecondChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondChoice == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ch_1;
      CheckBox ch1 = ViewBindings.findChildViewById(rootView, id);
      if (ch1 == null) {
        break missingId;
      }

      id = R.id.ch1_txt;
      TextView ch1Txt = ViewBindings.findChildViewById(rootView, id);
      if (ch1Txt == null) {
        break missingId;
      }

      id = R.id.ch_2;
      CheckBox ch2 = ViewBindings.findChildViewById(rootView, id);
      if (ch2 == null) {
        break missingId;
      }

      id = R.id.ch2_txt;
      TextView ch2Txt = ViewBindings.findChildViewById(rootView, id);
      if (ch2Txt == null) {
        break missingId;
      }

      id = R.id.ch_3;
      CheckBox ch3 = ViewBindings.findChildViewById(rootView, id);
      if (ch3 == null) {
        break missingId;
      }

      id = R.id.et_birthday;
      EditText etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.et_input1;
      EditText etInput1 = ViewBindings.findChildViewById(rootView, id);
      if (etInput1 == null) {
        break missingId;
      }

      id = R.id.et_input2a;
      TextInputEditText etInput2a = ViewBindings.findChildViewById(rootView, id);
      if (etInput2a == null) {
        break missingId;
      }

      id = R.id.et_input2b;
      TextInputEditText etInput2b = ViewBindings.findChildViewById(rootView, id);
      if (etInput2b == null) {
        break missingId;
      }

      // An ID with a digit after an underscore, such as et_input3_1, maps to a field name with the
      // underscore dropped, giving etInput31.
      id = R.id.et_input3_1;
      EditText etInput31 = ViewBindings.findChildViewById(rootView, id);
      if (etInput31 == null) {
        break missingId;
      }

      id = R.id.et_input3_2;
      EditText etInput32 = ViewBindings.findChildViewById(rootView, id);
      if (etInput32 == null) {
        break missingId;
      }

      id = R.id.et_input3_3;
      EditText etInput33 = ViewBindings.findChildViewById(rootView, id);
      if (etInput33 == null) {
        break missingId;
      }

      id = R.id.et_input3_4;
      EditText etInput34 = ViewBindings.findChildViewById(rootView, id);
      if (etInput34 == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_central;
      ImageView imgCentral = ViewBindings.findChildViewById(rootView, id);
      if (imgCentral == null) {
        break missingId;
      }

      id = R.id.img_input1;
      ImageView imgInput1 = ViewBindings.findChildViewById(rootView, id);
      if (imgInput1 == null) {
        break missingId;
      }

      id = R.id.img_input2a;
      ImageView imgInput2a = ViewBindings.findChildViewById(rootView, id);
      if (imgInput2a == null) {
        break missingId;
      }

      id = R.id.img_input2b;
      ImageView imgInput2b = ViewBindings.findChildViewById(rootView, id);
      if (imgInput2b == null) {
        break missingId;
      }

      // Container layouts are checked like any other view: if one is absent, binding fails even
      // when the views inside it are found.
      id = R.id.layout_alert_no_connectivity;
      RelativeLayout layoutAlertNoConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlertNoConnectivity == null) {
        break missingId;
      }

      id = R.id.layout_central_img;
      RelativeLayout layoutCentralImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutCentralImg == null) {
        break missingId;
      }

      id = R.id.layout_checkbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }

      id = R.id.layout_checkbox_right;
      RelativeLayout layoutCheckboxRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckboxRight == null) {
        break missingId;
      }

      id = R.id.layout_double_buttons;
      LinearLayout layoutDoubleButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoubleButtons == null) {
        break missingId;
      }

      id = R.id.layout_input1;
      LinearLayout layoutInput1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput1 == null) {
        break missingId;
      }

      id = R.id.layout_input2a;
      LinearLayout layoutInput2a = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput2a == null) {
        break missingId;
      }

      id = R.id.layout_input2b;
      LinearLayout layoutInput2b = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput2b == null) {
        break missingId;
      }

      id = R.id.layout_input3;
      RelativeLayout layoutInput3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput3 == null) {
        break missingId;
      }

      id = R.id.layout_location;
      RelativeLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_map;
      RelativeLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.layout_other_data;
      RelativeLayout layoutOtherData = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherData == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.sp_input1;
      Spinner spInput1 = ViewBindings.findChildViewById(rootView, id);
      if (spInput1 == null) {
        break missingId;
      }

      id = R.id.sp_input2;
      Spinner spInput2 = ViewBindings.findChildViewById(rootView, id);
      if (spInput2 == null) {
        break missingId;
      }

      id = R.id.step_bar;
      ProgressBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sw_input1;
      Switch swInput1 = ViewBindings.findChildViewById(rootView, id);
      if (swInput1 == null) {
        break missingId;
      }

      id = R.id.text_separate_inputs;
      TextView textSeparateInputs = ViewBindings.findChildViewById(rootView, id);
      if (textSeparateInputs == null) {
        break missingId;
      }

      // Uses the app's own R.id.title, so the search does not match a view that carries only a
      // platform ID of that name.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Bound under the same resource ID as in the prebookings layout. That does no harm, because
      // each lookup is limited to the root it is given.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_checkbox3;
      TextView txtCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckbox3 == null) {
        break missingId;
      }

      // Last check. Passing it means every one of the required views was found, non-null and of
      // its declared type.
      id = R.id.txt_input4;
      TextView txtInput4 = ViewBindings.findChildViewById(rootView, id);
      if (txtInput4 == null) {
        break missingId;
      }

      // rootView appears twice: first as the private root, then as activityRegister, the same
      // object already cast at the top of the block.
      return new ActivityRegisterBinding((RelativeLayout) rootView, activityRegister, animation,
          btnConfigurations, btnFinish, btnFirstChoice, btnLocate, btnSecondChoice, ccp, ch1, ch1Txt,
          ch2, ch2Txt, ch3, etBirthday, etInput1, etInput2a, etInput2b, etInput31, etInput32,
          etInput33, etInput34, etPhone, imgCentral, imgInput1, imgInput2a, imgInput2b,
          layoutAlertNoConnectivity, layoutCentralImg, layoutCheckbox, layoutCheckboxRight,
          layoutDoubleButtons, layoutInput1, layoutInput2a, layoutInput2b, layoutInput3,
          layoutLocation, layoutMap, layoutOtherData, layoutPhone, spInput1, spInput2, stepBar,
          subtitle, swInput1, textSeparateInputs, title, toolbar, txtCheckbox3, txtInput4);
    }
    // Reached only through a break. getResourceName returns a qualified name of the form
    // package:type/entry, so a missing btnFinish yields a message ending in id/btnFinish.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException rather than as an inflation error.
    // Neither bind nor inflate catches it, so it reaches the caller directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
