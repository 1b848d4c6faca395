/*
 * Builds a bottom PopupWindow around a list. Each show posts a bank card request with xUtils and
 * hands a successful non-null result to the adapter; a failed request leaves the rows as they
 * were. Row taps are turned into a type and forwarded, together with the adapter's item for that
 * row, to the listener; the cancel view dismisses the popup.
 */
package com.rennolio.commlib.utils.pay;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.rennolio.commlib.R;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.net.ParamsJSONBuilder;
import com.rennolio.commlib.net.Result;
import com.rennolio.commlib.utils.pay.adapter.BankListAdapter;

import org.xutils.common.Callback;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing the withdraw targets: Alipay, WeChat, then the driver's bound cards,
 * fetched on every show. A tap reports the row as type TYPE_ALIPAY, TYPE_WECHAT or TYPE_CARD.
 */
public class WithdrawView {
    /**
     * The type values equal the positions of the first two rows, which lets a click map its
     * position to a type directly.
     */
    private static final int TYPE_ALIPAY = 0;
    private static final int TYPE_WECHAT = 1;
    private static final int TYPE_CARD = 2;

    private final PopupWindow popupWindow;
    private final BankListAdapter adapter;
    private OnWithdrawClickListener onWithdrawClickListener;

    public WithdrawView(Activity activity) {
        View view = View.inflate(activity, R.layout.pop_withdraw, null);
        adapter = new BankListAdapter(activity);
        // An empty list gives the adapter something to show before the first response arrives.
        adapter.setBankEntityList(new ArrayList<>());
        ListView listView = view.findViewById(R.id.withdraw_lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            if (onWithdrawClickListener != null) {
                // Positions 0 and 1 pass through as TYPE_ALIPAY and TYPE_WECHAT; any later row,
                // for example position 4, gives min(4, 2) = TYPE_CARD.
                onWithdrawClickListener.onClick(Math.min(position, TYPE_CARD), adapter.getItem(position));
            }
        });
        view.findViewById(R.id.withdraw_cancel).setOnClickListener(v -> dismiss());
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with a background drawable, let the back key
        // and touches outside close the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setOnWithdrawClickListener(OnWithdrawClickListener onWithdrawClickListener) {
        this.onWithdrawClickListener = onWithdrawClickListener;
    }

    public void showWithdrawView(View anchor) {
        // Returning when the popup is already shown avoids a second request and a second
        // showAtLocation.
        if (isShow()) return;
        // The popup appears before the list loads, and the rows fill in when the response arrives.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        ParamsJSONBuilder params = new ParamsJSONBuilder(APIPublic.BANKCARD_LIST);
        x.http().post(params, new Callback.CommonCallback<Result<List<MyBankEntity>>>() {
            @Override
            public void onSuccess(Result<List<MyBankEntity>> result) {
                if (result.isSuccess() && result.getData() != null) {
                    adapter.setBankEntityList(result.getData());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public interface OnWithdrawClickListener {
        void onClick(int type, MyBankEntity entity);
    }
}
