/*
 * Shows a centred short toast, inflated from the toast layout, with an icon and payment-result
 * text. One eagerly created instance is shared. Its three public methods pass fixed keys to
 * showToast, which picks the icon and text for each key.
 */
package com.prinorex.jdistributiondriver.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.prinorex.jdistributiondriver.R;

public class MToast {

    /**
     * The class holds no per-call state, so the shared instance carries nothing from one call to
     * the next.
     */
    private static MToast mToast = new MToast();

    public static MToast getInstance() {
        return mToast;
    }

    public void showSuccess(Context context) {
        showToast(context, "成功");
    }

    public void showError(Context context) {
        showToast(context, "失败");
    }

    public void showCancel(Context context) {
        showToast(context, "取消");
    }

    private void showToast(Context context, String result) {
        // A new Toast is built on every call and earlier ones are not cancelled, so rapid calls
        // show one after another.
        Toast mayToast = new Toast(context);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(context, R.layout.toast, null);
        ImageView imageView = view.findViewById(R.id.toast_result_iv);
        TextView resultTv = view.findViewById(R.id.toast_result_tv);

        // Only these three keys are matched; any other string keeps the layout's default image and
        // text. Cancel reuses the error icon with its own text.
        if (result.equals("成功")) {
            resultTv.setText("支付成功");
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success));
        } else if (result.equals("失败")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_error));
            resultTv.setText("支付失败");
        } else if (result.equals("取消")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_error));
            resultTv.setText("取消支付");
        }
        // Wrap-content parameters size the toast to its icon and text.
        view.setLayoutParams(layoutParams);
        mayToast.setView(view);
        mayToast.setGravity(Gravity.CENTER, 0, 0);
        mayToast.setDuration(Toast.LENGTH_SHORT);
        mayToast.show();
    }
}
