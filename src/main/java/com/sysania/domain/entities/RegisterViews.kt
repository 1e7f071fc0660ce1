/*
 * Holds references to a set of Android widgets (text views, edit fields, images, layouts, buttons,
 * checkboxes, spinners, a switch and a CountryCodePicker) in one object that can be passed around
 * instead of many separate views, with no behaviour beyond storing what callers assign.
 */
package com.sysania.domain.entities

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import com.hbb20.CountryCodePicker

/**
 * Every property is a nullable var defaulting to null, so an empty instance can be built first and
 * views assigned later, and readers must handle null for any view not yet set. As a data class,
 * equals, hashCode, toString and copy cover all properties, and copy reuses the same view objects.
 */
data class RegisterViews(
    var title: TextView? = null,
    var subtitle: TextView? = null,
    var layoutInput1: LinearLayout? = null,
    var input1: EditText? = null,
    var imgInput1: ImageView? = null,
    var layoutInput2a: LinearLayout? = null,
    var layoutInput2b: LinearLayout? = null,
    var input2a: EditText? = null,
    var input2b: EditText? = null,
    var imgInput2a: ImageView? = null,
    var imgInput2b: ImageView? = null,
    var layoutInput3: RelativeLayout? = null,
    var input3_1: EditText? = null,
    var input3_2: EditText? = null,
    var input3_3: EditText? = null,
    var input3_4: EditText? = null,
    var txtSeparateInputs: TextView? = null,
    var layoutCentralImg: RelativeLayout? = null,
    var centralImg: ImageView? = null,
    var layoutDoubleButtons: LinearLayout? = null,
    var btnFirstChoice: Button? = null,
    var btnSecondChoice: Button? = null,
    var layoutCheckBox: LinearLayout? = null,
    var layoutCheckBoxRight: RelativeLayout? = null,
    var checkBox1: CheckBox? = null,
    var txtCheckBox1: TextView? = null,
    var checkBox2: CheckBox? = null,
    var txtCheckBox2: TextView? = null,
    var checkBox3: CheckBox? = null,
    var txtCheckbox3: TextView? = null,
    var layoutLocation: RelativeLayout? = null,
    var layoutOtherData: RelativeLayout? = null,
    var spinner1: Spinner? = null,
    var spinner2: Spinner? = null,
    var birthdate: EditText? = null,
    var switch1: Switch? = null,
    var layoutPhone: RelativeLayout? = null,
    var phone: EditText? = null,
    var ccp: CountryCodePicker? = null,
    var dateBirth: TextView? = null
)
