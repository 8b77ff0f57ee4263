/*
 * Builds a context whose resources follow a chosen locale.
 */
package com.dravador.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources use the given language; a null locale keeps the system one.
 */
public class LocaleContextWrapper {

    public static Context wrap(Context context, Locale locale) {
        if (locale == null) {
            return context;
        }
        // Works on a copy, so the given context's configuration stays unchanged; the returned
        // context is a new one.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
