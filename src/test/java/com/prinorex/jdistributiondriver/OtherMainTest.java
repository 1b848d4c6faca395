/*
 * Drives the main screen for the OTHER login type against the in-process Backend, whose JSON data
 * the tests read and edit directly. other() reaches that screen by logging in, changing the stored
 * login type and relaunching from the splash. The tests then tap views, send push broadcasts or
 * start SocketService by hand, and wait with until for the screen or the backend data to change.
 * Started activities and services are taken off Robolectric's queues in order, so each getNext
 * call sees only what the previous steps caused.
 */
package com.prinorex.jdistributiondriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.prinorex.jdistributiondriver.socket.service.SocketService;
import com.prinorex.jdistributiondriver.ui.SplashActivity;
import com.prinorex.jdistributiondriver.ui.account.LoginActivity;
import com.prinorex.jdistributiondriver.ui.account.entity.User;
import com.prinorex.jdistributiondriver.ui.mainother.OtherMainActivity;
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity;
import com.prinorex.jdistributiondriver.ui.wallet.WalletActivity;
import com.prinorex.jdistributiondriver.widget.transport.TransportDialog;
import com.prinorex.jdistributiondriver.widget.transport.TransportView;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillListActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class OtherMainTest extends Host {

    /** Logs in, stores the login type OTHER as LoginActivity stores GROUP, and starts the app again from the splash. */
    OtherMainActivity other() {
        lastKnownFix(43.8175, 125.3245);
        submitLogin();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, so the assertion can
        // check that the login led to GroupMainActivity.
        until(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(GroupMainActivity.class.getName(), started[0].getComponent().getClassName());
        // Only the stored type changes here. The loop below discards every queued service, so
        // later getNextStartedService calls see only what the relaunched screen starts. The splash
        // then reads the new type.
        User.getUser().saveLoginType("OTHER");
        while (shadowOf(app).getNextStartedService() != null) ;
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(OtherMainActivity.class);
    }

    /**
     * Casts the found view to TextView, so an id that is missing or not a text view throws instead
     * of returning a value.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void otherMainScreenShowsBalanceAndSwitchesDispatchOnlineAndClocksIn() throws Exception {
        OtherMainActivity other = other();
        // A live reference into the backend data, so later reads of dispatch see what the server
        // wrote.
        JsonObject user = Backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
        other.findViewById(R.id.main_left_tv).performClick(); // the drawer opens and loads the figures
        // Each frame advances the main looper 16 ms and draws the whole window into an offscreen
        // 480×800 bitmap; 60 frames cover 960 ms of the slide-in.
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) { // the screen draws the drawer's slide-in frames
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            other.getWindow().getDecorView().draw(screen);
        }
        // 356.50 is the backend balance of the first user, the same figure WalletTest reads.
        until(() -> text(other, R.id.money_tv).equals("356.50"));
        SwitchButton dispatch = other.findViewById(R.id.dispatch_swb);
        assertTrue(dispatch.isChecked());

        other.findViewById(R.id.money_li).performClick();
        assertEquals(WalletActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Turning dispatch off has to reach the server, so both the stored flag and the switch
        // state are awaited.
        dispatch.performClick();
        until(() -> user.get("dispatch").getAsInt() == 0 && !dispatch.isChecked());

        // Tapping the title goes online: the title changes at once and a SocketService start is
        // queued.
        other.findViewById(R.id.title_tv).performClick();
        assertEquals("停止接单", text(other, R.id.title_tv));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SocketService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run started services, so the queued intent is built into the
        // service by hand and onStartCommand is called with flags 0 and start id 1.
        Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);
        TransportView card = other.findViewById(R.id.main_li);
        until(() -> card.getVisibility() == View.VISIBLE); // an open socket takes orders
        assertEquals("停止接单", text(other, R.id.title_tv));

        // Counted before the tap, so the assertion proves exactly one new clock-in record.
        int clocks = Backend.data().getAsJsonArray("clocks").size();
        other.findViewById(R.id.main_sigin).performClick();
        until(() -> other.findViewById(R.id.main_sigin).getVisibility() == View.GONE);
        assertEquals(clocks + 1, Backend.data().getAsJsonArray("clocks").size());

        // logged in on another device: the next request is answered 802 and the screen returns to the login
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + port + "/login").openConnection();
        // setDoOutput turns the request into a POST carrying the JSON body, and getResponseCode
        // sends it and waits for the answer.
        c.setDoOutput(true);
        c.getOutputStream().write("{\"loginName\":\"13800000001\",\"loginPwd\":\"123456\"}".getBytes());
        assertEquals(200, c.getResponseCode());
        // Any request from the app will do; the dispatch toggle sends one and gets the 802 answer.
        dispatch.performClick();
        until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Being sent back to the login also stops the socket service started earlier.
        assertEquals(SocketService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aDriverTakingOrdersGetsTheServersRealTimeOrderOnTheCardOverTheSocket() {
        // Set before other(), so the driver is already working when the app logs in.
        Backend.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("working", true); // online since the last session
        OtherMainActivity other = other();
        Intent[] service = new Intent[1];
        // There is no title tap here; the screen starts the socket on its own for a driver already
        // working.
        until(() -> (service[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals("停止接单", text(other, R.id.title_tv));
        Robolectric.buildService(SocketService.class, service[0]).create().startCommand(0, 1);
        TransportView card = other.findViewById(R.id.main_li);
        until(() -> card.getVisibility() == View.VISIBLE);
        // The card is filled from the order the backend sends over the socket, O2001.
        assertEquals("实时 速运单", ((TextView) card.findViewById(R.id.type_tv)).getText().toString());
        assertEquals("O2001", card.getFoId());
    }

    @Test
    public void appointmentOrderPushIsReceivedInItsDialogStartedFromTheListAndCancelledByPush() {
        OtherMainActivity other = other();
        // The broadcast uses the push receiver's action and is limited to this package. Type 11
        // with timeType 2 carries an appointment order.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName()).putExtra("content",
                "{type:'11',timeType:'2',useCarTime:2,startOrder:{foId:'O2004',foNum:'FO202001010004',startLocaName:'长春市南关区南湖大路 南湖公园',"
                        + "endLocaName:'长春市二道区东盛大街 长春东站',foAnticipatedMoney:'60',appointmentStartTimeStr:'01月01日 12:00'}}"));
        TransportDialog dialog = next(TransportDialog.class);
        assertEquals("订单编号:FO202001010004", text(dialog, R.id.order_num_tv));
        // For an appointment, the distance field holds the appointment time string.
        assertEquals("01月01日 12:00", text(dialog, R.id.distance_tv));

        dialog.findViewById(R.id.no).performClick(); // never offered to this driver: the server refuses the refusal
        until(() -> "订单不存在或已超时".equals(ShadowToast.getTextOfLatestToast()));
        // After the server refuses the refusal, the dialog stays open for another answer.
        assertFalse(dialog.isFinishing());

        dialog.findViewById(R.id.ok).performClick();
        until(dialog::isFinishing);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        // A linear scan for O2004; if the order is absent it stays null and the assertion throws.
        JsonObject order = null;
        for (com.google.gson.JsonElement e : Backend.data().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("foId").getAsString().equals("O2004")) order = e.getAsJsonObject();
        assertEquals("assigned", order.get("state").getAsString());

        other.findViewById(R.id.order_li).performClick();
        WaybillListActivity list = next(WaybillListActivity.class);
        // The first fragment on the list screen holds the unfinished waybills.
        RecyclerView undone = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.waybill_rv);
        until(() -> {
            // The list is measured and laid out at 480×1600 on every poll, so the RecyclerView
            // binds rows for data that arrived since the last poll. One row is expected: the order
            // just accepted.
            undone.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            undone.layout(0, 0, 480, 1600);
            return undone.getChildCount() == 1;
        });
        // Starting the order from the list puts it on the main screen's card.
        undone.getChildAt(0).findViewById(R.id.start_now_tv).performClick();
        TransportView card = other.findViewById(R.id.main_li);
        until(() -> card.getVisibility() == View.VISIBLE && "O2004".equals(card.getFoId()));
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName())
                .putExtra("content", "{type:'17',orderId:'O2004'}")); // the customer cancelled
        until(() -> card.getVisibility() == View.GONE);
        // With the card gone, the title shows again.
        assertEquals(View.VISIBLE, other.findViewById(R.id.title_tv).getVisibility());
    }
}
