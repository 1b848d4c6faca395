/*
 * Starts screens directly with Robolectric, after start() or a login, and checks them against the
 * in-process Backend's JSON data. The grab-screen test listens on ObserverTools for the answers
 * those screens post. The legacy TransportMergeView tests host the view in a bare Activity and
 * feed it offers through MessageCenter, as the socket would. Small helpers read view text and find
 * waybills in the backend data by the value of a field.
 */
package com.prinorex.jdistributiondriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinorex.jdistributiondriver.deloper.DeloperMap;
import com.prinorex.jdistributiondriver.ui.order.MyOrderListActivity;
import com.prinorex.jdistributiondriver.ui.order.OrderCancelActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillArrivalsActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillArrivalsMergeActivity;
import com.prinorex.jdistributiondriver.widget.transportm.TransportMergeView;
import com.rennolio.commlib.entity.OrderMergeMessage;
import com.rennolio.commlib.entity.OrderMessage;
import com.rennolio.commlib.push.MessageCenter;
import com.rennolio.commlib.push.entity.OrderItem;
import com.rennolio.commlib.utils.observer.ObserverTools;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** Screens nothing in the app opens, each started directly. */
public class UnopenedScreensTest extends Host {

    /** Logs in without opening the main screen, so only the screen under test takes pushes. */
    void signedIn() {
        submitLogin();
        // The activity the login starts is only taken off the queue, never built.
        until(() -> shadowOf(app).getNextStartedActivity() != null);
    }

    /**
     * Takes any View, so it works on window decor views and on list rows alike.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first waybill whose field, read as a string, equals value, or null if there is
     * none. Numbers compare by their string form, so foType 2 matches "2".
     */
    static JsonObject waybill(String key, String value) {
        for (com.google.gson.JsonElement e : Backend.data().getAsJsonArray("waybills"))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void myOrderListShowsItsTwoTabs() {
        start(); // the app knows the server only after the config answer
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        TabLayout tabs = list.findViewById(R.id.order_tab);
        // Both tab titles are joined into one string, which checks the labels and their order at
        // once.
        assertEquals("实时单预约单", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText());
        tabs.getTabAt(1).select();
        // Selecting the second tab moves the ViewPager to page 1.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.order_vp)).getCurrentItem());
    }

    @Test
    public void orderCancelNeedsAReasonFromTheServerThenCancelsTheWaybill() {
        signedIn();
        // Adds waybill FW8 for user U1001, with fwStatus 1 and created now, for the screen to
        // cancel.
        Backend.data().getAsJsonArray("waybills").add(JsonParser.parseString("{fwId:'FW8',userId:'U1001',foIds:['O2001'],foType:1,status:'101',"
                + "fwStatus:'1',confirmed:true,msgId:'8',createTime:" + System.currentTimeMillis() + "}"));
        // The waybill id is passed in the data extra.
        OrderCancelActivity cancel = Robolectric.buildActivity(OrderCancelActivity.class,
                new Intent(app, OrderCancelActivity.class).putExtra("data", "FW8")).setup().get();
        cancel.findViewById(R.id.submit_tv).performClick();
        // Submitting with an empty reason gives a toast and leaves the screen open.
        until(() -> "请填写取消原因".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cancel.isFinishing());
        ((EditText) cancel.findViewById(R.id.cancel_et)).setText("车辆故障");
        cancel.findViewById(R.id.submit_tv).performClick();
        until(cancel::isFinishing);
        // fwStatus and cancelCause are joined: fwStatus 3 followed by the reason typed.
        assertEquals("3车辆故障", waybill("fwId", "FW8").get("fwStatus").getAsString() + waybill("fwId", "FW8").get("cancelCause").getAsString());
    }

    @Test
    public void grabScreensShowTheOfferAndPostTheDriversAnswerOrTheTimeout() {
        start();
        List<Object> answers = new ArrayList<>();
        // Each screen posts its answer to ObserverTools under its own flag, and every posted value
        // lands in answers in the order it arrives.
        ObserverTools.getInstance().addObserver(WaybillArrivalsActivity.WABILLARRIVALS_FLAG, (k, v) -> answers.add(v));
        ObserverTools.getInstance().addObserver(WaybillArrivalsMergeActivity.WABILLARRIVALS_FLAG, (k, v) -> answers.add(v));
        // The same offer JSON feeds both screens; Gson maps it onto OrderMessage or
        // OrderMergeMessage.
        String offer = "{foId:'O2001',foNum:'FO202001010001',timeType:1,foAnticipatedMoney:'45',startLocaName:'重庆路商场',endLocaName:'欧亚卖场',"
                + "consigneeName:'刘女士',consigneeTele:'13612340012'}";
        WaybillArrivalsActivity single = Robolectric.buildActivity(WaybillArrivalsActivity.class, new Intent(app, WaybillArrivalsActivity.class)
                .putExtra("data", new Gson().fromJson(offer, OrderMessage.class))).setup().get();
        // Order number, start and the type label for timeType 1, joined with spaces.
        assertEquals("FO202001010001 重庆路商场 实时  距您", text(single.getWindow().getDecorView(), R.id.order_num_tv) + " "
                + text(single.getWindow().getDecorView(), R.id.start_tv) + " " + text(single.getWindow().getDecorView(), R.id.order_type));
        single.findViewById(R.id.ok_tv).performClick();
        // Accepting posts the OK flag and closes the screen at once.
        assertTrue(single.isFinishing());

        // Changing timeType to 2 switches the label to the appointment one.
        WaybillArrivalsMergeActivity merged = Robolectric.buildActivity(WaybillArrivalsMergeActivity.class, new Intent(app, WaybillArrivalsMergeActivity.class)
                .putExtra("data", new Gson().fromJson(offer.replace("timeType:1", "timeType:2"), OrderMergeMessage.class))).setup().get();
        assertEquals("预约  距您", text(merged.getWindow().getDecorView(), R.id.order_type));
        // Refusing the merged offer posts that screen's NO flag.
        merged.findViewById(R.id.no_tv).performClick();

        WaybillArrivalsActivity late = Robolectric.buildActivity(WaybillArrivalsActivity.class, new Intent(app, WaybillArrivalsActivity.class)
                .putExtra("data", new Gson().fromJson(offer, OrderMessage.class))).setup().get();
        // Advancing the main looper 61 s runs the screen past its countdown with no answer, which
        // posts the timeout flag and finishes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(late.isFinishing());
        // Three answers in arrival order: accept, refuse on the merged screen, then timeout.
        assertEquals("[WAYBILLARRIVALS_FLAG_OK, WAYBILLARRIVALSMERGEACTIVITY_FLAG_NO, WABILLARRIVALS_FLAG_NO_TIME]", answers.toString());
    }

    @Test
    public void deloperMapStoresThePickedPointOnlyOnceOneIsFound() {
        start();
        // Denying fine location first tests the screen with no position.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        DeloperMap blind = Robolectric.buildActivity(DeloperMap.class).setup().get();
        blind.findViewById(R.id.ok_but).performClick(); // without location no point is named
        assertEquals("请选择需要上传的定位地点！", ShadowToast.getTextOfLatestToast());
        assertFalse(blind.isFinishing());
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // After the permission is granted, a fresh screen is built; the first one is left as it
        // was.
        DeloperMap map = Robolectric.buildActivity(DeloperMap.class).setup().get();
        until(() -> !text(map.getWindow().getDecorView(), R.id.add_but).equals("移动地图选择地点")); // the point under the marker is named
        // The button text carries the point as comma-separated numbers, with latitude first.
        String[] point = text(map.getWindow().getDecorView(), R.id.add_but).split(",");
        map.findViewById(R.id.ok_but).performClick();
        assertTrue(map.isFinishing());
        // The point is stored as JSON under DeloperMap.DELOPERMAP_DEBUG in the default MMKV; only
        // latitude is compared, within 1e-5.
        JsonObject stored = JsonParser.parseString(MMKV.defaultMMKV().getString(DeloperMap.DELOPERMAP_DEBUG, "")).getAsJsonObject();
        assertEquals(Double.parseDouble(point[0]), stored.get("latitude").getAsDouble(), 1e-5);
    }

    /** The legacy merged card on a screen of its own, with the offer of O2002 pushed to it. */
    TransportMergeView legacyView(List<String> photos) {
        signedIn();
        // A bare Activity hosts the view, so no other screen reacts to the pushed offer.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TransportMergeView view = new TransportMergeView(host);
        host.setContentView(view);
        // Only the four photo callbacks record anything, in call order, into the list the test
        // passes in.
        view.setTransportListener(new TransportMergeView.TransportMergeListener() {
            public void showLoading(String msg) { }
            public void cancelDialog() { }
            public void onFinish() { }
            public void startImage1() { photos.add("start1"); }
            public void startImage2() { photos.add("start2"); }
            public void endImage1() { photos.add("end1"); }
            public void endImage2() { photos.add("end2"); }
            public void receiveOrderSucces(OrderItem orderItem) { }
        });
        MessageCenter.INSTANCE.pushMessage("{codeType:21,useCarTime:1,foId:'O2002',msgId:'',startLocaName:'中东大市场'}"); // as the websocket hands it on
        // The start text expected is the backend's full address for O2002, not the short name in
        // the pushed message, so the view's text comes from the server's order data.
        until(() -> view.isShown() && text(view, R.id.waybill_start_tv).equals("长春市朝阳区工农大路 中东大市场"));
        return view;
    }

    @Test
    public void legacyMergeViewRefusedOnTheGrabScreenRefusesOnce() {
        TransportMergeView view = legacyView(new ArrayList<>());
        // The grab screen gets an offer for O2002, the same order the view is showing.
        WaybillArrivalsActivity grab = Robolectric.buildActivity(WaybillArrivalsActivity.class, new Intent(app, WaybillArrivalsActivity.class)
                .putExtra("data", new Gson().fromJson("{foId:'O2002',foNum:'FO202001010002',timeType:1,foAnticipatedMoney:'38'}", OrderMessage.class))).setup().get();
        // Clearing toasts first makes the count below depend only on what follows the refusal.
        ShadowToast.reset();
        grab.findViewById(R.id.no_tv).performClick();
        until(() -> !view.isShown() && ShadowToast.shownToastCount() == 1);  // the server's answer to the refusal
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));  // past the view's own countdown
        long end = System.currentTimeMillis() + 2000;
        until(() -> System.currentTimeMillis() > end);  // time for a late request's answer
        // Still one toast: neither the expired countdown nor any late request produced a second
        // answer for the refused order.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void legacyMergeViewTakesAnOfferAndStepsThroughBothOrders() {
        List<String> photos = new ArrayList<>();
        TransportMergeView view = legacyView(photos);
        // Accepting the offer creates the merged waybill and shows the first step button.
        view.findViewById(R.id.ok_tv).performClick();
        until(() -> view.findViewById(R.id.order_gostart_tv_merge).isShown());
        // The waybill created for the merged offer, found by foType 2; its status is read live.
        JsonObject w = waybill("foType", "2");
        // Each pair is a button and the waybill status expected after it. A 0 marks a step done by
        // calling the view's photo method with an empty string, in the order start1, start2, end1,
        // end2. For example, clicking order_reach_tv_merge must bring status 203, and then start1
        // brings 204.
        int[][] buttons = {{R.id.order_gostart_tv_merge, 202}, {R.id.order_reach_tv_merge, 203}, {0, 204}, {R.id.order_reach2_tv_merge, 205}, {0, 206},
                {R.id.order_end_exit_tv_merge, 207}, {0, 208}, {R.id.order_end2_exit_tv_merge, 209}, {0, 999}};
        for (int[] b : buttons) {
            if (b[0] != 0) {
                until(() -> view.findViewById(b[0]).isShown());
                view.findViewById(b[0]).performClick();
            }
            else if (b[1] == 204) view.start1("");
            else if (b[1] == 206) view.start2("");
            else if (b[1] == 208) view.end1("");
            else view.end2("");
            // Each step waits for the backend status before the next one, so the clicks never run
            // ahead of the server.
            until(() -> w.get("status").getAsString().equals(String.valueOf(b[1])));
        }
        // After status 999, the waybill's fwStatus turns 2 and the view hides.
        until(() -> w.get("fwStatus").getAsString().equals("2") && !view.isShown());
        // The view asked for the four photos in exactly this order.
        assertEquals("[start1, start2, end1, end2]", photos.toString());
    }
}
