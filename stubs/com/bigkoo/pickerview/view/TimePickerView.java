// Replacement for Android-PickerView's TimePickerView: a list per chosen field (year..second) kept within the range; returnData hands the date on.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};

    private final OnTimeSelectListener listener;
    private final String[] labels;
    private final Calendar start;
    private final Calendar end;
    private final Calendar date;
    private final List<Integer> shown = new ArrayList<>();

    /** type: which of year, month, day, hour, minute, second get a list; fields without one below the day are 0. */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          Calendar date, Calendar start, Calendar end, int layoutRes,
                          CustomListener customListener, ViewGroup decorView) {
        super(context, layoutRes, customListener, decorView);
        this.listener = listener;
        this.labels = labels;
        this.start = start;
        this.end = end;
        this.date = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < type.length && type[i]) shown.add(i);
            else if (i >= 3) this.date.set(FIELDS[i], 0);
        }
        this.date.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    private int min(int i) {
        if (i == 0) return start != null ? start.get(Calendar.YEAR) : 1900;
        return i == 2 ? 1 : 0;
    }

    private int max(int i) {
        if (i == 0) return end != null ? end.get(Calendar.YEAR) : 2100;
        return date.getActualMaximum(FIELDS[i]);
    }

    private void refresh() {
        if (start != null && date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (end != null && date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        for (int w = 0; w < shown.size(); w++) {
            int i = shown.get(w);
            String label = labels != null && i < labels.length && labels[i] != null ? labels[i] : "";
            List<String> items = new ArrayList<>();
            for (int v = min(i); v <= max(i); v++) items.add((i == 1 ? v + 1 : v) + label);
            setWheel(w, TAGS[i], items, date.get(FIELDS[i]) - min(i));
        }
    }

    @Override
    void onWheelSelected(int wheel, int position) {
        int i = shown.get(wheel);
        int day = date.get(Calendar.DAY_OF_MONTH);
        if (i < 2) date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(FIELDS[i], Math.min(min(i) + position, max(i)));
        if (i < 2) date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh();
    }

    public void returnData() {
        if (listener != null) listener.onTimeSelect(date.getTime(), content);
    }
}
