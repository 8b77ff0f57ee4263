/*
 * Creates picture and video files under the app's external files folders. createImageFile and
 * createVideoFile go through createFile, which uses the application context from LibApp, makes the
 * folder when needed and throws IOException when storage is missing. getImagePath only builds a
 * path and creates no file.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;

import com.dravador.LibApp;

import java.io.File;
import java.io.IOException;

/**
 * Camera and video files in the app's external files folder, which the FileProvider serves.
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static File createImageFile() throws IOException {
        return createFile(Environment.DIRECTORY_PICTURES, "IMG_", ".jpg");
    }

    public static File createVideoFile() throws IOException {
        return createFile(Environment.DIRECTORY_MOVIES, "VID_", ".mp4");
    }

    /**
     * Path for a new camera picture.
     */
    public static String getImagePath(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static boolean checkStorage(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && context.getExternalFilesDir(null) != null;
    }

    private static File createFile(String type, String prefix, String suffix) throws IOException {
        File dir = LibApp.getAppContext().getExternalFilesDir(type);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            throw new IOException("storage unavailable");
        }
        // createTempFile puts its own random digits between prefix and suffix, so two files made
        // in the same millisecond still get different names.
        return File.createTempFile(prefix + System.currentTimeMillis() + "_", suffix, dir);
    }
}
