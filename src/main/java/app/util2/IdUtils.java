/*
 * Parses numbers from text, with 0 as the fallback, and checks mobile numbers by regular
 * expression. The phone checks use String.matches, which must match the whole text, so spaces, a
 * leading + or a country code make them fail.
 */
package app.util2;

import java.math.BigDecimal;

public final class IdUtils {

    private IdUtils() {
    }

    /**
     * The number in the text, or 0 when it is null or not a whole number.
     */
    public static int toInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The number in the text, or 0 when it is null or not a number.
     */
    public static double toDouble(String str) {
        try {
            // BigDecimal accepts forms such as "1e3" but rejects "NaN" and "Infinity", which fall
            // back to 0.
            return new BigDecimal(str.trim()).doubleValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Mainland mobile: 11 digits starting with 1 and 3 to 9.
     */
    public static boolean isMainlandPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Hong Kong or Macau mobile: 8 digits starting with 5, 6, 8 or 9.
     */
    public static boolean isHkMacauPhone(String phone) {
        return phone != null && phone.matches("[5689]\\d{7}");
    }
}
