/*
 * Builds a centred tips dialog with an optional title, message and up to three buttons at left,
 * middle and right. build() must run first: it inflates the layout, hides every part and creates
 * the Dialog, and every setter writes straight into the views it fetched. Setters raise has-flags,
 * and show() passes them through refreshButtons(), which picks visibilities, button backgrounds
 * and dividers from the flag combination. Each button click runs the caller's listener, if any,
 * then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briroza.library.R;

/**
 * 标题、内容、和最多三个按钮，其中左中右位置为1,2,3.
 * 点击按钮后消失，支持按钮（点击）回调
 */
public class TipsDialogBuilder {

    /**
     * View references fetched from the inflated layout by build(); each is null before build()
     * runs, so any setter called earlier throws NullPointerException.
     */
    private TextView titleView;
    private TextView messageView;
    private LinearLayout contentLayout;
    private View leftDivider;
    private View rightDivider;
    private Button positiveButton;
    private Button middleButton;
    private Button negativeButton;
    /**
     * Created in build(); setCancelable, setCanceledOnTouchOutside and every button click go
     * through it, and show() skips it while it is null.
     */
    private Dialog dialog;
    private Context context;

    /**
     * Each flag is raised by the matching setters, including the colour and text size ones, and
     * read only by refreshButtons(); nothing lowers a flag again.
     */
    private boolean hasTitle = false, hasMessage = false, hasPositive = false, hasMiddle = false, hasNegative = false;

    public TipsDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * 根据按钮个数的不同调整按钮显示风格
     */
    private void refreshButtons() {
        // Stays false only when no title, message or button flag is set, which selects the
        // placeholder at the end.
        boolean hasComponent = false;

        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
            hasComponent = true;
        }

        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
            hasComponent = true;
        }

        // 三个按钮的情况
        if (hasPositive && hasMiddle && hasNegative) {
            // 左边按钮
            positiveButton.setVisibility(View.VISIBLE);
            // Three buttons: the outer two take the left and right edge backgrounds, the centre
            // one its own, and both dividers separate them.
            positiveButton.setBackgroundResource(R.drawable.dialog_tips_positive_btn_sel);

            // 中间按钮
            middleButton.setVisibility(View.VISIBLE);
            middleButton.setBackgroundResource(R.drawable.dialog_tips_middle_btn_sel);

            // 右边按钮
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.dialog_tips_negative_btn_sel);

            // 添加两个分割线
            leftDivider.setVisibility(View.VISIBLE);
            rightDivider.setVisibility(View.VISIBLE);

            hasComponent = true;
        }

        // 左右两个按钮的情况
        if (hasPositive && !hasMiddle && hasNegative) {
            // 左边按钮
            positiveButton.setVisibility(View.VISIBLE);
            // The flag combinations make these button blocks mutually exclusive, so at most one
            // runs; e.g. positive and negative set with no middle reaches only this block, which
            // shows both with edge backgrounds and the left divider.
            positiveButton.setBackgroundResource(R.drawable.dialog_tips_positive_btn_sel);
            // 右边按钮
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.dialog_tips_negative_btn_sel);
            // 添加一个分割线
            leftDivider.setVisibility(View.VISIBLE);

            hasComponent = true;
        }

        // 左右两个按钮的情况
        if (hasPositive && hasMiddle && !hasNegative) {
            // 左边按钮
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.dialog_tips_positive_btn_sel);
            // 右边按钮
            middleButton.setVisibility(View.VISIBLE);
            // With no right button the middle one takes the right-edge background, so the pair
            // still looks like a left and a right end.
            middleButton.setBackgroundResource(R.drawable.dialog_tips_negative_btn_sel);
            // 添加一个分割线
            rightDivider.setVisibility(View.VISIBLE);

            hasComponent = true;
        }

        // 左右两个按钮的情况
        if (!hasPositive && hasMiddle && hasNegative) {
            // 左边按钮
            middleButton.setVisibility(View.VISIBLE);
            // With no left button the middle one takes the left-edge background instead.
            middleButton.setBackgroundResource(R.drawable.dialog_tips_positive_btn_sel);
            // 右边按钮
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.dialog_tips_negative_btn_sel);
            // 添加一个分割线
            leftDivider.setVisibility(View.VISIBLE);

            hasComponent = true;
        }

        // 单个按钮的情况
        if (hasPositive && !hasMiddle && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            // A button alone, in any of the three positions, uses the single-button background.
            positiveButton.setBackgroundResource(R.drawable.dialog_tips_only_one_btn_sel);

            hasComponent = true;
        }

        // 单个按钮的情况
        if (!hasPositive && hasMiddle && !hasNegative) {
            // 中间按钮
            middleButton.setVisibility(View.VISIBLE);
            // 去除分割线
            leftDivider.setVisibility(View.GONE);
            // Only the lone middle case hides the dividers explicitly; the other single-button
            // cases rely on build() having hidden them.
            rightDivider.setVisibility(View.GONE);
            middleButton.setBackgroundResource(R.drawable.dialog_tips_only_one_btn_sel);

            hasComponent = true;
        }

        // 单个按钮的情况
        if (!hasPositive && !hasMiddle && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.dialog_tips_only_one_btn_sel);

            hasComponent = true;
        }

        if (!hasComponent) {// 没包含任何组成部分，默认显示一个提示
            // Fallback text from a string resource in the title view, so a dialog with nothing
            // configured is not blank.
            titleView.setText(R.string.no_components_are_set);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建弹窗
     */
    public TipsDialogBuilder build() {
        // Inflated with a null parent; the window size is set explicitly below rather than from
        // the root's layout params.
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        titleView = (TextView) dialogLayout.findViewById(R.id.dialog_tips_title);
        messageView = (TextView) dialogLayout.findViewById(R.id.dialog_tips_content_msg);
        contentLayout = (LinearLayout) dialogLayout.findViewById(R.id.ll_content);

        leftDivider = dialogLayout.findViewById(R.id.dialog_tips_divider_left_line);
        rightDivider = dialogLayout.findViewById(R.id.dialog_tips_divider_right_line);

        positiveButton = (Button) dialogLayout.findViewById(R.id.dialog_tips_positive_btn);
        middleButton = (Button) dialogLayout.findViewById(R.id.dialog_tips_middle_btn);
        negativeButton = (Button) dialogLayout.findViewById(R.id.dialog_tips_negative_btn);

        // Every part starts hidden; refreshButtons() reveals only what the flags select when
        // show() runs.
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        leftDivider.setVisibility(View.GONE);
        rightDivider.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        middleButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels; the dialog takes 72% of it, e.g. 1080 px gives (int) (1080 *
        // 0.72f) = 777 px, with the height wrapping the content.
        int width = wm.getDefaultDisplay().getWidth();

        dialog = new Dialog(context, R.style.TipsDialog);
        dialog.setContentView(dialogLayout);
        dialog.getWindow().setLayout((int) (width * .72f), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // By default the dialog cannot be cancelled by the back key or by an outside touch;
        // callers can change both with the setters after build().
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Returns this so setters can be chained after build().
        return this;
    }

    /**
     * 点击是否能使 dialog 消失
     */
    public TipsDialogBuilder setCancelable(boolean cancelable) {
        // Needs build() first, as dialog is null before it.
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * 点击弹窗外部是否能使 dialog 消失
     */
    public TipsDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置组件高度
     */
    public TipsDialogBuilder setContentHeight(int height) {
        // The cast assumes contentLayout sits in a LinearLayout, otherwise ClassCastException; the
        // height is in pixels and replaces the current value.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams(); // 取控件当前的布局参数
        linearParams.height = height;
        contentLayout.setLayoutParams(linearParams);
        return this;
    }

    /**
     * 设置消息
     */
    public TipsDialogBuilder setMessageRes(int resId) {
        hasMessage = true;
        messageView.setText(resId);
        return this;
    }

    /**
     * 设置消息
     */
    public TipsDialogBuilder setMessage(String message) {
        hasMessage = true;
        // Null or empty text becomes a single space, so the message view still appears with one
        // line of text.
        if (TextUtils.isEmpty(message))
            messageView.setText(" ");
        else
            messageView.setText(message);
        return this;
    }

    /**
     * 设置信息字体大小
     */
    public TipsDialogBuilder setMessageTextSize(int sp) {
        // Changing only the size still raises the message flag, so the view is shown even if no
        // text was set.
        hasMessage = true;
        // The int is taken as sp by TextView.setTextSize(float).
        messageView.setTextSize(sp);
        return this;
    }

    /**
     * 设置消息
     */
    public TipsDialogBuilder setMessageText(CharSequence charSequence) {
        hasMessage = true;
        if (TextUtils.isEmpty(charSequence))
            messageView.setText(" ");
        else
            messageView.setText(charSequence);
        return this;
    }

    /**
     * 设置中间按钮
     *
     * @param middleText     文本
     * @param middleListener 点击事件
     */
    public TipsDialogBuilder setMiddleButton(String middleText, final MiddleListener middleListener) {
        hasMiddle = true;
        if (TextUtils.isEmpty(middleText)) {
            middleButton.setText(R.string.choose);
        } else
            middleButton.setText(middleText);
        middleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed and the click then only dismisses; otherwise the
                // callback runs first, while the dialog is still showing.
                if (middleListener != null) middleListener.onClick4(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置中间按钮字体颜色
     */
    public TipsDialogBuilder setMiddleButtonColor(int color) {
        // Colour alone raises the flag too, so the middle button appears even without
        // setMiddleButton, with the layout's text and no listener set here.
        hasMiddle = true;
        middleButton.setTextColor(color);
        return this;
    }

    /**
     * 设置负面按钮
     *
     * @param negativeText     文本
     * @param negativeListener 点击事件
     */
    public TipsDialogBuilder setNegativeButton(String negativeText, final NegativeListener negativeListener) {
        hasNegative = true;
        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(R.string.cancel);
        } else
            negativeButton.setText(negativeText);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//这里对其进行safe call，防止空指针异常
                if (negativeListener != null) negativeListener.onNegative(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置负面按钮，可选红色文字
     *
     * @param negativeText     文本
     * @param negativeListener 点击事件
     * @param isRedColor       是否红色
     */
    public TipsDialogBuilder setNegativeButtonRed(String negativeText, final NegativeListener negativeListener, boolean isRedColor) {
        hasNegative = true;

        if (TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(R.string.cancel);
        } else
            negativeButton.setText(negativeText);

        // When isRedColor is false the text colour is left as is, including any colour set earlier
        // by setNegativeButtonColor.
        if (isRedColor) { // 是否对文字变红
            negativeButton.setTextColor(context.getResources().getColor(R.color.dialog_tips_negative_btn_txt_red));
        }

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//这里对其进行safe call，防止空指针异常
                if (negativeListener != null) negativeListener.onNegative(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置负面按钮颜色
     *
     * @param color 字体颜色
     */
    public TipsDialogBuilder setNegativeButtonColor(int color) {
        // Like the other styling setters, it raises the flag and so makes the right button
        // visible.
        hasNegative = true;
        negativeButton.setTextColor(color);
        return this;
    }

    /**
     * Sets the right button's text size in sp and raises its flag.
     */
    public TipsDialogBuilder setNegativeButtonTextSize(int sp) {
        hasNegative = true;
        negativeButton.setTextSize(sp);
        return this;
    }

    /**
     * 设置正面按钮
     *
     * @param positiveText     文本
     * @param positiveListener 点击事件
     */
    public TipsDialogBuilder setPositiveButton(String positiveText, final PositiveListener positiveListener) {
        hasPositive = true;
        if (TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(R.string.confirm);
        } else
            positiveButton.setText(positiveText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//这里对其进行safe call，防止空指针异常
                if (positiveListener != null) positiveListener.onPositive(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 正面按钮字体颜色
     */
    public TipsDialogBuilder setPositiveButtonColor(int color) {
        hasPositive = true;
        positiveButton.setTextColor(color);
        return this;
    }

    public TipsDialogBuilder setPositiveButtonTextSize(int sp) {
        hasPositive = true;
        positiveButton.setTextSize(sp);
        return this;
    }

    /**
     * 设置弹窗标题
     */
    public TipsDialogBuilder setTitle(String title) {
        hasTitle = true;
        if (TextUtils.isEmpty(title)) {
            titleView.setText(R.string.prompt);
        } else
            titleView.setText(title);
        return this;
    }

    public void show() {
        // Skips when build() was never called or the dialog is already up; a later call after
        // dismissal re-applies the layout from the current flags.
        if (dialog != null && !dialog.isShowing()) {
            refreshButtons(); // 在显示的时候重新刷新一下布局
            dialog.show();
        }
    }

    /**
     * Callback for the right button, given the clicked view before the dialog dismisses.
     */
    public interface NegativeListener {

        void onNegative(View v);

    }

    /**
     * Callback for the middle button, given the clicked view before the dialog dismisses.
     */
    public interface MiddleListener {

        void onClick4(View v);

    }

    /**
     * Callback for the left button, given the clicked view before the dialog dismisses.
     */
    public interface PositiveListener {

        void onPositive(View v);

    }

}
