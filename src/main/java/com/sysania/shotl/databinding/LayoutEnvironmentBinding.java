/*
 * Binds the layout_environment layout, a RelativeLayout root, to an EditText, five RadioButtons, a
 * RadioGroup and an appcompat SwitchCompat. inflate builds the tree and hands the root to bind.
 * bind looks up all eight children by id; the first one not found stops the chain and bind throws
 * a NullPointerException naming it. Otherwise the private constructor receives every view, and
 * callers read and set the controls through the public fields.
 */
package com.sysania.shotl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysania.shotl.R;

public final class LayoutEnvironmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etUrlEnvironment;

  @NonNull
  public final RadioButton rbBeta;

  @NonNull
  public final RadioButton rbLocal;

  @NonNull
  public final RadioButton rbPre;

  @NonNull
  public final RadioButton rbPro;

  @NonNull
  public final RadioButton rbSandbox;

  /**
   * Held apart from the five RadioButton fields, each of which is bound by its own id lookup.
   */
  @NonNull
  public final RadioGroup rgEnvironments;

  @NonNull
  public final SwitchCompat swDemoipad;

  /**
   * The five RadioButton parameters share a type, so swapping two argument positions still
   * compiles but binds each field to the other's button.
   */
  private LayoutEnvironmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUrlEnvironment, @NonNull RadioButton rbBeta, @NonNull RadioButton rbLocal,
      @NonNull RadioButton rbPre, @NonNull RadioButton rbPro, @NonNull RadioButton rbSandbox,
      @NonNull RadioGroup rgEnvironments, @NonNull SwitchCompat swDemoipad) {
    this.rootView = rootView;
    this.etUrlEnvironment = etUrlEnvironment;
    this.rbBeta = rbBeta;
    this.rbLocal = rbLocal;
    this.rbPre = rbPre;
    this.rbPro = rbPro;
    this.rbSandbox = rbSandbox;
    this.rgEnvironments = rgEnvironments;
    this.swDemoipad = swDemoipad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes yield no layout params until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which is what bind
    // needs. parent, if given, only shapes its layout params, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnvironmentBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.et_url_environment;
      EditText etUrlEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (etUrlEnvironment == null) {
        break missingId;
      }

      // The RadioButtons are found one by one by id, in the alphabetical id order the whole chain
      // follows. So with rb_beta and rb_pro both absent, the message names rb_beta.
      id = R.id.rb_beta;
      RadioButton rbBeta = ViewBindings.findChildViewById(rootView, id);
      if (rbBeta == null) {
        break missingId;
      }

      id = R.id.rb_local;
      RadioButton rbLocal = ViewBindings.findChildViewById(rootView, id);
      if (rbLocal == null) {
        break missingId;
      }

      id = R.id.rb_pre;
      RadioButton rbPre = ViewBindings.findChildViewById(rootView, id);
      if (rbPre == null) {
        break missingId;
      }

      id = R.id.rb_pro;
      RadioButton rbPro = ViewBindings.findChildViewById(rootView, id);
      if (rbPro == null) {
        break missingId;
      }

      id = R.id.rb_sandbox;
      RadioButton rbSandbox = ViewBindings.findChildViewById(rootView, id);
      if (rbSandbox == null) {
        break missingId;
      }

      id = R.id.rg_environments;
      RadioGroup rgEnvironments = ViewBindings.findChildViewById(rootView, id);
      if (rgEnvironments == null) {
        break missingId;
      }

      id = R.id.sw_demoipad;
      // The lookup is generic, so a view with id sw_demoipad that is not a SwitchCompat raises
      // ClassCastException on this assignment rather than the missing-id message.
      SwitchCompat swDemoipad = ViewBindings.findChildViewById(rootView, id);
      if (swDemoipad == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutEnvironmentBinding((RelativeLayout) rootView, etUrlEnvironment, rbBeta,
          rbLocal, rbPre, rbPro, rbSandbox, rgEnvironments, swDemoipad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
