/*
 * Inflates a form into an AlertDialog each time showDialog is called and routes the buttons to an
 * OnClickListener. OK checks both fields itself, so the dialog stays open while either field is
 * empty.
 */
package com.rennolio.commlib.utils.pay.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.rennolio.commlib.R;

/**
 * Asks for the Alipay account holder's real name and the account. OK with both filled reports
 * them and closes; cancel reports onCancel.
 */
public class AliPayDialog {
    private final Activity activity;
    private OnClickListener onClickListener;

    public AliPayDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void showDialog() {
        View view = View.inflate(activity, R.layout.dialog_alipay, null);
        EditText nameEt = view.findViewById(R.id.alipay_name_et);
        EditText accountEt = view.findViewById(R.id.alipay_account_et);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提现到支付宝")
                .setView(view)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", (d, which) -> {
                    // Only this button reports onCancel; closing the dialog any other way reports
                    // nothing.
                    if (onClickListener != null) onClickListener.onCancel();
                })
                .show();
        // getButton only returns the button once the dialog is shown, which is why this handler is
        // set after show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty.
            String name = nameEt.getText().toString().trim();
            String account = accountEt.getText().toString().trim();
            if (name.isEmpty() || account.isEmpty()) {
                Toast.makeText(activity, "请输入姓名和支付宝账号", Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            if (onClickListener != null) onClickListener.onOk(name, account);
        });
    }

    public interface OnClickListener {
        void onCancel();

        void onOk(String name, String account);
    }
}
