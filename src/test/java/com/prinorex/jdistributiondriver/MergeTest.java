/*
 * Robolectric tests for the driver app's handling of waybills with foType 2, each holding two
 * orders (foIds), run against the in-process Backend data. Tests edit that JSON before and during
 * a run to set up offers or restored steps, then drive the main screen, list screens, dialogs and
 * photo screens and check both the screen text and the waybill's status, fwStatus and photo
 * fields. online() brings the driver online with a socket service, photo() answers one photo step,
 * and accepted() puts an already confirmed waybill into the data, which merged() then finds as the
 * last such entry. The merged trip's status codes run from 201 (accepted) through 209, so each
 * arrival (even code) is followed by its photo step (odd code).
 */
package com.prinorex.jdistributiondriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinorex.jdistributiondriver.socket.service.SocketService;
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity;
import com.prinorex.jdistributiondriver.ui.order.OrderArriveStartActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillCancelActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillListActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.prinorex.jdistributiondriver.widget.transportm.TransportMergeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.Backend;

public class MergeTest extends Host {
    /**
     * Targets of the four stops in the order a trip visits them: both pickups, then both drops;
     * the tests compare them with the card's target text as each status is reached.
     */
    static final String FIRST_PICKUP = "长春市朝阳区工农大路 中东大市场", SECOND_PICKUP = "长春市朝阳区红旗街 万达广场",
            FIRST_DROP = "长春市宽城区北京大街 长春站", SECOND_DROP = "长春市宽城区胜利大街 长春站北广场";

    /**
     * Linear search of a Backend data array for the first object whose key equals value as a
     * string, so a numeric 2 still matches "2"; null when nothing matches. The match is a live
     * object in the data, so later addProperty calls change what the backend sees. Every element
     * is read with get(key).getAsString(), so each one must carry that key.
     */
    static JsonObject find(String list, String key, String value) {
        for (com.google.gson.JsonElement e : Backend.data().getAsJsonArray(list))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * The view under id must be a TextView or the cast throws.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A position fix near the first pickup, then the main screen goes online with its socket service. */
    GroupMainActivity online() {
        // The fix comes before login so the main screen can start with a known position.
        lastKnownFix(43.8575, 125.3045);
        GroupMainActivity main = login();
        // The socket service is created by hand so pushes and offers can reach the main screen.
        Robolectric.buildService(SocketService.class).create();
        // Tapping the title toggles the online state that makes the server send offers.
        main.findViewById(R.id.title_tv).performClick();
        return main;
    }

    /** Takes a picture on the photo screen the step opened and confirms it. */
    void photo(OrderArriveStartActivity shot, String type) throws Exception {
        // The confirm button's label is type plus 完成, so the step is checked before any photo is
        // taken.
        assertEquals(type + "完成", text(shot, R.id.finish_ok_btn));
        shot.findViewById(R.id.image_rl).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(shot).getNextStartedActivityForResult().intent;
        // The app names the file it expects through EXTRA_OUTPUT; the test writes the picture
        // under that same name in the external cache dir.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        BufferedImage picture = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB); // a camera-sized picture
        // A fixed seed keeps the noise, and so the JPEG, the same on every run; random pixels keep
        // the file from compressing to almost nothing.
        java.util.Random noise = new java.util.Random(1);
        for (int x = 0; x < 800; x++) for (int y = 0; y < 600; y++) picture.setRGB(x, y, noise.nextInt());
        ImageIO.write(picture, "jpg", new File(shot.getExternalCacheDir(), out.getLastPathSegment()));
        shadowOf(shot).receiveResult(camera, Activity.RESULT_OK, null);
        // The image path is set only once the result has been handled, and the confirm button
        // needs it.
        until(() -> shot.getImagePath().length() > 0);
        shot.findViewById(R.id.finish_ok_btn).performClick();
    }

    @Test
    public void mergedOfferIsAcceptedAndDrivenThroughItsStepsWithFourPhotos() throws Exception {
        // With O2001 cancelled the next pending offer is the merged one holding O2002 and O2003.
        find("orders", "foId", "O2001").addProperty("state", "cancelled"); // the merged order is the next pending one
        find("orders", "foId", "O2002").addProperty("money", 52.5);
        GroupMainActivity main = online();
        View offer = main.findViewById(R.id.waybill_include_merge);
        until(() -> offer.isShown());
        assertEquals(FIRST_PICKUP, text(main, R.id.waybill_start_tv_merge));
        assertEquals("实时 拼单", text(main, R.id.type_tv_merge));
        assertEquals("52.5", text(main, R.id.price_tv_merge));
        ((android.view.ViewGroup) main.findViewById(R.id.merge_status)).getChildAt(1).performClick(); // the second order's tab
        assertEquals("发货人:郑先生", text(main, R.id.user_name_tv_merge));
        assertEquals("冯女士", text(main, R.id.end_user_name_tv_merge));
        assertEquals(View.VISIBLE, main.findViewById(R.id.order_remark_merge_li).getVisibility()); // its remark; the first has none
        ((android.view.ViewGroup) main.findViewById(R.id.merge_status)).getChildAt(0).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.order_remark_merge_li).getVisibility());

        main.findViewById(R.id.ok_tv_merge).performClick();
        // The test data holds no other merged waybill, so the first foType 2 entry is the one just
        // accepted.
        JsonObject w = find("waybills", "foType", "2");
        until(() -> w.get("confirmed").getAsBoolean() && main.findViewById(R.id.order_card_merge).isShown());
        assertEquals("发车", text(main, R.id.status_tv));

        main.findViewById(R.id.status_tv).performClick(); // depart
        // Departing moves 201 to 202 and points the card at the first pickup.
        until(() -> w.get("status").getAsString().equals("202") && text(main, R.id.status_tv).equals("到达第一装货点"));
        assertEquals(FIRST_PICKUP, text(main, R.id.end_tv_merge));
        // Each row: the arrival status the card is at, the photo type, the next arrival label, and
        // that arrival's target; the last row has none because the trip ends after its photo.
        // Example for 202: tap, status 203 and label 装货完成; photo, status 204, label 到达第二装货点,
        // target the second pickup.
        String[][] legs = {{"202", "装货", "到达第二装货点", SECOND_PICKUP}, {"204", "装货", "到达第一卸货点", FIRST_DROP},
                {"206", "卸货", "到达第二卸货点", SECOND_DROP}, {"208", "卸货", null, null}};
        for (String[] leg : legs) {
            int at = Integer.parseInt(leg[0]);
            main.findViewById(R.id.status_tv).performClick(); // arrived: the photo screen opens
            // at is final per pass so the lambda can use it.
            until(() -> w.get("status").getAsString().equals(String.valueOf(at + 1)) && text(main, R.id.status_tv).equals(leg[1] + "完成"));
            assertTrue(main.findViewById(R.id.order_card_merge).isShown());
            if (at == 202) { // Back on the photo screen puts the card on the arrival again: the repeated arrival is answered
                next(OrderArriveStartActivity.class).onBackPressed();
                until(() -> text(main, R.id.status_tv).equals("到达第一装货点"));
                main.findViewById(R.id.status_tv).performClick();
                until(() -> text(main, R.id.status_tv).equals("装货完成"));
                // The server kept 203 for the repeated arrival rather than refusing it.
                assertEquals("203", w.get("status").getAsString());
            }
            photo(next(OrderArriveStartActivity.class), leg[1]);
            if (leg[2] == null) break;
            until(() -> w.get("status").getAsString().equals(String.valueOf(at + 2)) && text(main, R.id.status_tv).equals(leg[2]));
            // Each photo is stored under the status it leads to, e.g. photo204 after the first
            // loading.
            assertTrue(w.has("photo" + (at + 2)));
            assertEquals(leg[3], text(main, R.id.end_tv_merge));
        }
        // fwStatus 2 closes the waybill and hides the merged card; the final photo is kept as
        // photo999, not photo210.
        until(() -> w.get("fwStatus").getAsString().equals("2") && !main.findViewById(R.id.main_merge2_li).isShown());
        assertTrue(w.has("photo999"));
    }

    /** The newest merged waybill of the data. */
    static JsonObject merged() {
        // Keeps overwriting, so the result is the last foType 2 entry in array order, or null when
        // there is none.
        JsonObject last = null;
        for (com.google.gson.JsonElement e : Backend.data().getAsJsonArray("waybills"))
            if (e.getAsJsonObject().get("foType").getAsInt() == 2) last = e.getAsJsonObject();
        return last;
    }

    /** A merged waybill the driver has accepted, at the given step. */
    static JsonObject accepted(String status) {
        // JsonParser reads this lenient text with bare keys and single quotes. createTime is now,
        // and the object is appended, so merged() returns it.
        JsonObject w = JsonParser.parseString("{fwId:'FW9',userId:'U1001',foIds:['O2002','O2003'],foType:2,status:'" + status + "',fwStatus:'1',"
                + "confirmed:true,msgId:'9',createTime:" + System.currentTimeMillis() + "}").getAsJsonObject();
        Backend.data().getAsJsonArray("waybills").add(w);
        // Both orders are marked assigned so neither is offered again as a pending order.
        find("orders", "foId", "O2002").addProperty("state", "assigned");
        find("orders", "foId", "O2003").addProperty("state", "assigned");
        return w;
    }

    @Test
    public void undoneListLabelsTheMergedStepAndStartsItOnTheMainScreen() {
        accepted("205");
        lastKnownFix(43.8575, 125.3045);
        GroupMainActivity main = login();
        // Logging in with a waybill at 205 reopens that step's photo screen first.
        until(() -> shadowOf(app).getNextStartedActivity() != null); // the restored step's photo screen
        main.findViewById(R.id.order_li).performClick();
        WaybillListActivity list = next(WaybillListActivity.class);
        RecyclerView undone = list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.waybill_rv);
        until(() -> {
            // The list is measured and laid out by hand each poll, since Robolectric does not lay
            // out the RecyclerView on its own and it has no children until then.
            undone.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            undone.layout(0, 0, 480, 1600);
            return undone.getChildCount() == 1;
        });
        assertEquals("装货完成", text(undone.getChildAt(0), R.id.start_now_tv)); // the second loading
        undone.getChildAt(0).findViewById(R.id.start_now_tv).performClick();
        Intent shot = shadowOf(app).getNextStartedActivity();
        // The start button resumes the second loading's photo screen: status 205 and flag
        // START_2_FLAG.
        assertEquals("205START_2_FLAG", shot.getIntExtra("status", 0) + shot.getStringExtra("flag"));
        assertTrue(main.findViewById(R.id.order_card_merge).isShown());
    }

    @Test
    public void restoreFromEachStatusShowsItsStepTargetAndPhotoScreen() throws Exception {
        JsonObject w = accepted("201");
        GroupMainActivity main = online();
        // 201 shows the depart label with the first pickup as target.
        until(() -> text(main, R.id.end_tv_merge).equals(FIRST_PICKUP) && text(main, R.id.status_tv).equals("发车"));
        String token = com.prinorex.jdistributiondriver.ui.account.entity.User.getUser().getToken();
        // Three-entry rows are arrivals: status, label, target. Four-entry rows are photo steps:
        // status, type, flag, and the target the card keeps, null where it is not checked. For 203
        // the expected intent reads 203, 装货, START_1_FLAG, FW9 joined.
        String[][] rows = {{"202", "到达第一装货点", FIRST_PICKUP}, {"203", "装货", "START_1_FLAG", null}, {"204", "到达第二装货点", SECOND_PICKUP},
                {"205", "装货", "START_2_FLAG", SECOND_PICKUP}, {"206", "到达第一卸货点", FIRST_DROP}, {"207", "卸货", "END_1_FLAG", FIRST_DROP},
                {"208", "到达第二卸货点", SECOND_DROP}, {"209", "卸货", "END_2_FLAG", SECOND_DROP}};
        // A one-slot array, because the lambda below must assign the started intent and may only
        // capture effectively final variables.
        Intent[] shot = new Intent[1];
        for (String[] row : rows) {
            // The status is changed on the shared object, then the app is made to reload it.
            w.addProperty("status", row[0]);
            if (row[0].equals("202")) Backend.drop(token); // the reconnect restores it on the merged card alone
            else until(() -> Backend.push(token, "{\"codeType\":5002}")); // the server asks the app to reload its order
            if (row.length == 3) {
                // Arrival rows open no photo screen, so only the card is checked.
                until(() -> text(main, R.id.status_tv).equals(row[1]) && text(main, R.id.end_tv_merge).equals(row[2]));
                // The single-order card stays hidden while the merged card shows.
                assertEquals(View.GONE, main.findViewById(R.id.main_li).getVisibility());
                if (row[0].equals("204")) { // the second order's leg: the call button dials its consignor
                    main.findViewById(R.id.consigner_call_tv_merge_1).performClick();
                    ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    assertEquals("tel:13612340031", shadowOf(app).getNextStartedActivity().getDataString());
                }
                continue;
            }
            until(() -> (shot[0] = shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(row[0] + row[1] + row[2] + "FW9", shot[0].getIntExtra("status", 0) + shot[0].getStringExtra("type")
                    + shot[0].getStringExtra("flag") + shot[0].getStringExtra("fwId"));
            if (row[3] != null) assertEquals(row[3], text(main, R.id.end_tv_merge));
            if (row[0].equals("207")) { // Back on the restored photo screen: the arrival again, which the server answers as a repeat
                // The restored intent is relaunched by hand because the earlier one was only read,
                // not started.
                launch(OrderArriveStartActivity.class, shot[0]).onBackPressed();
                until(() -> text(main, R.id.status_tv).equals("到达第一卸货点"));
                main.findViewById(R.id.status_tv).performClick();
                until(() -> text(main, R.id.status_tv).equals("卸货完成"));
                Intent again = shadowOf(app).getNextStartedActivity();
                // The photo screen reopens for the arrival status 206 with END_1_FLAG, while the
                // server keeps 207.
                assertEquals("206END_1_FLAG", again.getIntExtra("status", 0) + again.getStringExtra("flag"));
                assertEquals("207", w.get("status").getAsString());
            }
        }
        // the last photo screen checks for a photo first, then completes the restored waybill
        OrderArriveStartActivity last = Robolectric.buildActivity(OrderArriveStartActivity.class, shot[0]).setup().get();
        // Confirming with no picture raises a toast and sends nothing.
        last.findViewById(R.id.finish_ok_btn).performClick();
        assertEquals("卸货照片不可为空", ShadowToast.getTextOfLatestToast());
        // The 209 intent from the last pass opens the second unloading.
        photo(last, "卸货");
        until(() -> w.get("fwStatus").getAsString().equals("2") && !main.findViewById(R.id.main_merge2_li).isShown());
    }

    @Test
    public void offerIsRefusedByButtonAndOnTimeoutAndTheNextAcceptedIsCancelledByTheDriver() {
        find("orders", "foId", "O2001").addProperty("state", "cancelled");
        find("orders", "foId", "O2004").addProperty("state", "cancelled");
        GroupMainActivity main = online();
        View view = main.findViewById(R.id.main_merge2_li);
        until(view::isShown);
        JsonObject first = merged();
        // The button refusal stores cancel cause code 3; the timeout below stores 4.
        main.findViewById(R.id.no_tv_merge).performClick();
        until(() -> first.get("fwStatus").getAsString().equals("3") && !view.isShown());
        assertEquals("司机拒单:3", first.get("cancelCause").getAsString());

        // Removing refusedBy lets the server offer O2002 again; merged() != first compares by
        // reference to spot the new waybill.
        find("orders", "foId", "O2002").remove("refusedBy"); // offered again
        until(() -> merged() != first && view.isShown());
        JsonObject second = merged();
        // Advancing the main looper past 30 seconds lets the offer's countdown expire into a
        // refusal.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        until(() -> second.get("fwStatus").getAsString().equals("3") && !view.isShown());
        assertEquals("司机拒单:4", second.get("cancelCause").getAsString());

        find("orders", "foId", "O2002").remove("refusedBy"); // offered a third time: accepted, then cancelled before departure
        until(() -> merged() != second && view.isShown());
        JsonObject third = merged();
        main.findViewById(R.id.ok_tv_merge).performClick();
        until(() -> third.get("confirmed").getAsBoolean() && main.findViewById(R.id.order_card_merge).isShown());
        // The cancel button shows only after acceptance and before departure.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cancel_tv_merge).getVisibility());
        main.findViewById(R.id.cancel_tv_merge).performClick();
        WaybillCancelActivity cancel = next(WaybillCancelActivity.class);
        ((android.widget.EditText) cancel.findViewById(R.id.cancel_text_et)).setText("车辆故障");
        cancel.findViewById(R.id.submit_tv).performClick();
        until(cancel::isFinishing);
        assertEquals("3", third.get("fwStatus").getAsString());
        assertTrue(!view.isShown() && main.findViewById(R.id.title_tv).isShown());
        // After the cancel the driver is back on the title bar, which shows 停止接单.
        assertEquals("停止接单", text(main, R.id.title_tv));
    }

    @Test
    public void anOfferBeforeAnyPositionFixShowsBothEntries() {
        find("orders", "foId", "O2001").addProperty("state", "cancelled");
        // No lastKnownFix here, unlike online(), so the offer arrives with no position known.
        GroupMainActivity main = login();
        Robolectric.buildService(SocketService.class).create();
        main.findViewById(R.id.title_tv).performClick();
        until(() -> main.findViewById(R.id.waybill_include_merge).isShown());
        ((android.view.ViewGroup) main.findViewById(R.id.merge_status)).getChildAt(1).performClick(); // the second order's tab
        assertEquals("发货人:郑先生", text(main, R.id.user_name_tv_merge));
    }

    @Test
    public void anOfferTakenMeanwhileClosesWithoutALaterRefusal() {
        find("orders", "foId", "O2001").addProperty("state", "cancelled");
        GroupMainActivity main = online();
        View view = main.findViewById(R.id.main_merge2_li);
        until(view::isShown);
        // The waybill is removed and O2002 marked assigned, so the accept finds the offer gone.
        Backend.data().getAsJsonArray("waybills").remove(merged());  // the offer went to another driver
        find("orders", "foId", "O2002").addProperty("state", "assigned");
        main.findViewById(R.id.ok_tv_merge).performClick();
        until(() -> "手慢了，订单已被抢走".equals(ShadowToast.getTextOfLatestToast()) && !view.isShown());
        // Idling past the grab countdown and waiting two real seconds would let a late refusal
        // toast replace this one; the last assertion checks it did not.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));  // past the grab countdown
        long end = System.currentTimeMillis() + 2000;
        until(() -> System.currentTimeMillis() > end);  // time for a late request's answer
        assertEquals("手慢了，订单已被抢走", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appointmentMergedOfferOpensItsDialogWithBothEntriesAndIsReceived() {
        find("orders", "foId", "O2001").addProperty("state", "cancelled");
        // A useCarTime of 2 on O2002 routes the offer to the TransportMergeDialog rather than the
        // main screen card.
        find("orders", "foId", "O2002").addProperty("useCarTime", 2);
        online();
        TransportMergeDialog dialog = next(TransportMergeDialog.class);
        until(() -> text(dialog, R.id.order_num_tv).equals("订单编号:FO202001010002") && text(dialog, R.id.waybill_start_tv).equals(FIRST_PICKUP));
        ((android.view.ViewGroup) dialog.findViewById(R.id.merge_status)).getChildAt(1).performClick(); // the second entry
        assertEquals(SECOND_PICKUP, text(dialog, R.id.waybill_start_tv));
        dialog.findViewById(R.id.ok).performClick();
        until(dialog::isFinishing);
        assertTrue(merged().get("confirmed").getAsBoolean());
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
    }
}
