// Stand-in for the Ping++ payment SDK (billing): always answers unpaid. createPayment starts the
// stand-in PaymentActivity, which returns "pay_result" = "cancel" ("fail" for an unreadable charge).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public final class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 2468;
    public static boolean DEBUG = false;

    private Pingpp() {
    }

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
