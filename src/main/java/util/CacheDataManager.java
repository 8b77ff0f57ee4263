/*
 * Measures the internal and external cache folders by walking them recursively and summing file
 * lengths. It formats the total in 1024-based units and clears both folders by deleting depth
 * first.
 */
package util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public final class CacheDataManager {

    private CacheDataManager() {
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        // Children are deleted first because File.delete removes only an empty directory; their
        // results are ignored, and only the top directory's own result is returned.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file (and for an unreadable directory), so its length
        // is counted instead.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * 0 gives "0K"; otherwise the size in the largest unit that keeps it at 1 or more, two decimals: "1.50MB".
     */
    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        if (size < 1024) {
            return size == 0 ? "0K" : new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "B";
        }
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches TB: 1572864 bytes
        // gives 1536, then 1.5 with unit index 2, printed as 1.50MB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Double.toString keeps the short decimal form of the quotient before it is rounded to two
        // places.
        return new BigDecimal(Double.toString(size)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
