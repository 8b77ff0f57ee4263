package app.util2;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, "" and text of white space only.
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * An account is a mainland or a Hong Kong / Macau mobile number.
     */
    public static boolean isValidAccount(String account) {
        return IdUtils.isMainlandPhone(account) || IdUtils.isHkMacauPhone(account);
    }
}
