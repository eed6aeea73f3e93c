/*
 * getMobileInfo gathers the values one after another and sends them in a single
 * requestUploadMobileInfo call. Values it cannot read go as null, and it always passes null in two
 * slots. The answer is ignored and errors are only logged, so the caller never learns whether the
 * upload succeeded. Only an IOException from reading /proc/cpuinfo reaches the caller.
 */
package com.velvivan.hzm.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.velvivan.hzm.network.OkHttpNetManager;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import okhttp3.Call;

/**
 * Collects the phone's facts (model, system, SIM, screen, CPU, MAC, root) and sends them to the
 * server with u!addmobinfo.htm. Facts the phone refuses (no permission) are left out.
 */
public class MobileInfoUtil {

    /**
     * windowManager is needed for the screen size and must not be null.
     */
    public static void getMobileInfo(Context context, WindowManager windowManager) throws IOException {
        String model = Build.MODEL;
        String systemversion = Build.VERSION.RELEASE;

        String msisdn = null;
        String iccid = null;
        String imsi = null;
        // One try covers all three getters: if getLine1Number throws SecurityException, iccid and
        // imsi stay null as well.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                msisdn = tm.getLine1Number();
                iccid = tm.getSimSerialNumber();
                imsi = tm.getSubscriberId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Width, then height, in pixels, joined by "*", e.g. "1080*1920".
        String resolution = metrics.widthPixels + "*" + metrics.heightPixels;

        String cpunumber = String.valueOf(getCpuNumber());

        String mac = null;
        try {
            // Taken from the application context, so the WifiManager is not tied to an activity
            // context.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo info = wifiManager.getConnectionInfo();
                if (info != null) {
                    mac = info.getMacAddress();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // Sent as "1" when any of the listed su paths exists, else "0".
        String isroot = isRoot() ? "1" : "0";

        OkHttpNetManager.getInstance().requestUploadMobileInfo(model, systemversion, msisdn, iccid, imsi,
                resolution, cpunumber, null, mac, isroot, null, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                    }
                });
    }

    /**
     * Processors listed in /proc/cpuinfo; the runtime's count when that file is absent.
     */
    private static int getCpuNumber() throws IOException {
        File cpuinfo = new File("/proc/cpuinfo");
        // If the file cannot be read, the runtime's processor count is used instead.
        if (!cpuinfo.canRead()) {
            return Runtime.getRuntime().availableProcessors();
        }
        int count = 0;
        BufferedReader reader = new BufferedReader(new FileReader(cpuinfo));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // One "processor" line per listed core; eight such lines give 8.
                if (line.startsWith("processor")) {
                    count++;
                }
            }
        } finally {
            reader.close();
        }
        // A file with no "processor" lines also falls back to the runtime's count, so the result
        // is never 0.
        return count > 0 ? count : Runtime.getRuntime().availableProcessors();
    }

    private static boolean isRoot() {
        // Only checks whether each path exists; nothing is run.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
