/*
 * Turns HTML text into styled Spanned text in legacy mode, treating null as empty.
 */
package app.util2;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

    private HtmlUtils() {
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }
}
