package com.velvivan.hzm.common;

import android.content.Context;
import android.os.Build;

import com.velvivan.hzm.constant.AppConstant;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the stack trace of an uncaught exception to a file under AppConstant.LOG_PATH, then lets
 * the handler that was in place before (the platform's) finish the crash as usual.
 */
public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public DefaultExceptionHandler(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // A second instance must not chain to an earlier one of its own kind.
        if (mDefaultHandler instanceof DefaultExceptionHandler) {
            mDefaultHandler = ((DefaultExceptionHandler) mDefaultHandler).mDefaultHandler;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashLog(thread, ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashLog(Thread thread, Throwable ex) {
        PrintWriter writer = null;
        try {
            File dir = new File(AppConstant.LOG_PATH);
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            String time = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA).format(new Date());
            writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".log")));
            writer.println("time: " + time);
            writer.println("package: " + mContext.getPackageName() + " version: " + AppConstant.VERSION);
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE);
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
