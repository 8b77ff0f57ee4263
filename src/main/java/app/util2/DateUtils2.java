/*
 * Formats millisecond times and reformats date text with SimpleDateFormat in the default locale,
 * making a new formatter on each call so none is shared between threads. The two-argument String
 * overload reads its input as DEFAULT_PATTERN.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils2 {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtils2() {
    }

    public static String formatNow(String pattern) {
        return formatDate(System.currentTimeMillis(), pattern);
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" date.
     */
    public static String formatDate(String date, String outPattern) {
        return formatDate(date, DEFAULT_PATTERN, outPattern);
    }

    /**
     * Reformats a date from one pattern to another; text that does not parse is returned as it is.
     */
    public static String formatDate(String date, String inPattern, String outPattern) {
        try {
            Date parsed = new SimpleDateFormat(inPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(outPattern, Locale.getDefault()).format(parsed);
        } catch (Exception e) {
            // Null or unparseable input lands here and comes back unchanged, so null stays null;
            // parse ignores text after a match, so extra trailing characters still parse.
            return date;
        }
    }
}
