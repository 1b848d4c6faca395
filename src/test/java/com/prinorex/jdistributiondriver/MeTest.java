/*
 * Robolectric tests of the driver's own screens: logout and a login elsewhere, the message list,
 * the clock-in calendar, car info, the web page, the update screen and the earnings popup. Every
 * test logs in through Host, edits Backend.data() where needed, builds the screen and waits with
 * until for toasts, views or backend records. A GPS fix at 43.82, 125.33 is set before each test
 * so screens that locate the driver find a position.
 */
package com.prinorex.jdistributiondriver;

import static com.prinorex.jdistributiondriver.AccountTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.prinorex.jdistributiondriver.socket.service.SocketService;
import com.prinorex.jdistributiondriver.ui.account.LoginActivity;
import com.prinorex.jdistributiondriver.ui.account.entity.User;
import com.prinorex.jdistributiondriver.ui.comm.DriverMoneyActivity;
import com.prinorex.jdistributiondriver.ui.comm.UpDateActivity;
import com.prinorex.jdistributiondriver.ui.comm.WebActivity;
import com.prinorex.jdistributiondriver.ui.me.CarInfoActivity;
import com.prinorex.jdistributiondriver.ui.me.MessageListActivity;
import com.prinorex.jdistributiondriver.ui.me.SettingActivity;
import com.prinorex.jdistributiondriver.ui.me.SigninActvitiy;
import com.prinorex.jdistributiondriver.ui.wallet.ChangeListActivity;
import com.prinorex.jdistributiondriver.ui.wallet.WalletActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillListActivity;
import com.rennolio.commlib.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class MeTest extends Host {
    @Before
    public void position() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(43.82);
        l.setLongitude(125.33);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    @Test
    public void logoutReturnsToTheLoginScreenWithTheLoginCleared() {
        android.app.Activity main = login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.exit_btn).performClick();
        // Clears recorded toasts just before confirming, so the null check afterwards proves the
        // logout itself made none.
        ShadowToast.reset();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(LoginActivity.class);
        assertEquals(null, ShadowToast.getTextOfLatestToast()); // a logout of one's own shows no message
        assertFalse(User.getUser().isLogin());
        // Logging out must also empty the stored token.
        assertEquals("", AppUtils.getUserToken());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLoginElsewhereEndsThisSessionWithTheServerMessage() throws Exception {
        android.app.Activity main = login();
        // Posting the same credentials straight to the backend stands for another device. Building
        // MessageListActivity then makes a request with the old session, which must send the app
        // back to login with the expiry toast.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + port + "/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("{\"loginName\":\"13800000001\",\"loginPwd\":\"123456\"}".getBytes());
        assertEquals(200, c.getResponseCode()); // another device logs in
        Robolectric.buildActivity(MessageListActivity.class).setup();
        next(LoginActivity.class);
        until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.isFinishing());
        assertFalse(User.getUser().isLogin());
    }

    @Test
    public void messagesAreListedMarkedReadAndOpenedByType() {
        login();
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.message_rv);
        // Two seeded messages. The list is measured and laid out by hand so its rows exist as view
        // holders for click and shown.
        until(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertTrue(shown(list, "运单已完成"));
        // Row 1 is the older, unread message. Clicking it hides its dot at once, and the backend's
        // record 1001 is marked read afterwards.
        assertEquals(View.VISIBLE, dot(rv, 1));
        click(rv, 1); // the older one: a waybill message, unread
        assertEquals(View.GONE, dot(rv, 1));
        next(WaybillListActivity.class);
        until(() -> message("1001").get("readStatus").getAsInt() == 1);
        click(rv, 0); // the wallet message
        next(WalletActivity.class);

        // Replacing the messages array with an empty one makes a fresh list show its empty text.
        Backend.data().add("messages", new JsonArray());
        MessageListActivity empty = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        until(() -> shown(empty, "暂无消息"));
    }

    @Test
    public void signinCalendarMarksClockInDaysAndClocksOut() {
        // A type-1 clock stamped now makes the calendar mark today, which is compared by day of
        // month only.
        JsonObject in = new JsonObject();
        in.addProperty("userId", "U1001");
        in.addProperty("clockType", 1);
        in.addProperty("createTime", System.currentTimeMillis());
        Backend.data().getAsJsonArray("clocks").add(in);
        login();
        SigninActvitiy signin = Robolectric.buildActivity(SigninActvitiy.class).setup().get();
        CalendarView calendar = signin.findViewById(R.id.calendarView);
        until(() -> calendar.getSchemeDate() != null && !calendar.getSchemeDate().isEmpty());
        String today = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        assertTrue(calendar.getSchemeDate().values().stream().anyMatch(c -> String.valueOf(c.getDay()).equals(today)));
        signin.findViewById(R.id.out_btn).performClick();
        until(() -> "下班打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下班打卡成功", ((TextView) signin.findViewById(R.id.out_btn)).getText().toString());
        JsonArray clocks = Backend.data().getAsJsonArray("clocks");
        // A clock-out is stored with type 2.
        assertEquals(2, clocks.get(clocks.size() - 1).getAsJsonObject().get("clockType").getAsInt());
        int count = clocks.size();
        signin.findViewById(R.id.out_btn).performClick();  // a second tap is a clock-out too, which the server refuses
        until(() -> "您今天还未上班打卡".equals(ShadowToast.getTextOfLatestToast()));
        // The refused clock-out adds no record.
        assertEquals(count, clocks.size());
    }

    @Test
    public void personalAndCarInfoShowTheStoredDriver() {
        login();
        CarInfoActivity info = Robolectric.buildActivity(CarInfoActivity.class).setup().get();
        // Expected values come from the backend's stored driver for this phone number, not from
        // constants.
        JsonObject u = user("13800000001");
        assertEquals(u.get("driverName").getAsString(), text(info, R.id.user_name_tv));
        assertEquals(u.getAsJsonObject("carInfo").get("carNum").getAsString(), text(info, R.id.car_num_tv));
    }

    @Test
    public void webPageLoadsTheGivenAddressWithTheUserId() {
        login();
        Intent intent = new Intent(app, WebActivity.class).putExtra("uri", "https://service.example/freight-h5/#/customservice?type=2");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_wv)).getLastLoadedUrl();
        // The page must keep the given address and append &userId=U1001 and a date parameter,
        // whose value is not checked.
        assertTrue(url, url.startsWith("https://service.example/freight-h5/#/customservice?type=2&userId=U1001&date="));
    }

    @Test
    public void aNewerVersionOpensTheUpdateWhichRefusesAnUnsignedDownload() {
        // versionCode 27 with updateStatus 2 makes login open the update screen with its close
        // button hidden and back ignored.
        JsonObject version = Backend.data().getAsJsonObject("app");
        version.addProperty("versionCode", 27);
        version.addProperty("updateStatus", "2");
        login();
        UpDateActivity update = next(UpDateActivity.class);
        assertEquals(version.get("versionDesc").getAsString(), text(update, R.id.content_tv));
        assertEquals(View.GONE, update.findViewById(R.id.ic_close).getVisibility());
        update.onBackPressed();
        assertFalse(update.isFinishing());
        // The download fails with 下载错误. After Backend.stop the retry fails again, and the button
        // must stay enabled for another try.
        update.findViewById(R.id.update_tv).performClick();
        until(() -> "下载错误".equals(ShadowToast.getTextOfLatestToast()));
        Backend.stop();  // no network: the failed download can be started again
        ShadowToast.reset();
        update.findViewById(R.id.update_tv).performClick();
        until(() -> "下载错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(update.findViewById(R.id.update_tv).isEnabled());
    }

    @Test
    public void anEarningsPushOpensThePopup() {
        // With every order done, going online brings no order that could cover the popup.
        for (com.google.gson.JsonElement e : Backend.data().getAsJsonArray("orders")) e.getAsJsonObject().addProperty("state", "done");
        android.app.Activity main = login();
        // SocketService is built by hand because Robolectric does not run started services.
        Robolectric.buildService(SocketService.class).create();
        until(() -> "开始接单".equals(text(main, R.id.title_tv)));
        main.findViewById(R.id.title_tv).performClick(); // go online: the socket connects
        // codeType 32 opens DriverMoneyActivity, which must show 8; its view link opens the change
        // list.
        until(() -> Backend.push(AppUtils.getUserToken(), "{\"codeType\":32}"));
        DriverMoneyActivity money = next(DriverMoneyActivity.class);
        assertEquals("8", text(money, R.id.money_tv));
        money.findViewById(R.id.lookOver_tv).performClick();
        next(ChangeListActivity.class);
    }

    private static JsonObject message(String id) {
        for (com.google.gson.JsonElement e : Backend.data().getAsJsonArray("messages"))
            if (e.getAsJsonObject().get("msgId").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The unread dot of a row as the adapter binds it. */
    @SuppressWarnings("unchecked")
    private static int dot(RecyclerView rv, int position) {
        // Binds a fresh holder, not the one on screen, so the dot reflects the adapter's data for
        // that position. View type 0 is used for every row.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, 0);
        a.bindViewHolder(h, position);
        return h.itemView.findViewById(R.id.msg_dot).getVisibility();
    }

    private static void click(RecyclerView rv, int position) {
        // Relies on the earlier measure and layout; without them no holder exists for the
        // position.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(android.app.Activity a, String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    private static boolean find(View v, String text) {
        // Depth-first: matches only a shown TextView whose text equals text exactly.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (find(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
