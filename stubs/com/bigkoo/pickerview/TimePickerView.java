// Stand-in for Android-PickerView 3.x as the app's build has it: TimePickerView, year / month / day wheels
// starting at today; 确定 reports the date as "yyyy-MM-dd" to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Locale;

/**
 * There are only year, month and day wheels, and years are fixed to run from 1900 to the current
 * one. This stub's Builder has no range or type setters, which the library's Builder offers.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public interface OnTimeSelectListener {
        void onTimeSelect(String date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public TimePickerView build() {
            return new TimePickerView(context, listener);
        }
    }

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        Calendar today = Calendar.getInstance();
        year = addColumn();
        year.setMinValue(1900);
        year.setMaxValue(today.get(Calendar.YEAR));
        year.setValue(today.get(Calendar.YEAR));
        month = addColumn();
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(today.get(Calendar.MONTH) + 1);
        day = addColumn();
        day.setMinValue(1);
        updateDays();
        day.setValue(today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        year.setOnValueChangedListener(onChange);
        month.setOnValueChangedListener(onChange);
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onConfirm(View confirm) {
        listener.onTimeSelect(String.format(Locale.US, "%04d-%02d-%02d", year.getValue(), month.getValue(),
                day.getValue()), confirm);
    }
}
