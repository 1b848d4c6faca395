// Stand-in for the android-pickers library: style of the wheel's divider lines (kept values only).
package cn.addapp.pickers.common;

public class LineConfig {
    private int color = 0xFF83CDE6;
    private float height = 1;

    public void setColor(int color) { this.color = color; }
    public void setHeight(float height) { this.height = height; }
}
