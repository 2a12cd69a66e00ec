// Replacement for Android-PickerView's item interface: the label a picker list shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
