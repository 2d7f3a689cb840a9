/*
 * Static helpers that read the process, the package, the network and the device through the
 * context's system services and package manager. None of them keeps state, so each call asks the
 * platform again. Reads that can fail are caught and logged through AspLog, and the method then
 * returns the fallback its own comment names. Callers therefore check the returned value rather
 * than catch an exception.
 */
package com.common.framework.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 * Facts about the app, its process and the device. The device ids are read as far as the platform
 * and the granted permissions allow; what can't be read comes back as an empty string.
 */
public class AppUtil {

    private static final String TAG = "AppUtil";

    /**
     * Whether this process is the app's main one, whose name is the package name. When the name
     * can't be found it counts as the main process.
     */
    public static boolean isMainProcess(Context context) {
        String processName = null;
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The running processes come from ActivityManager, and this process is found among them by
        // matching its pid.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            }
        }
        // On API 28 and above, Application.getProcessName gives the name directly when the list
        // did not contain this pid.
        if (processName == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        // A process declared with its own android:process name usually has the package name
        // followed by a colon and a suffix. Its name then differs from the package name, and the
        // result is false.
        return processName == null || processName.equals(context.getPackageName());
    }

    /**
     * The application's meta-data value for the key in the manifest, as a string (a number is
     * written out), or null when there is none.
     */
    public static String getMetaDataValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData.get keeps the value's type, and String.valueOf turns it into text, so an
            // integer value of 3 comes back as "3".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            AspLog.e(TAG, "getMetaDataValue " + key + ": " + e);
            return null;
        }
    }

    /** The manifest's versionName, or "" when it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AspLog.e(TAG, "getVersionName: " + e);
            return "";
        }
    }

    /**
     * Returns true only when there is an active network that reports itself connected. A null
     * context, a missing ConnectivityManager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** Whether some activity can handle the intent, so starting it won't fail. */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which are
        // the ones startActivity can resolve for an implicit intent.
        List<?> activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && !activities.isEmpty();
    }

    /** Puts the text on the clipboard as plain text. */
    public static void copyClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The text serves as both the clip's label and its content.
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        }
    }

    /** The SIM's subscriber id; needs the phone state permission, and newer systems refuse it. */
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure, including the SecurityException thrown when the permission is missing,
            // ends in the catch below and gives an empty string.
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            AspLog.w(TAG, "getImsi: " + e);
            return "";
        }
    }

    /** The wifi MAC address; newer systems give a fixed placeholder address. */
    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any exception from the service lookup or the connection info is logged, and the
            // method then gives an empty string.
            String mac = wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            AspLog.w(TAG, "getMacAddress: " + e);
            return "";
        }
    }

    /**
     * A device UUID derived from ANDROID_ID, the same on every call for the same device and app
     * signer, or "" when there is no ANDROID_ID.
     */
    public static String getUUID(Context context) {
        // nameUUIDFromBytes makes a version 3 UUID from the MD5 of the bytes. The same ANDROID_ID
        // therefore always gives the same 36-character string.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            return "";
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
    }

    /** Whether the app was built debuggable. */
    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The app's cache folder, ending with a separator: the external one, where the download
     * manager can write, or the internal one when there is no external storage.
     */
    public static String getCacheDirPath(Context context) {
        // getExternalCacheDir returns null when shared storage is not available, and the internal
        // cache folder is used instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // The trailing separator lets callers append a file name directly, as in
        // getCacheDirPath(context) + "app.apk".
        return dir.getAbsolutePath() + File.separator;
    }
}
