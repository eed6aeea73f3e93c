package com.velvivan.hzm.widgets;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载对话框: a spinning progress dialog showing the given message.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, String message) {
        super(context);
        setIndeterminate(true);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setMessage(message);
    }
}
