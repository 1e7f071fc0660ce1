/*
 * Builds a NumberPicker with no selection divider. After the normal construction, it uses
 * reflection to set the platform class's private mSelectionDivider field to null on this instance.
 */
package com.sysania.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class ExtendedNumberPicker extends NumberPicker
{
    
    public ExtendedNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        Class<?> numberPickerClass=null;
        try {
            // finding original NumberPicker Class
            numberPickerClass = Class.forName("android.widget.NumberPicker");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Field selectionDividerField=null;
        try {
            // finding field that stores selection divider
            selectionDividerField = numberPickerClass.getDeclaredField("mSelectionDivider");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // If this platform's NumberPicker has no such field, the constructor returns without
            // changes and the picker keeps its default divider.
            return;
        }

        try {
            // make the field accessible (it is private)
            selectionDividerField.setAccessible(true);
            // clear the divider on this picker
            selectionDividerField.set(this, null);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
