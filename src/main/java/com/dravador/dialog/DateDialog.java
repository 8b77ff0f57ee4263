/*
 * Date picker dialog whose buttons, instead of the stock date-set listener, report the picked date
 * plus the label of the pressed button. onDateChanged keeps mCalendar in step with the picker and
 * restores the fixed title, and a button click then passes mCalendar and the label to the callback
 * given to setOnDateCallBack, which may be set any time before the click.
 */
package com.dravador.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 日期
 */

public class DateDialog extends DatePickerDialog {
    /**
     * Starts at the creation time and only gets year, month and day from onDateChanged, so an
     * untouched picker reports today and the time of day always stays the creation time.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private String title;

    public DateDialog(Context context, String title) {
        this(context, title, false);
    }

    public DateDialog(Context context, String title, boolean onlyTime) {
        // A null listener leaves the stock date-set path unused; the picker opens on today's date.
        super(context, THEME_HOLO_LIGHT, null, Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        this.title = title;
        // onlyTime gives confirm and cancel, where cancel reports nothing; otherwise both buttons
        // report, and the label (下午 or 上午) tells the caller which was pressed.
        if (onlyTime) {
            setButton(DialogInterface.BUTTON_POSITIVE, "确定", new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onDateCallBack != null)
                        onDateCallBack.onDateCallBack(mCalendar, "确定");
                }
            });
            setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
        } else {
            setButton(DialogInterface.BUTTON_POSITIVE, "下午", new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onDateCallBack != null)
                        onDateCallBack.onDateCallBack(mCalendar, "下午");
                }
            });
            setButton(DialogInterface.BUTTON_NEGATIVE, "上午", new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onDateCallBack != null)
                        onDateCallBack.onDateCallBack(mCalendar, "上午");
                }
            });
        }
        setTitle(title);
    }

    @Override
    public void onDateChanged(@NonNull DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        // Month is zero-based here as in Calendar; this copy is what the buttons later report.
        mCalendar.set(year, month, dayOfMonth);
        setTitle(title);
    }

    private OnDateCallBack onDateCallBack;

    public void setOnDateCallBack(OnDateCallBack onDateCallBack) {
        this.onDateCallBack = onDateCallBack;
    }

    public interface OnDateCallBack {
        void onDateCallBack(Calendar calendar, String text);
    }
}
