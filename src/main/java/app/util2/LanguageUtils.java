/*
 * Reads the language of the first locale in the resource configuration, the app's preferred one.
 */
package app.util2;

import android.content.Context;

public final class LanguageUtils {

    private LanguageUtils() {
    }

    /**
     * The app's current language, e.g. "zh".
     */
    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
