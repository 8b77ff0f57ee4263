/*
 * Gathers text helpers: null and blank checks, phone masks, comma splitting and number formatting
 * for prices and rates. isEmpty and isEmptyString give the same answer, and formatRoundedDecimal
 * and roundToTwoDecimals share one rounding, one returning text and the other a double. Rounding
 * comes in three kinds: String.format rounds half up to two places, formatFloorDecimal rounds
 * toward negative infinity, and formatTwoDecimals always keeps two places with HALF_EVEN.
 */
package app.util2;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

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
        // trim removes only characters up to U+0020, so text made only of full-width spaces is not
        // blank.
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * An account is a mainland or a Hong Kong / Macau mobile number.
     */
    public static boolean isValidAccount(String account) {
        return IdUtils.isMainlandPhone(account) || IdUtils.isHkMacauPhone(account);
    }

    /**
     * Returns "" for null or empty input, otherwise the same reference, so callers never get null
     * back.
     */
    public static String orEmpty(String str) {
        // TextUtils.isEmpty counts only null and "" as empty, so " " is returned as it is.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }

        return "";
    }

    /**
     * Returns null rather than an empty list for null or empty input. String.split drops trailing
     * empty parts: "a,,b," gives [a, "", b].
     */
    public static ArrayList<String> splitToList(String str) {
        ArrayList<String> list = null;

        if (!TextUtils.isEmpty(str)) {
            list = new ArrayList<String>();

            // Parts are not trimmed: "a, b" gives "a" and " b". A lone "," splits to no parts and
            // returns an empty list, not null.
            String[] parts = str.split(",");

            for (String elem : parts) {
                list.add(elem);
            }
        }

        return list;
    }

    /**保留两位小数点，如果为.00就整数
     */
    public static String formatRoundedDecimal(double rate) {
        String text;

        // Rounds to two places via text, then drops a zero fraction: 3.999 becomes "4", 2.5 stays
        // "2.5" and 2.50 also prints as "2.5".
        double rounded = Double.parseDouble(String.format(Locale.US, "%.2f", rate));

        double max = Math.round(rounded); //四舍五入到最接近的整数。

        // Exact equality works because rounded comes from two-place text: 4.0 equals Math.round's
        // 4, while 2.5 differs from Math.round's 3.
        if ((max - rounded) == 0) {
            // The long cast drops ".0", so 4.0 prints as "4" instead of "4.0".
            text = String.valueOf((long)rounded);
        } else {
            // String.valueOf switches to exponent form from 10^7 up: 12345678.5 prints as
            // "1.23456785E7".
            text = String.valueOf(rounded);
        }

        return text;
    }

    /**保留两位小数点（向下取整）
     */
    public static String formatFloorDecimal(double rate) {
        // FLOOR rounds toward negative infinity: 1.239 gives "1.23", -1.231 gives "-1.24", 2.0
        // gives "2". The rounding mode set here survives applyPattern.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2); //保留两位小数点。

        decimalFormat.setGroupingSize(0); //分组大小设为0。

        decimalFormat.setRoundingMode(RoundingMode.FLOOR); //设置向下取整。

        // The pattern itself also sets two fraction digits and no grouping, so the earlier digit
        // and grouping setters are replaced.
        decimalFormat.applyPattern("0.##"); //格式化小数点后面的数字，最多保留两位小数点。

        // new DecimalFormat() uses the default locale's symbols, so the decimal separator may be a
        // comma rather than a point.
        return decimalFormat.format(rate);
    }

    /**保留两位小数点，如果为.00就整数
     */
    public static double roundToTwoDecimals(double rate) {
        // Same rounding as formatRoundedDecimal; the long cast only drops a zero fraction, so the
        // returned double has the same value.
        double rounded = Double.parseDouble(String.format(Locale.US, "%.2f", rate));

        double max = Math.round(rounded); //四舍五入到最接近的整数。

        if ((max - rounded) == 0) {
            return (long)rounded;
        } else {
            return rounded;
        }
    }

    //把透明度换算成0~255后转成两位十六进制字符串
    public static String toHexAlpha(float alpha) {
        // Alpha 0..1 maps to 0..255: 0.5 gives 127.5, rounded to 128, which is "80"; 0.02 gives 5,
        // padded to "05". Alpha above 1 yields more than two digits.
        int alpha255 = Math.round(255 * alpha * 100 * 1 / 100);

        String hex = Integer.toHexString(alpha255);

        if (hex.length() < 2) {
            hex = "0" + hex;
        }

        return hex.toUpperCase();
    }

    /**
     * Only 11-character input is masked, at indexes 3 to 6: "13812345678" gives "138****5678".
     * Empty input returns a fixed message rather than the input.
     */
    public static String maskPhone(String phone){

        if (StringUtils.isEmpty(phone)){
            return "手机号码为null";
        }


        // Other lengths, including numbers with a country prefix, come back unmasked.
        if(phone.length()==11){
            StringBuffer mask = new StringBuffer(phone);
            mask.replace(3, 7, "****");
            return mask.toString();
        }else{
            return phone;
        }
    }

    /**
     * 不合法的返回false，最后一个路径段是空字符串 "" 就说明以/结尾
     */
    public static boolean isPathEndingWithSlash(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl != null) {
            List<String> pathSegments = httpUrl.pathSegments();
            if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    /**
     *  12345678901 处理成 123****8901
     */
    public static String maskMiddle(String phone) {
        // Under 8 characters is returned as is. Exactly 8 keeps 3 in front and 1 at the end
        // ("12345678" gives "123****8"). Longer input keeps 3 and 4, so 9 characters grow to 11.
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        if(phone.length()==8){
            StringBuffer mask = new StringBuffer(phone.substring(0, 3));
            mask.append("****");
            mask.append(phone.substring(phone.length() - 1, phone.length()));
            return mask.toString();
        }
        StringBuffer mask = new StringBuffer(phone.substring(0, 3));
        mask.append("****");
        mask.append(phone.substring(phone.length() - 4, phone.length()));
        return mask.toString();
    }

    /**
     * Always two fraction digits with DecimalFormat's default HALF_EVEN: 3 gives "3.00", 2.125
     * gives "2.12".
     */
    public static String formatTwoDecimals(double price) {
        DecimalFormat decimalFormat = new DecimalFormat();

        decimalFormat.applyPattern("0.00");

        // Uses the default locale's symbols, as formatFloorDecimal does.
        return decimalFormat.format(price);
    }

    /**
     * Returns -1 for null, "", or text that Long.parseLong rejects (for example " 5"), so -1
     * cannot be told apart from a parsed -1.
     */
    public static Long parseLongOrDefault(Object object) {
        Long value = -1L;

        // Any other object is parsed through toString, so an Integer 5 gives 5L.
        if (object != null && !"".equals(object)) {
            try {
                value = Long.parseLong(object.toString());
            } catch (NumberFormatException e) {
                return value;
            }
        }

        return value;
    }
}
