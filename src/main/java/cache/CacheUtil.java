/*
 * Static front for Hawk key-value storage: init starts the builder, and once the caller's build()
 * has run, get, put, delete and contains pass straight to Hawk with the same key.
 */
package cache;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.NoEncryption;

/**
 * 本地缓存(Hawk)
 */
public final class CacheUtil {

    private CacheUtil() {
    }

    /**
     * The caller finishes with build(); values are stored unencrypted. Hawk reads lists, sets and
     * maps through a TypeToken of a type variable, which Gson 2.10+ accepts only with this property.
     */
    public static HawkBuilder init(Context context) {
        System.setProperty("gson.allowCapturingTypeVariables", "true");
        return Hawk.init(context).setEncryption(new NoEncryption());
    }

    public static <T> T get(String key) {
        return Hawk.get(key);
    }

    /**
     * Returns defaultValue when Hawk holds nothing under the key.
     */
    public static <T> T getOrDefault(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    /**
     * Returns Hawk's success flag for the write.
     */
    public static boolean put(String key, Object value) {
        return Hawk.put(key, value);
    }

    public static boolean delete(String key) {
        return Hawk.delete(key);
    }

    public static boolean contains(String key) {
        return Hawk.contains(key);
    }
}
