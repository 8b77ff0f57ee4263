/*
 * Appends an icon after a TextView's text, cutting the text short with an ellipsis when it would
 * not fit in the allowed lines. The work waits for a global layout pass, since the view's width is
 * only known once layout has run. The listener sizes the icon to the line height, measures the
 * text against a width budget, and sets spanned text in which a placeholder character carries an
 * ImageSpan. The listener stays registered for 200 ms after its first run, so later layout passes
 * within that window repeat the same work.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class TextEllipsizer {
    /**
     * 给TextView的文本末尾添加后缀icon
     * @param strExtra 要显示的文本，为空时使用TextView当前的文本
     */
    public static void ellipsizeWithSuffixIcon(TextView textView, Activity activity, Drawable icon, String strExtra, int maxLines) {
        if (icon == null) {
            return;
        }
        // Captured before any change, so every run of the listener measures the original text
        // rather than the spanned text it has already set.
        CharSequence sourceText = textView.getText();
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                TextPaint paint = textView.getPaint();
                Paint.FontMetrics fm = paint.getFontMetrics();
                int textHeight = (int) Math.ceil(fm.descent - fm.top) + 2;
                // 设置图标大小
                int iconSize = icon.getIntrinsicWidth() * textHeight / icon.getIntrinsicHeight();
                // Width is scaled to keep the icon's aspect ratio at text height: a 48x24
                // intrinsic icon with textHeight 30 gets iconSize 48*30/24 = 60. The top edge
                // starts 1 dp down.
                icon.setBounds(0, DensityUtils.dp2px(activity, 1.0f), iconSize, textHeight);

                ImageSpan imgSpan = new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);

                // The budget is line width times the TextView's own getMaxLines(), or the maxLines
                // argument when the TextView sets none, minus one text size and the icon width.
                int lines = textView.getMaxLines() == Integer.MAX_VALUE ? maxLines : textView.getMaxLines();
                // Example: width 500 with padding 20 and 20, 2 lines, text size 40 and iconSize 60
                // give 460*2 - 40 - 60 = 820 pixels.
                float visibleWidth = (textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight()) * lines - paint.getTextSize() * 1 - iconSize;

                String ellipsizedText = TextUtils.ellipsize(!TextUtils.isEmpty(strExtra) ? strExtra : sourceText, paint, visibleWidth, TextUtils.TruncateAt.END).toString();

                // Equal only when strExtra was given and was not truncated. When strExtra is
                // empty, the TextView text at call time is measured, and this branch is not taken unless that
                // text is empty too.
                if (TextUtils.equals(ellipsizedText, strExtra)) {
                    //文本未被截断，但行数超过maxLines时也在末尾添加图标
                    if (textView.getLineCount() > maxLines) {
                        // The trailing "1" is a placeholder that the ImageSpan over the last
                        // character draws as the icon; the line count here is compared with the
                        // maxLines argument, not with the TextView's own limit.
                        SpannableStringBuilder spanText = new SpannableStringBuilder(ellipsizedText + "1");
                        int start = spanText.length();
                        spanText.setSpan(imgSpan, start - 1, start, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
                        textView.setText(spanText.subSequence(0, spanText.length()));
                    } else {
                        // The text fits and stays within maxLines, so it is shown as it is,
                        // without an icon.
                        SpannableString spannableString = new SpannableString(strExtra);
                        int start = spannableString.length();
                        textView.setText(spannableString.subSequence(0, spannableString.length())); //末尾的不添加图标
                    }

                } else {
                    SpannableStringBuilder spanText = new SpannableStringBuilder(ellipsizedText + "1");
                    int start = spanText.length();
                    spanText.setSpan(imgSpan, start - 1, start, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
                    textView.setText(spanText.subSequence(0, spanText.length())); //末尾的添加图标
                }

                ViewTreeObserver.OnGlobalLayoutListener listener = this;

                textView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Until this runs, layouts caused by the setText calls within 200 ms also
                        // trigger this listener.
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    }
                }, 200);

            }
        });
    }

}
