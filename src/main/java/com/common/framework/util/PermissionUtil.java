/*
 * Checks runtime permissions and can request the missing ones. Below Android M both checks return
 * true, and an empty or null list also counts as granted. checkAndRequestPermission returns false
 * after it issues a request, and the outcome arrives later in the Activity's
 * onRequestPermissionsResult. There, checkPermissionsResult can evaluate the grant array.
 */
package com.common.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * Returns true only when every listed permission is granted on M and later.
     */
    public static boolean checkPermission(Context context, List<String> permissionsList) {
        if (CollectionUtil.isEmpty(permissionsList)) return true;

        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> noPermits = new ArrayList<>();
            for(String permission : permissionsList) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    noPermits.add(permission);
                }
            }

            if (CollectionUtil.isEmpty(noPermits)) {
                ret = true;
            }
        } else {
            ret = true;
        }

        return ret;
    }
    /**
     * 检查权限是否存在，如果不存在则请求权限
     */
    public static boolean checkAndRequestPermission(Activity activity, List<String> permissionsList) {
        if (CollectionUtil.isEmpty(permissionsList)) return true;

        List<String> permissions = new ArrayList<>();
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> noPermits = new ArrayList<>();
            for(String permission : permissionsList) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    noPermits.add(permission);
                }
            }

            if (!CollectionUtil.isEmpty(noPermits)) {
                permissions.addAll(noPermits);
                String[] pm = new String[permissions.size()];
                // Only the missing permissions are requested, with request code 0.
                activity.requestPermissions(permissions.toArray(pm), 0);
            } else {
                ret = true;
            }
        } else {
            ret = true;
        }

        return ret;
    }

    /**
     * Returns false as soon as any entry is not PERMISSION_GRANTED. A null or empty grant array
     * yields true.
     */
    public static boolean checkPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean ret = true;
        if (grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ret = false;
                    break;
                }
            }
        }

        return ret;
    }
}
