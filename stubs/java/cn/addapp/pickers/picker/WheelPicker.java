// Stand-in for the android-pickers library: a bottom dialog with cancel / title / submit and a row
// of NumberPicker wheels (from the subclass); submit closes it and reports the choice. Style setters
// that plain NumberPickers can't show are kept only.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;

public abstract class WheelPicker {
    protected final Activity activity;
    protected boolean canLoop = true;
    private Dialog dialog;
    private TextView cancelButton;
    private String titleText = "";
    private int titleTextSize, submitTextColor = 0xFF0288CE, cancelTextColor = 0xFF0288CE, pressedTextColor, topLineColor = 0xFFDDDDDD, selectedTextColor = Color.BLACK;
    private boolean wheelModeEnable, weightEnable;
    private LineConfig lineConfig;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitleText(String text) { titleText = text; }
    public void setTitleTextSize(int sp) { titleTextSize = sp; }
    public void setSubmitTextColor(int color) { submitTextColor = color; }
    public void setCancelTextColor(int color) { cancelTextColor = color; }
    public void setPressedTextColor(int color) { pressedTextColor = color; }
    public void setTopLineColor(int color) { topLineColor = color; }
    /**
     * Stored only: the stub's NumberPicker wheels keep their default text colors, while the
     * library paints the selected item in this color.
     */
    public void setSelectedTextColor(int color) { selectedTextColor = color; }
    public void setCanLoop(boolean canLoop) { this.canLoop = canLoop; }
    public void setWheelModeEnable(boolean enable) { wheelModeEnable = enable; }
    public void setWeightEnable(boolean enable) { weightEnable = enable; }
    /**
     * The divider-line style is stored and never read here, whereas the library draws its wheel's
     * divider lines with it.
     */
    public void setLineConfig(LineConfig config) { lineConfig = config; }

    /** The cancel text of the shown dialog (null before show()); by default it dismisses. */
    public TextView getCancelButton() { return cancelButton; }

    public void show() {
        if (dialog == null) build();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** Adds the wheels to the row. */
    protected abstract void makeWheels(LinearLayout row);

    protected abstract void onSubmit();

    protected NumberPicker addWheel(LinearLayout row, String[] labels, int selected) {
        NumberPicker np = new NumberPicker(activity);
        np.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        np.setMinValue(0);
        np.setMaxValue(Math.max(0, labels.length - 1));
        np.setDisplayedValues(labels.length > 0 ? labels : new String[]{""});
        np.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        np.setWrapSelectorWheel(canLoop);
        row.addView(np, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return np;
    }

    private TextView text(String s, int color) {
        TextView t = new TextView(activity);
        t.setText(s);
        t.setPadding(36, 30, 36, 30);
        t.setTextColor(pressedTextColor == 0 ? ColorStateList.valueOf(color)
                : new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedTextColor, color}));
        return t;
    }

    private void build() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        cancelButton = text("取消", cancelTextColor);
        cancelButton.setOnClickListener(v -> dismiss());
        TextView title = text(titleText, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        if (titleTextSize > 0) title.setTextSize(titleTextSize);
        TextView submit = text("确定", submitTextColor);
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        top.addView(cancelButton);
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        root.addView(top);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        LinearLayout row = new LinearLayout(activity);
        makeWheels(row);
        root.addView(row);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
