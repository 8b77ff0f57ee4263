// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): collects the options picker's settings.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Settings are only stored for OptionsPickerView, which never reads dialog or
 * lineSpacingMultiplier, so unlike Android-PickerView isDialog(false) still gives a dialog and
 * line spacing stays the NumberPicker default.
 */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public int layoutRes;
    public CustomListener customListener;
    public boolean dialog;
    public int option1, option2, option3;
    public String cancelText, submitText;
    public Integer cancelColor, submitColor;
    public float lineSpacingMultiplier = 1f;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder isDialog(boolean dialog) { this.dialog = dialog; return this; }

    public OptionsPickerBuilder setSelectOptions(int option1) { return setSelectOptions(option1, 0, 0); }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) { cancelText = text; return this; }

    public OptionsPickerBuilder setSubmitText(String text) { submitText = text; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { cancelColor = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { submitColor = color; return this; }

    public OptionsPickerBuilder setLineSpacingMultiplier(float m) { lineSpacingMultiplier = m; return this; }

    public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(this); }
}
