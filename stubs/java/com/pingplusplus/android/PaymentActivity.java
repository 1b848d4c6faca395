// Stand-in for the Ping++ payment screen (billing): pays nothing; it sets RESULT_OK with
// "pay_result" = "cancel", or "fail" with "error_msg"/"extra_msg" when the charge JSON can't be read,
// and finishes.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        String charge = getIntent().getStringExtra(EXTRA_CHARGE);
        try {
            if (charge == null) throw new JSONException("no charge");
            new JSONObject(charge);
            result.putExtra("pay_result", "cancel");
        } catch (JSONException e) {
            result.putExtra("pay_result", "fail");
            result.putExtra("error_msg", "invalid_charge");
            result.putExtra("extra_msg", e.getMessage());
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
