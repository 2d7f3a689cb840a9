/*
 * Starts the system package installer for an APK path. It sends a VIEW intent with the APK MIME
 * type and a Uri from FileUtils.getUriForFile, using the authority packageName + ".fileprovider".
 */
package com.common.framework.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

public class InstallUtil {
    public static void install(Context context, String apkPath) {
        install(context, apkPath, false);
    }

    public static void install(Context context, String apkPath, boolean rootInstall) {
        if (rootInstall) {
            normalInstall(context, apkPath);
        } else {
            normalInstall(context, apkPath);
        }
    }

    public static void normalInstall(Context context, String apkPath) {
        // A null context or an empty path only logs an error, and no intent is sent.
        if (context != null && !TextUtils.isEmpty(apkPath)) {
            File apkFile = new File(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets this start from any Context, including a non-Activity one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileUtils.getUriForFile(context, apkFile, context.getPackageName() + ".fileprovider");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On N and later the Uri is a content Uri, so the installer needs the read grant
                // to open it.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.addCategory(Intent.CATEGORY_DEFAULT);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            AspLog.v("InstallUtil", "install  apk.......");
            context.startActivity(intent);
        } else {
            AspLog.e("InstallUtil", "warn: apk uri is null...");
        }
    }

    public static void rootInstall(Context context, String apkPath) {
    }
}
