/*
 * Provides an identifier that stays fixed for the app installation. It is generated once, stored
 * in the INSTALLATION file under the app's files directory, and read back from that file
 * afterwards. The value is cached in a static field, and the synchronized getter keeps concurrent
 * first calls from creating two values.
 */
package com.common.framework.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class Installation {
    private static String uuid = null;

    public synchronized static String getUuid(Context context) {
        if (context == null) {
            return "";
        }
        if (uuid == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists())
                    uuid = writeUuid(installation);
                else {
                    uuid = readUuid(installation);
                }
            } catch (Exception e) {
                // Any I/O failure while creating or reading the file is rethrown as an unchecked
                // exception.
                throw new RuntimeException(e);
            }
        }
        return uuid;
    }

    private static String readUuid(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static String writeUuid(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String uuid = generateUuid();
        out.write(uuid.getBytes());
        out.close();
        return uuid;
    }

    private static String generateUuid() {
        //生成的长度为32+32的uuid, 64位
        String uuid = UUID.randomUUID().toString().replace("-", "");
        // The 32 hex digits of a random UUID without dashes are repeated, giving a 64-character
        // string whose two halves are equal.
        return uuid + uuid;
    }
}
