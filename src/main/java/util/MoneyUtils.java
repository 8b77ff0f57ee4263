/*
 * Adds and subtracts doubles through BigDecimal.valueOf, which uses each value's shortest decimal
 * string, then converts the exact result back to double.
 */
package util;

import java.math.BigDecimal;

/**
 * Exact decimal sums of money amounts: 0.1 + 0.2 gives 0.3, not 0.30000000000000004.
 */
public final class MoneyUtils {

    private MoneyUtils() {
    }

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
