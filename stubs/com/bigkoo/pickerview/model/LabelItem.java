// Stand-in for the label item the app's Android-PickerView build ships (the stock library has no such class):
// a name and an id shown in pickers and label grids, with a selected flag.
package com.bigkoo.pickerview.model;

public class LabelItem implements IPickerViewData {

    private final String name;
    private final String id;
    private boolean selected;

    public LabelItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
