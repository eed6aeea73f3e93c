/*
 * The activity overload finds a view to take the window token from and passes it to the general
 * overload, which asks the InputMethodManager to hide the keyboard for that window.
 */
package com.velvivan.hzm.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still carries the activity window's token.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }

    public static void hideSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
