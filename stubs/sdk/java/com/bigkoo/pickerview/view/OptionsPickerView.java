// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a plain dialog with one NumberPicker per option level,
// linked the way the lists are nested; submit hands the chosen indexes to the OnOptionsSelectListener. Always shown as a Dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            // A custom layout here is only a header above the NumberPickers, and customLayout gets
            // that header alone, whereas in Android-PickerView the custom layout holds the wheels
            // too.
            View header = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(header);
            if (builder.customListener != null) builder.customListener.customLayout(header);
        } else {
            LinearLayout header = new LinearLayout(context);
            header.addView(button(context, builder.cancelText, android.R.string.cancel, builder.cancelColor, v -> dismiss()));
            header.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
            header.addView(button(context, builder.submitText, android.R.string.ok, builder.submitColor, v -> {
                returnData();
                dismiss();
            }));
            root.addView(header);
        }
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setVisibility(View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheels[0].setOnValueChangedListener((p, old, now) -> refresh(1));
        wheels[1].setOnValueChangedListener((p, old, now) -> refresh(2));
        root.addView(row);
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    private static Button button(Context context, String text, int defaultText, Integer color, View.OnClickListener click) {
        Button b = new Button(context);
        if (text != null) b.setText(text); else b.setText(defaultText);
        if (color != null) b.setTextColor(color);
        b.setOnClickListener(click);
        return b;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(0, items1, options.option1);
        refresh(1);
        wheels[1].setValue(Math.min(options.option2, wheels[1].getMaxValue()));
        refresh(2);
        wheels[2].setValue(Math.min(options.option3, wheels[2].getMaxValue()));
    }

    /** Refills the wheels from the given level down after a choice above them changed. */
    private void refresh(int level) {
        if (level == 1) fill(1, items2 == null ? null : pick(items2, wheels[0].getValue()), wheels[1].getValue());
        List<List<T>> second = items3 == null ? null : pick(items3, wheels[0].getValue());
        fill(2, second == null ? null : pick(second, wheels[1].getValue()), wheels[2].getValue());
    }

    private static <E> E pick(List<E> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    private void fill(int level, List<T> items, int selected) {
        NumberPicker wheel = wheels[level];
        boolean shown = level == 0 || (level == 1 ? items2 : items3) != null;
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(n, 1)];
        labels[0] = "";
        for (int i = 0; i < n; i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    /** Reports the current choice to the listener. */
    public void returnData() {
        if (options.listener != null) {
            // The View argument is always null here, while Android-PickerView passes the view that
            // was clicked.
            options.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), null);
        }
    }

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }

    public Dialog getDialog() { return dialog; }
}
