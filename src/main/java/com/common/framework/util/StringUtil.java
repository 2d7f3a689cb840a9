/*
 * Static helpers for display and loading. Decimal numbers go through BigDecimal for exact rounding
 * and plain output, streams are read whole into a string, and web addresses get a default scheme.
 */
package com.common.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number, stream and address formatting for display and loading.
 */
public class StringUtil {

    /**
     * Rounds half up to at most {@code digits} decimals and drops trailing zeros: formatDecimal(7.5,
     * 2) gives "7.5", formatDecimal(4.97487, 2) gives "4.97", formatDecimal(3.0, 0) gives "3".
     */
    public static String formatDecimal(double value, int digits) {
        // BigDecimal.valueOf uses the double's shortest decimal text. So 2.675 rounds to 2.68
        // here, where new BigDecimal(2.675) would give 2.67.
        return plain(BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP));
    }

    /**
     * Drops a zero fraction and keeps any other: 10.0 gives "10", 9.9 gives "9.9".
     */
    public static String formatZeroDecimalPoint(double value) {
        return plain(BigDecimal.valueOf(value));
    }

    /** Zero is written "0" here, since some runtimes keep the scale of a stripped zero ("0.0"). */
    private static String plain(BigDecimal value) {
        // stripTrailingZeros turns 100 into 1E+2, and toPlainString writes it back as "100".
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /**
     * Reads the stream to its end and closes it.
     *
     * @param charset the stream's charset; null means UTF-8
     */
    public static String inputStreamToString(InputStream is, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // The bytes are collected first and decoded only once, so a multi-byte character that
            // is split across two reads still comes out whole.
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(charset == null ? "UTF-8" : charset);
        } finally {
            is.close();
        }
    }

    /**
     * Trims the address and gives one without a scheme "http://", so "www.a.com/b" loads as
     * "http://www.a.com/b"; an address with a scheme ("https://…", "file://…") is kept.
     */
    public static String formatUrl(String url) {
        String trimmed = url.trim();
        return trimmed.contains("://") ? trimmed : "http://" + trimmed;
    }
}
