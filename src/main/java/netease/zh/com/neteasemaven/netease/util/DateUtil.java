/*
 * Formats epoch-millisecond text with a caller-given pattern.
 */
package netease.zh.com.neteasemaven.netease.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * millis: epoch milliseconds as text; formatted in the default time zone.
     */
    public static String formatDateStr(String millis, String pattern) {
        // A new formatter per call means no SimpleDateFormat is shared between threads.
        // Non-numeric text throws NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

}
