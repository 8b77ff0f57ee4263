/*
 * Reads and clears the system clipboard's primary clip through ClipboardManager.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtil {

    private ClipboardUtil() {
    }

    /**
     * Text of the first clipboard item, or "" when the clipboard holds none.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Checked in this order so that getItemCount and getItemAt are reached only when a clip
        // exists and holds at least one item.
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // coerceToText also turns a non-text item, such as a URI or an intent, into text.
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // Clearing puts an empty plain-text clip in place, so a clip still exists and
            // getClipboardText afterwards returns empty text.
            cm.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }
}
