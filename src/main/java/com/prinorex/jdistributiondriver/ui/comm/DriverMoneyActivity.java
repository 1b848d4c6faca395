/*
 * Shows a small screen with a close button, an amount picked from the current user's car fctId,
 * and a link that opens ChangeListActivity; all wiring happens once in initView.
 */
package com.prinorex.jdistributiondriver.ui.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinorex.jdistributiondriver.R;
import com.prinorex.jdistributiondriver.ui.account.entity.User;
import com.prinorex.jdistributiondriver.ui.wallet.ChangeListActivity;

public class DriverMoneyActivity extends Activity {
    private ImageView closeIv;
    private TextView moneyTv;
    private TextView lookOverTv;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_money);
        initView();

    }

    private void initView() {
        closeIv = findViewById(R.id.close_iv);
        moneyTv = findViewById(R.id.money_tv);
        lookOverTv = findViewById(R.id.lookOver_tv);

        closeIv.setOnClickListener(view -> finish());

        // The chain requires user info and car info to be present; a null at either step throws
        // before any text or the second listener is set.
        String fctId = User.getUser().getUserInfo().getCarInfo().getFctId();
        if (fctId != null) {
            // Only ids "1" to "4" map to fixed amounts, for example "3" shows "12". Any other id,
            // or a null id, leaves the text defined by the layout.
            switch (fctId){
                case "1":
                    moneyTv.setText("8");
                    break;
                case "2":
                    moneyTv.setText("10");
                    break;
                case "3":
                    moneyTv.setText("12");
                    break;
                case "4":
                    moneyTv.setText("15");
                    break;

            }
        }

        lookOverTv.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), ChangeListActivity.class));
        });
    }

}
