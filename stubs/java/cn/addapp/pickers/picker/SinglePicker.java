// Stand-in for the android-pickers library: picks one item of a list (shown with toString()).
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private OnItemPickListener<T> listener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> l) {
        listener = l;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
        wheel = addWheel(row, names, 0);
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items.isEmpty()) listener.onItemPicked(wheel.getValue(), items.get(wheel.getValue()));
    }
}
