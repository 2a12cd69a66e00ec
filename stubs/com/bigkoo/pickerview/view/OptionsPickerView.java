// Replacement for Android-PickerView's OptionsPickerView: one to three linked lists; returnData hands the chosen indexes on.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private final int[] selected = new int[3];

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, ViewGroup decorView) {
        super(context, layoutRes, customListener, decorView);
        this.listener = listener;
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        selected[0] = selected[1] = selected[2] = 0;
        removeWheels();
        refresh(0);
    }

    /** Rebuilds the lists from level `from` down, each showing the children of the level above. */
    private void refresh(int from) {
        if (from <= 0) setWheel(0, "options1", labels(items1), selected[0]);
        if (from <= 1 && items2 != null) setWheel(1, "options2", labels(at(items2, selected[0])), selected[1]);
        if (items3 != null) setWheel(2, "options3", labels(at(at(items3, selected[0]), selected[1])), selected[2]);
    }

    @Override
    void onWheelSelected(int wheel, int position) {
        selected[wheel] = position;
        for (int i = wheel + 1; i < 3; i++) selected[i] = 0;
        refresh(wheel + 1);
    }

    public void returnData() {
        if (listener != null) listener.onOptionsSelect(selected[0], selected[1], selected[2], content);
    }

    private static List<?> at(List<?> list, int index) {
        return list != null && index < list.size() ? (List<?>) list.get(index) : null;
    }

    private static List<String> labels(List<?> items) {
        List<String> labels = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                labels.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return labels;
    }
}
