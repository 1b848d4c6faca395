/*
 * Adjusts an activity's status bar in one of three ways: it makes the bar transparent with the
 * content laid out beneath it, switches the colour of its icons, or hands the bar's colour to a
 * DrawerLayout. The bar height used for padding comes from the framework dimension.
 */
package com.rennolio.commlib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

public class StatusBarUtil {

    /**
     * Transparent status bar with the content drawn under it; isPadding moves the content below it.
     */
    public static void setTranslucentStatusPadding(Activity activity, boolean isPadding) {
        Window window = activity.getWindow();
        // The translucent flag would draw a system scrim over the bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Existing flags are kept. LAYOUT_FULLSCREEN puts the content under the bar, and
        // LAYOUT_STABLE keeps the insets from changing as the bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (isPadding && content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            // The top padding is set rather than added, so repeated calls do not stack; when the
            // height dimension is not found, the padding becomes 0.
            root.setPadding(root.getPaddingLeft(), getStatusBarHeight(activity), root.getPaddingRight(), root.getPaddingBottom());
        }
    }

    /**
     * dark true: dark icons and text for a light status bar.
     */
    public static void setStatusBarTextColor(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Read, change, write back, so flags set elsewhere survive.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * The drawer layout draws the status bar in color darkened by alpha (0 = unchanged, 255 = black)
     * and its drawer reaches under it.
     */
    public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color, int alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Example: red 200 with alpha 51 gives a = 0.8, and 200 * 0.8 + 0.5 = 160.5, which
        // truncates to 160; the 0.5 makes the truncation round to the nearest value.
        float a = 1 - alpha / 255f;
        drawerLayout.setStatusBarBackgroundColor(Color.rgb((int) (Color.red(color) * a + 0.5),
                (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5)));
        // fitsSystemWindows lets the drawer layout draw the bar background and inset its content,
        // and requestApplyInsets makes the change apply at once.
        drawerLayout.setFitsSystemWindows(true);
        drawerLayout.requestApplyInsets();
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
