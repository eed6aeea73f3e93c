/*
 * Static helpers that keep no state of their own, so they can be called in any order. Many answer
 * odd input with a default instead of throwing: MD5, getMobileSecretString and spiltBankAccount
 * give "" for null, and the double formatters give String.valueOf for NaN or infinity.
 * bitmapToFile, clipTextToBoard and getAppVersion catch exceptions, print the stack trace and
 * return false or "". getWidthPixels(), getDeviceid, getAppVersion and isForeground reach the app
 * object through HzmApplication.getInstance() or the application context. getDeviceid and
 * getAppVersion also write values back through setAccountData as a side effect.
 */
package com.velvivan.hzm.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.velvivan.hzm.HzmApplication;
import com.velvivan.hzm.constant.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Static helpers of the app: toasts, text and number formatting, dates, bitmaps, files and
 * device facts.
 */
public class Util {

    /**
     * parseDate and formatDate share this pattern, so a formatted date parses back to the same
     * second.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Key of the generated device id kept when the phone gives none.
     */
    private static final String KEY_DEVICE_ID = "key_device_id";

    /*----------------------------- toasts -----------------------------*/

    public static void displayToastShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the number itself (a result status), never as a string resource id.
     */
    public static void displayToastShort(Context context, int value) {
        Toast.makeText(context, String.valueOf(value), Toast.LENGTH_SHORT).show();
    }

    public static void displayToastLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void toastShortShow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /*----------------------------- text -----------------------------*/

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" for null.
     */
    public static String MD5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Hashing the UTF-8 bytes keeps the digest independent of the platform's default
            // charset.
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns the signed byte into 0..255 and %02x pads it to two digits: byte
                // -1 becomes "ff" and byte 10 becomes "0a", so the result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isEmptyOrNull(String text) {
        // The literal word "null" in any case, after trimming, also counts as empty: " NULL "
        // gives true, as do "" and "   ".
        return text == null || text.trim().length() == 0 || "null".equalsIgnoreCase(text.trim());
    }

    /**
     * True when the text is one or more digits only.
     */
    public static boolean isNumeric(String text) {
        // Empty text is not a number, so "" gives false rather than true from the empty loop.
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9, while a
            // sign or decimal point fails: "-1" and "1.5" give false.
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the text holds an emoji or other symbol outside the ordinary characters.
     */
    public static boolean isContainEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Any surrogate half means a code point above U+FFFF, where most emoji live; the fixed
            // ranges and the two single code units below catch further characters inside the basic
            // plane.
            if (Character.isSurrogate(c)
                    || (c >= 0x2100 && c <= 0x27BF)
                    || (c >= 0x2B00 && c <= 0x2BFF)
                    || (c >= 0xFE00 && c <= 0xFE0F)
                    || c == 0x200D || c == 0x20E3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Length with each double-byte (non-ASCII) character counted as 2.
     */
    public static int sLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Counts UTF-16 units, so "ab中" gives 1 + 1 + 2 = 4, and a character stored as a
            // surrogate pair counts 4.
            length += text.charAt(i) > 0x7F ? 2 : 1;
        }
        return length;
    }

    /**
     * A phone number with its middle four digits hidden, e.g. 138****5678.
     */
    public static String getMobileSecretString(String mobile) {
        if (mobile == null) {
            return "";
        }
        // Shorter input comes back unmasked; longer input keeps everything from index 7, so
        // "13812345678" gives "138" + "****" + "5678".
        if (mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * A bank account number in groups of four, e.g. "6222 0200 1234 5".
     */
    public static String spiltBankAccount(String account) {
        if (account == null) {
            return "";
        }
        // Existing spaces are dropped first so regrouping already grouped text does not double
        // them.
        String plain = account.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            // A space goes before indexes 4, 8, 12, and so on: 13 digits give groups of 4, 4, 4
            // and 1.
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(plain.charAt(i));
        }
        return sb.toString();
    }

    /**
     * The number without trailing zeros: 3.0 gives "3", 2.50 gives "2.5".
     */
    public static String doubleTrans(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // Going through String.valueOf keeps the short decimal text (0.1 stays 0.1) instead of the
        // exact binary expansion that new BigDecimal(0.1) would give.
        BigDecimal decimal = new BigDecimal(String.valueOf(value));
        // Zero is answered as "0" directly whatever its scale; toPlainString keeps large values
        // out of exponent form, so 1.0E7 gives "10000000" rather than "1E+7".
        return decimal.compareTo(BigDecimal.ZERO) == 0 ? "0" : decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * The number rounded half up to the given number of decimals, without trailing zeros:
     * (12.5, 0) gives "13", (3.456, 2) gives "3.46".
     */
    public static String doubleTrans(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // HALF_UP rounds ties away from zero, so (-2.5, 0) gives "-3"; a result such as 0.001 at 2
        // digits becomes 0.00 and is returned as "0" below.
        BigDecimal decimal = new BigDecimal(String.valueOf(value)).setScale(digits, BigDecimal.ROUND_HALF_UP);
        return decimal.compareTo(BigDecimal.ZERO) == 0 ? "0" : decimal.stripTrailingZeros().toPlainString();
    }

    public static String doubleTrans(Number value) {
        // A null Number formats as "0".
        return value == null ? "0" : doubleTrans(value.doubleValue());
    }

    public static int[] arrayConcat(int[] first, int[] second) {
        // copyOf keeps the first array's length and component type and pads with zeros (or nulls)
        // that arraycopy then overwrites: [1, 2] and [3] give [1, 2, 3].
        int[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static <T> T[] arrayConcat(T[] first, T[] second) {
        // The result has the runtime type of first, so elements of second must be storable in it,
        // or arraycopy throws ArrayStoreException.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /*----------------------------- clipboard -----------------------------*/

    public static void clipString(Context context, String text) {
        clipTextToBoard(context, text);
    }

    public static boolean clipTextToBoard(Context context, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return false;
            }
            // A null text is copied as an empty clip; "text" is only the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /*----------------------------- dates -----------------------------*/

    /**
     * Parses a server time "yyyy-MM-dd HH:mm:ss".
     */
    public static Date parseDate(String text) throws ParseException {
        if (text == null) {
            // Null is reported as a ParseException, so callers handle one exception type for bad
            // input.
            throw new ParseException("null date", 0);
        }
        // A fresh formatter per call means no SimpleDateFormat state is shared between threads;
        // parse reads from the start of the text and may ignore anything after a full match.
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(text);
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(date);
    }

    /**
     * Whole years from the birth date to today.
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        // Both calendars use the default time zone, so today and the birthday are compared in the
        // same zone.
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // The year difference is cut by one while this year's birthday is still ahead: same month,
        // today the 14th, birthday the 15th, gives one year less.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birth date in the future gives 0 rather than a negative age.
        return Math.max(age, 0);
    }

    /**
     * Milliseconds as "HH:mm:ss", e.g. 90000 gives "00:01:30". A negative span shows as zero.
     */
    public static String getTimeCountdown(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        // Hours are not wrapped at 24: 3725000 ms is 3725 s and gives "01:02:05", while 100 hours
        // shows "100:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Seconds as hours and minutes, e.g. 5400 gives "1小时30分钟" and 1200 gives "20分钟".
     */
    public static String getTimeHourMinString(int seconds) {
        int hours = seconds / 3600;
        // Leftover seconds are dropped: 3659 gives 1 hour 0 minutes, so "1小时", and anything under
        // 60 gives "0分钟".
        int minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return minutes > 0 ? hours + "小时" + minutes + "分钟" : hours + "小时";
        }
        return minutes + "分钟";
    }

    /*----------------------------- screen -----------------------------*/

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 and gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dip2px(context, dp);
    }

    public static int getWidthPixels() {
        // Uses the application's resources, so no Activity is needed.
        return HzmApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWidthPixels(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the metrics of the window's default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /*----------------------------- bitmaps and files -----------------------------*/

    /**
     * Writes the bitmap as a JPEG of the given quality, creating the folders. The bitmap stays
     * usable.
     */
    public static boolean bitmapToFile(Bitmap bitmap, String path, int quality) {
        return bitmapToFile(bitmap, path, quality, false);
    }

    /**
     * As bitmapToFile(bitmap, path, quality), recycling the bitmap afterwards when asked.
     */
    public static boolean bitmapToFile(Bitmap bitmap, String path, int quality, boolean recycle) {
        if (bitmap == null || path == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            // Missing parent folders are made first, because FileOutputStream cannot create them;
            // an existing file is overwritten.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(file);
            // compress returns false when encoding fails, and that result is passed on; quality is
            // the JPEG quality from 0 to 100.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return written;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The recycle runs in finally, so a requested recycle happens whether writing worked
            // or not.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Decodes the picture file scaled down so it fits in width x height, keeping its proportions.
     */
    public static Bitmap resizeBitmap(String path, int width, int height) {
        // Power-of-two sampling decodes fewer pixels cheaply, then an exact scale brings the
        // result within the box: 3000x2000 into 800x800 samples by 2 to 1500x1000, then scales by
        // 800/1500 to 800x533.
        Bitmap sampled = resizeBitmapByOptions(path, width, height);
        if (sampled == null) {
            return null;
        }
        float scale = Math.min((float) width / sampled.getWidth(), (float) height / sampled.getHeight());
        // A scale of 1 or more means the sampled picture already fits, and it is not enlarged.
        if (scale >= 1) {
            return sampled;
        }
        int w = Math.max(1, Math.round(sampled.getWidth() * scale));
        int h = Math.max(1, Math.round(sampled.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, w, h, true);
        // createScaledBitmap can hand back the source itself, so the source is recycled only when
        // a new bitmap was made.
        if (scaled != sampled) {
            sampled.recycle();
        }
        return scaled;
    }

    /**
     * Decodes the picture file with a power-of-two sample size so neither side is needlessly
     * larger than width x height.
     */
    public static Bitmap resizeBitmapByOptions(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; for an
        // unreadable file they stay negative, the loop does not run and the final decode returns
        // null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while either side would still reach the target at twice the sample,
        // so both sides stay at or above it: 4000x3000 into 1000x1000 stops at 4 and decodes
        // 1000x750. Width and height are expected to be above zero.
        while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The file path behind a picked picture's Uri (file:// or a media content:// Uri).
     */
    public static String getFilePathByUri(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is treated as a plain path.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Asks the media provider for its file path column; the first row is taken.
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // When the query gives no row or fails, the Uri's own path is the fallback, which may not
        // be a real file path.
        return uri.getPath();
    }

    /**
     * Bytes of a file, or of all files under a folder.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null for an unreadable folder, which counts as 0 bytes; subfolders are
        // summed recursively.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything under the folder, and the folder itself when deleteThisPath is true.
     */
    public static void deleteFolderFile(File file, boolean deleteThisPath) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are always deleted, folders included, so only the top folder's own
                    // fate depends on the flag.
                    deleteFolderFile(child, true);
                }
            }
        }
        // A plain file is deleted whatever the flag; a folder only when deleteThisPath is true.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    /*----------------------------- device and app -----------------------------*/

    /**
     * The phone's IMEI; without one (no permission, no telephony) an ANDROID_ID, else an id made
     * once and kept in the preferences.
     */
    public static String getDeviceid(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getDeviceId can throw a SecurityException without the phone-state permission;
                // the catch turns any such failure into the next fallback.
                id = tm.getDeviceId();
            }
        } catch (Exception e) {
            id = null;
        }
        if (TextUtils.isEmpty(id)) {
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                id = null;
            }
        }
        if (TextUtils.isEmpty(id)) {
            HzmApplication application = HzmApplication.getInstance();
            id = application.getAccountData(KEY_DEVICE_ID);
            if (TextUtils.isEmpty(id)) {
                // A random UUID without dashes gives 32 hex characters; it is stored before
                // returning so later calls find it.
                id = UUID.randomUUID().toString().replace("-", "");
                application.setAccountData(KEY_DEVICE_ID, id);
            }
        }
        return id;
    }

    /**
     * Brand, model and Android version, e.g. "Xiaomi,MI 6,8.0.0".
     */
    public static String getPhoneinfo() {
        // Fields are joined with commas and no escaping.
        return Build.BRAND + "," + Build.MODEL + "," + Build.VERSION.RELEASE;
    }

    /**
     * The installed version name, also kept under AppConstant.LAST_VERSION.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A missing versionName is returned and stored as "".
            String name = info.versionName == null ? "" : info.versionName;
            // Every successful call also stores the version, so this value tracks the last version
            // that ran this code.
            HzmApplication.getInstance().setAccountData(AppConstant.LAST_VERSION, name);
            return name;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * True while one of the app's screens is started (on screen).
     */
    public static boolean isForeground(Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof HzmApplication) {
            // The app object's counter is used when available; above zero means some screen is
            // started.
            return ((HzmApplication) app).getAppCount() > 0;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named after the package is checked, and only IMPORTANCE_FOREGROUND
            // counts; other levels such as visible give false.
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Opens the app of the package, or shows the toast when it is not installed.
     */
    public static void startAPPClientAndToast(Context context, String packageName, String toast) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            displayToastShort(context, toast);
            return;
        }
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from such a context without it throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
