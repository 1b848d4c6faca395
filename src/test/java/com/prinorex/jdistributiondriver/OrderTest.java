/*
 * Robolectric tests for a waybill holding one order, run against the in-process Backend data with
 * helpers from the Driving base class. Tests set a waybill at a chosen status, open the main
 * screen or a step screen, and check that each action moves the status one step (101 through 107,
 * then fwStatus 2), that the server refuses out-of-order steps, and what the payment, cancel, list
 * and details screens show. slide(), photo(), rows() and layout() are the shared gestures: the
 * slider advances the card, photo() answers a photo screen, and layout() forces the list to lay
 * out its rows.
 */
package com.prinorex.jdistributiondriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity;
import com.prinorex.jdistributiondriver.ui.order.OrderArriveStartActivity;
import com.prinorex.jdistributiondriver.ui.order.QRCodePaymentActivity;
import com.prinorex.jdistributiondriver.ui.order.ReturnsOrderActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillCancelActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillDetailsActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillListActivity;
import com.prinorex.jdistributiondriver.widget.transport.TransportView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/** Jobs 27-29 and 31: the single-order trip, payment, cancel and the waybill lists. */
public class OrderTest extends Driving {

    @Test
    public void aSingleOrderTripRunsThroughItsStepsToTheEndOfTheReturn() throws Exception {
        GroupMainActivity main = online();
        TransportView card = main.findViewById(R.id.main_li);
        until(() -> card.getVisibility() == View.VISIBLE);
        JsonObject w = find("waybills", "fwId", card.getFwId());
        slide(card);
        // One slide departs: 101 becomes 102 and the card now shows the arrival label.
        until(() -> "102".equals(status(w)) && "到达发货地".equals(label(card)));
        slide(card);
        // The second slide arrives and opens the loading photo screen at 103.
        OrderArriveStartActivity loading = skipTo(OrderArriveStartActivity.class);
        assertEquals("103", status(w));
        photo(loading);
        until(() -> "104".equals(status(w)));
        assertTrue(w.has("photo104"));
        // Two fixes three seconds apart give the server a trace, from which it fills the distance
        // checked at unloading.
        locate(43.83, 125.34);  // the trace recorded on the way to the receiver
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        locate(43.80, 125.37);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        slide(card);
        OrderArriveStartActivity unloading = skipTo(OrderArriveStartActivity.class);
        assertEquals("105", status(w));
        // distance is stored as a string, so it is parsed before comparing.
        assertTrue(Integer.parseInt(w.get("distance").getAsString()) > 1000);
        photo(unloading);
        // After the unloading photo the returns screen opens at 106 and the photo screen finishes.
        ReturnsOrderActivity returns = skipTo(ReturnsOrderActivity.class);
        assertEquals("106", status(w));
        assertTrue(unloading.isFinishing());
        returns.findViewById(R.id.returns_return).performClick();
        // The return button asks for confirmation; the positive button moves the waybill to 107.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> "107".equals(status(w)) && "结束返程".equals(label(card)));
        assertTrue(returns.isFinishing());
        // The last slide ends the return: fwStatus 2 and the card hides.
        slide(card);
        until(() -> "2".equals(w.get("fwStatus").getAsString()) && card.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.title_tv).getVisibility());
    }

    @Test
    public void theServerRefusesAStepOutOfOrder() {
        JsonObject w = openWaybill("O2001", "102");
        login();
        // The screen claims status 106 while the server holds 102, so completing it must fail.
        Intent i = new Intent(app, ReturnsOrderActivity.class).putExtra("fwId", w.get("fwId").getAsString())
                .putExtra("status", 106).putExtra("foId", "O2001").putExtra("foNum", "FO202001010001");
        ReturnsOrderActivity returns = Robolectric.buildActivity(ReturnsOrderActivity.class, i).setup().get();
        returns.findViewById(R.id.finish_ok_btn).performClick();
        until(() -> "运单当前状态为“到达装货点”，不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("102", status(w));
        // The screen stays open after the refusal so the driver can retry.
        assertTrue(!returns.isFinishing());
    }

    @Test
    public void collectingPaymentShowsTheCodeOfTheChosenFeesUntilThePaidNotice() {
        JsonObject w = openWaybill("O2001", "106");
        GroupMainActivity main = enter();
        ReturnsOrderActivity returns = skipTo(ReturnsOrderActivity.class);
        // A second restore on connect reuses the returns screen already on top instead of opening
        // another.
        assertSame(returns, skipTo(ReturnsOrderActivity.class));  // restored again on connect: the one on top takes it
        returns.findViewById(R.id.returns_qrcode).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.but_ok) != null);
        View fees = ShadowDialog.getLatestDialog().findViewById(R.id.but_ok).getRootView();
        // 45 is the base fare shown in the fee dialog, and the overtime row stays hidden.
        assertEquals("45", ((android.widget.TextView) fees.findViewById(R.id.receivables_fare)).getText().toString());
        assertEquals(View.GONE, fees.findViewById(R.id.receivables_timeOutlv).getVisibility());
        fees.findViewById(R.id.but_ok).performClick();
        // Confirming with no fee checked is rejected before any charge is made.
        assertEquals("请至少选择一条收费项目", ShadowToast.getTextOfLatestToast());
        ((EditText) fees.findViewById(R.id.receivables_added)).setText("1.5");
        fees.findViewById(R.id.but_ok).performClick();
        // 1.5 is rejected as an extra carrying fee.
        assertEquals("您输入的额外搬运费金额有误，请重新输入", ShadowToast.getTextOfLatestToast());
        ((CheckBox) fees.findViewById(R.id.four)).setChecked(false);
        ((CheckBox) fees.findViewById(R.id.one)).setChecked(true);
        ((CheckBox) fees.findViewById(R.id.two)).setChecked(true);
        fees.findViewById(R.id.but_ok).performClick();
        QRCodePaymentActivity qr = skipTo(QRCodePaymentActivity.class);
        // The chosen fees sum to 65.00, and a charge row with that amount is recorded.
        assertEquals("总计65.00元", text(qr, R.id.order_price));
        assertEquals("65.00", last("charges").get("amount").getAsString());
        // The push (code 5001 for O2001) is retried until the app receives it and shows paid.
        until(() -> Backend.push(token(), "{\"codeType\":5001,\"foId\":\"O2001\"}") && qr.findViewById(R.id.pay_yes).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, returns.findViewById(R.id.returns_qrcode).getVisibility());
        assertEquals(1, order("O2001").get("paymentStatus").getAsInt());

        // Once paid, finishing the returns screen closes the waybill.
        returns.findViewById(R.id.finish_ok_btn).performClick();
        until(() -> "2".equals(w.get("fwStatus").getAsString()) && returns.isFinishing());
        assertEquals(View.GONE, main.findViewById(R.id.main_li).getVisibility());
    }

    @Test
    public void cancellingNeedsACauseAndAServerCancelResetsTheMainScreen() {
        JsonObject w = openWaybill("O2001", "101");
        GroupMainActivity main = enter();
        TransportView card = main.findViewById(R.id.main_li);
        until(() -> card.getVisibility() == View.VISIBLE);
        WaybillCancelActivity cancel = Robolectric.buildActivity(WaybillCancelActivity.class,
                new Intent(app, WaybillCancelActivity.class).putExtra("fwId", card.getFwId())).setup().get();
        // Submitting with no cause only raises a toast; fwStatus stays 1.
        cancel.findViewById(R.id.submit_tv).performClick();
        until(() -> "请填写取消原因".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", w.get("fwStatus").getAsString());
        ((EditText) cancel.findViewById(R.id.cancel_text_et)).setText("车辆故障");
        cancel.findViewById(R.id.submit_tv).performClick();
        until(() -> cancel.isFinishing());
        assertEquals("3", w.get("fwStatus").getAsString());
        assertEquals("车辆故障", w.get("cancelCause").getAsString());

        // Code 17 is the server's cancel notice; the card hides and the waiting group shows.
        until(() -> Backend.push(token(), "{\"codeType\":17,\"orderId\":\"O2001\",\"orderTodayNumber\":\"0\",\"carryOrderTodayNumber\":\"0\"}"));
        until(() -> card.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.group_waitingForOrder).getVisibility());
    }

    @Test
    public void waybillListsRemindStartAndShowDetails() {
        GroupMainActivity main = login();
        TransportView card = main.findViewById(R.id.main_li);
        // With no waybill open, login reports none in progress.
        until(() -> "暂无进行中的运单".equals(ShadowToast.getTextOfLatestToast()));
        // The waybill is added after login, so only the list shows it until the driver starts it.
        openWaybill("O2004", "101");  // an appointment taken since
        main.findViewById(R.id.order_li).performClick();
        WaybillListActivity list = next(WaybillListActivity.class);
        RecyclerView undone = rows(list, 0);
        until(() -> layout(undone).getChildCount() == 1);
        // The remind tag sets isNoticed on the order and its label changes.
        undone.getChildAt(0).findViewById(R.id.remind_tag).performClick();
        until(() -> "设置提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order("O2004").get("isNoticed").getAsString());
        until(() -> "提醒成功".equals(text(layout(undone).getChildAt(0), R.id.remind_tag)));
        // Starting from the list finishes it and loads O2004 onto the main card.
        undone.getChildAt(0).findViewById(R.id.start_now_tv).performClick();
        assertTrue(list.isFinishing());
        until(() -> card.getVisibility() == View.VISIBLE && "O2004".equals(card.getFoId()));

        Intent i = new Intent(app, WaybillDetailsActivity.class).putExtra("fwId", card.getFwId());
        WaybillDetailsActivity details = Robolectric.buildActivity(WaybillDetailsActivity.class, i).setup().get();
        until(() -> "韩先生".equals(text(details, R.id.strConsignerName_tv)));
        assertEquals("13612340041", text(details, R.id.strConsignerTele_tv));
        assertEquals("杨女士", text(details, R.id.strConsigneeName_tv));
        assertEquals("13612340042", text(details, R.id.strConsigneeTele_tv));
    }

    @Test
    public void waybillDetailsShowTheEmptyStateOnAFailureAndTheFieldsOnRetry() {
        login();
        WaybillDetailsActivity details = Robolectric.buildActivity(WaybillDetailsActivity.class,
                new Intent(app, WaybillDetailsActivity.class).putExtra("fwId", "FW92001")).setup().get();
        until(() -> "运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.waybill_fr_li).getVisibility());
        openWaybill("O2001", "101");  // there since: the retry shows it
        // The empty state's text is the retry button.
        details.findViewById(R.id.waybill_fr_tv).performClick();
        until(() -> "陈先生".equals(text(details, R.id.strConsignerName_tv)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.list_lv).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.waybill_fr_li).getVisibility());
        Backend.stop();  // no network: the empty state offers the retry again
        details.findViewById(R.id.waybill_fr_tv).performClick();
        until(() -> "网络异常，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.waybill_fr_li).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.list_lv).getVisibility());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aRecycledWaybillRowShowsTheRowsAndTabOfTheOrderItNowHolds() {
        JsonObject single = openWaybill("O2004", "101");
        // With createTime 1000 the single waybill sorts after the merged one.
        single.addProperty("createTime", 1000);  // listed after the merged one
        // Blank consignor and consignee fields make the single order's row hide them.
        for (String k : new String[]{"consignerName", "consignerTele", "consigneeName", "consigneeTele"}) order("O2004").addProperty(k, "");
        MergeTest.accepted("201");
        login().findViewById(R.id.order_li).performClick();
        WaybillListActivity list = next(WaybillListActivity.class);
        RecyclerView undone = rows(list, 0);
        until(() -> layout(undone).getChildCount() == 2);
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = undone.getAdapter();
        // One holder is created from row 1's view type and bound to both rows, as recycling would
        // do.
        RecyclerView.ViewHolder h = a.createViewHolder(undone, a.getItemViewType(1));
        a.bindViewHolder(h, 1);  // the single order without consignor or consignee
        assertEquals(View.GONE, h.itemView.findViewById(R.id.strConsignerName_ly).getVisibility());
        // Rebinding to the merged row must show again the rows the single order hid.
        a.bindViewHolder(h, 0);  // the holder recycled for the merged order
        for (int id : new int[]{R.id.strConsignerName_ly, R.id.strConsignerTele_ly, R.id.shr_li, R.id.shr_p_li})
            assertEquals(View.VISIBLE, h.itemView.findViewById(id).getVisibility());
        ((android.view.ViewGroup) h.itemView.findViewById(R.id.status_v)).getChildAt(1).performClick();  // the second order's tab
        // The second tab shows the second order (O2003) and its consignor.
        assertEquals("FO202001010003 郑先生", text(h.itemView, R.id.order_number) + " " + text(h.itemView, R.id.strConsignerName_tv));
        // The tab chosen before must survive a rebind of the same position.
        a.bindViewHolder(h, 0);  // bound again, as when scrolled back into view
        assertEquals("FO202001010003 郑先生", text(h.itemView, R.id.order_number) + " " + text(h.itemView, R.id.strConsignerName_tv));
    }

    @Test
    public void aRestoredUnloadingKeepsItsStepOnTheCard() {
        openWaybill("O2001", "105");
        GroupMainActivity main = enter();
        skipTo(OrderArriveStartActivity.class);
        TransportView card = main.findViewById(R.id.main_li);
        until(() -> card.getVisibility() == View.VISIBLE);
        // A waybill restored at 105 keeps the unloading label.
        assertEquals("到达卸货地", label(card));
    }

    @Test
    public void theCompletedListShowsFinishedWaybills() {
        login().findViewById(R.id.order_li).performClick();
        WaybillListActivity list = next(WaybillListActivity.class);
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.waybill_vp)).setCurrentItem(1);
        RecyclerView done = rows(list, 1);
        until(() -> layout(done).getChildCount() == 1);
        assertEquals("长春市朝阳区西安大路 长春国际会展中心", text(done.getChildAt(0), R.id.start_tv));
    }

    private static String status(JsonObject w) { return w.get("status").getAsString(); }

    /** Drags the slider's thumb from its start to the far end. */
    private static void slide(TransportView card) {
        // x runs from 0 to past the slider's width, so the thumb ends at the far edge; y stays at
        // 1.
        View s = card.findViewById(R.id.slideview);
        long t = SystemClock.uptimeMillis();
        s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 1, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, s.getWidth() + 10, 1, 0));
        s.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, s.getWidth() + 10, 1, 0));
    }

    /** Takes the photo with the camera, waits for its upload and confirms it. */
    private void photo(OrderArriveStartActivity a) throws Exception {
        a.findViewById(R.id.image_rl).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);  // 拍照
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written where EXTRA_OUTPUT says, before the result is delivered.
        picture(a.getExternalCacheDir(), out.getLastPathSegment());
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        // Confirming needs the image path that the result sets.
        until(() -> !a.getImagePath().isEmpty());
        a.findViewById(R.id.finish_ok_btn).performClick();
    }

    private static RecyclerView rows(WaybillListActivity list, int page) {
        // Page 0 is the undone list and page 1 the completed one; each fragment holds its own
        // waybill_rv.
        androidx.fragment.app.Fragment f = list.getSupportFragmentManager().getFragments().get(page);
        return f.getView().findViewById(R.id.waybill_rv);
    }

    private static RecyclerView layout(RecyclerView rv) {
        // An exact 480 by 1600 measure and layout fills the list's children, which Robolectric
        // does not do without it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv;
    }
}
