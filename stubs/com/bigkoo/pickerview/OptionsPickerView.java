// Stand-in for Android-PickerView 3.x: OptionsPickerView, up to three linked wheel columns of options (the
// second column's list depends on the first choice, the third on the first two); 确定 reports the chosen
// indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/**
 * Columns are platform NumberPickers, and the Builder takes only the context and the listener,
 * with no setters for texts, colours or cyclic wheels. The library's Builder carries those options
 * and drives its own wheel view.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker column1;
    private final NumberPicker column2;
    private final NumberPicker column3;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(context, listener);
        }
    }

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        column1 = addColumn();
        column2 = addColumn();
        column3 = addColumn();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == column1) {
                    fill(column2, options2 == null ? null : options2.get(newVal));
                }
                fill(column3, options3 == null ? null : options3.get(column1.getValue()).get(column2.getValue()));
            }
        };
        column1.setOnValueChangedListener(relink);
        column2.setOnValueChangedListener(relink);
    }

    /** The first column's options; the other two lists may be null. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options2 = options2Items;
        options3 = options3Items;
        fill(column1, options1Items);
        fill(column2, options2 == null ? null : options2.get(0));
        fill(column3, options3 == null ? null : options3.get(0).get(0));
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    @Override
    protected void onConfirm(View confirm) {
        listener.onOptionsSelect(column1.getValue(), column2.getValue(), column3.getValue(), confirm);
    }

    private static void fill(NumberPicker column, List<?> items) {
        column.setDisplayedValues(null);
        column.setValue(0);
        if (items == null || items.isEmpty()) {
            column.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setMinValue(0);
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setVisibility(View.VISIBLE);
    }
}
