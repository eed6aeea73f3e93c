/*
 * Both methods ask the PackageManager by package name: one checks that the package's info exists,
 * the other starts its launch intent.
 */
package com.velvivan.hzm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Checks for and opens other installed apps.
 */
public class ApkFile {

    public static boolean isAPKinstall(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details; only whether the package exists matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startAnotherApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package is not installed or has no launcher activity; nothing is started
        // then.
        if (intent == null) {
            return;
        }
        // A non-activity context cannot start an activity without NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
