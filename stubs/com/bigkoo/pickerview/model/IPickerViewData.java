// Stand-in for Android-PickerView 3.x: model.IPickerViewData, an item that gives the text a picker shows for it.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
