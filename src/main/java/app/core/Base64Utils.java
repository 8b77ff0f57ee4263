/*
 * Converts between strings and Base64 text with Android's Base64 using DEFAULT flags and the
 * platform default charset; null or empty input yields an empty string in both directions.
 */
package app.core;

import android.util.Base64;

import com.dravador.util.LogUtil;

/**
 * <pre>
 *     desc   : base64解密加密
 * </pre>
 */

public class Base64Utils {

    /**
     * base64 字符串解码为字符串，解码失败返回空字符串
     */
    public static String decodeBase64(String base64) {
        if (base64 == null || base64.length() == 0) {
            return new String(new byte[0]);
        }

        try {
            return new String(Base64.decode(base64, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            LogUtil.e("decode", e);
            return "";
        }
    }

    /**
     * 字符串编码为base64字符串
     */
    public static String encodeBase64(String msg) {
        if (msg == null || msg.length() == 0) {
            return new String(new byte[0]);
        }

        // With DEFAULT flags the encoder wraps its output into lines ending in a newline, so the
        // result contains line breaks.
        return new String(Base64.encode(msg.getBytes(), Base64.DEFAULT));
    }
}
