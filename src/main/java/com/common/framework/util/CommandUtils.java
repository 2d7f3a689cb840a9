/*
 * Changes permission bits through java.io.File instead of running a shell command.
 */
package com.common.framework.util;

import java.io.File;

/**
 * File permission changes for files the app hands to other apps.
 */
public class CommandUtils {

    /**
     * Makes the file readable by everyone (like chmod 644), so that the package installer can read
     * a downloaded apk. Whether it took (false for a missing file) is logged.
     */
    public static void setPermission(String path) {
        File file = new File(path);
        // Passing ownerOnly as false grants read to everyone, not only to the owner. The file's
        // other permission bits are left as they are.
        boolean ok = file.exists() && file.setReadable(true, false);
        AspLog.v("CommandUtils", "setPermission " + path + ": " + ok);
    }
}
