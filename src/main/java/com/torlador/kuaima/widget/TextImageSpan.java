/*
 * Draws the span's characters in their own color and size on top of the span's drawable, which is
 * resized to fit the text plus padding. draw sets the drawable's bounds. getSize reports those
 * bounds as the span width and derives the line's font metrics from them, so the size that layout
 * sees comes from the most recent draw.
 */
package com.torlador.kuaima.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * span
 */
public class TextImageSpan extends ImageSpan {
    /**
     * The widest and tallest text bounds seen so far. They only grow, so a span that draws "10"
     * and then "9" keeps the wider background.
     */
    private int maxTextHeight = 0;

    private int maxTextWidth = 0;

    private int paddingLeft = 20;
    private int paddingRight = 20;
    private int paddingTop = 20;
    private int paddingBottom = 20;

    private int textColor = Color.GREEN;
    private int textSize = 50;

    private Rect bounds = new Rect();

    public TextImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public TextImageSpan setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingBottom = bottom;
        paddingTop = top;

        return this;
    }

    public TextImageSpan setTextColor(int color) {
        textColor = color;

        return this;
    }

    public TextImageSpan setTextSize(int size) {
        textSize = size;

        return this;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        // The span's own size is set before measuring, so the bounds match the text drawn below.
        paint.setTextSize(textSize);

        String textString = text.toString();

        paint.getTextBounds(textString, start, end, bounds);

        maxTextWidth = (maxTextWidth < bounds.width()) ? bounds.width() : maxTextWidth;
        maxTextHeight = (maxTextHeight < bounds.height()) ? bounds.height() : maxTextHeight;


        // The drawable is sized to the largest text plus padding: 40×30 text with the default
        // padding of 20 gives 80×70, and centerOffset is then (80-40)/2 = 20.
        getDrawable().setBounds(0, 0,
                (maxTextWidth) + paddingLeft + paddingRight,
                paddingTop + paddingBottom + maxTextHeight);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        int drawableWidth = getDrawable().getBounds().width();

        int centerOffset = (drawableWidth - maxTextWidth) / 2;

        CharSequence spanText =text.subSequence(start, end);

        Drawable b = getDrawable();
        canvas.save();
        // Centers the drawable between the top and bottom of the line; the text is drawn on the
        // baseline y.
        int transY = ((bottom - top) - b.getBounds().bottom ) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

        canvas.drawText(spanText.toString(), x + centerOffset, y , paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int drHalf = drHeight / 2;
            // Ascent and descent split the drawable height around a point a quarter font height
            // above its middle. A drawable 70 high with a font 40 high gives ascent -45 and
            // descent 25, which add up to 70.
            int fontHalf = fontHeight / 4;

            int centerY = drHalf - fontHalf;
            fm.ascent = -(drHalf + fontHalf);
            fm.descent = centerY;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }

        return rect.right;
    }

}
