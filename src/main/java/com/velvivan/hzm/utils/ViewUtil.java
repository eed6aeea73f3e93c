/*
 * Builds simple and styled alert dialogs and looks up colour and drawable resources for the rest
 * of the app. Resource lookups go through HzmApplication.getInstance(), so they need the
 * application instance to exist before they are called. getMyStyleBaseAlert adds a button only for
 * each non-null listener, then recolours those same buttons through reflection once the dialog is
 * shown. isMultiRefreshAllOver reduces several completion flags to one.
 */
package com.velvivan.hzm.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.Button;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.R;

import java.lang.reflect.Field;

public class ViewUtil {
    public static Spanned getBlueString(String str){
        // The text is inserted unescaped, so any markup inside str is parsed as HTML along with
        // the font tag.
        return Html.fromHtml(String.format("<font color=\"#03a9f4\">%s</font>", str));
    }

    public static void showBasicAlert(Context context, String msg){
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        // The dialog has a single positive button whose listener only dismisses it.
        AlertDialog alert = new AlertDialog.Builder(context).create();
        alert.setMessage(msg);
        alert.setButton(DialogInterface.BUTTON_POSITIVE,"确定", listener);
        alert.show();
    }
    public static void showBasicListAlert(Context context, String title, CharSequence[] items, DialogInterface.OnClickListener onClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title is tinted through getBlueString; a tapped row reports its index to
        // onClickListener as which.
        Spanned htmlTitle = getBlueString(title);
        builder.setTitle(htmlTitle);
        builder.setItems(items, onClickListener);
        builder.create().show();
    }

    /**
     * Returns the dialog without showing it, so the caller must call show(). With both listeners
     * null the dialog has no buttons, and the show listener then recolours nothing.
     */
    public static AlertDialog getMyStyleBaseAlert(Context context, final DialogInterface.OnClickListener posListener, final DialogInterface.OnClickListener negListener){
        final AlertDialog alert  = new AlertDialog.Builder(context).create();

        if(posListener!=null){
            alert.setButton(DialogInterface.BUTTON_POSITIVE,"确定",posListener);
        }
        if(negListener!=null){
            alert.setButton(DialogInterface.BUTTON_NEGATIVE,"取消",negListener);
        }
        // Recolour the dialog buttons through the hidden AlertController fields once the dialog is shown
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
        // The button fields are read in onShow because the dialog has built its views by then;
        // before that they may not hold buttons yet.
        try {
            Field fld = AlertDialog.class.getDeclaredField("mAlert");
            fld.setAccessible(true);
            Object mAlertController = fld.get(alert);

            // Uses the same null checks as the setup above, so only a button that was actually
            // added is looked up and recoloured.
            if(posListener!= null){
                Field button = mAlertController.getClass().getDeclaredField("mButtonPositive");
                button.setAccessible(true);
                Button positiveButton = (Button)button.get(mAlertController);
                positiveButton.setTextColor(ViewUtil.getColorResourceInteger(R.color.lightBlue));
            }
            if(negListener!= null){
                Field button = mAlertController.getClass().getDeclaredField("mButtonNegative");
                button.setAccessible(true);
                Button negativeButton = (Button)button.get(mAlertController);
                negativeButton.setTextColor(ViewUtil.getColorResourceInteger(R.color.lightBlue));
            }
        } catch (NoSuchFieldException e) {
            // Any reflection failure is only printed. The buttons keep their default colour and
            // the dialog still works.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
        });

        return alert;
    }

    /**
     * Returns a packed ARGB int taken from the application's resources, not from the context of a
     * given screen.
     */
    public static int getColorResourceInteger(int RColor){
        return HzmApplication.getInstance().getResources().getColor(RColor);
    }

    public static ColorDrawable getColorResourceDrawable(int RColor){
        return new ColorDrawable(getColorResourceInteger(RColor));
    }

    /**
     * Returns false if first is false or at the first false value in others. Otherwise it returns true.
     */
    public static boolean isMultiRefreshAllOver(boolean first, boolean... others ){
        // Returns true only if first and every other flag are true. With no others the result
        // equals first. For example, (true, true, false) stops at the third flag and returns
        // false.
        if(!first) return false;
        for(boolean other:others){
            if(!other) return false;
        }
        return true;
    }

    /**
     * Loads the drawable from the application's resources, like getColorResourceInteger does for
     * colours.
     */
    public static Drawable getDrawableResourceInteger(int RDrawable){
        return HzmApplication.getInstance().getResources().getDrawable(RDrawable);
    }

}
