/*
 * Clickable span that draws its text in a fixed colour, underlined or not, and does nothing on a
 * tap unless a subclass overrides onClick, which can use the kept context.
 */
package span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A tappable text link in the given colour; callers override onClick.
 */
public class LinkClickableSpan extends ClickableSpan {
    protected final Context context;
    private final int color;
    private final boolean underline;

    public LinkClickableSpan(Context context, int color, boolean underline) {
        this.context = context;
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Runs each time the span is drawn and replaces the paint's default link colour with this
        // one.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
