/*
 * Robolectric tests of the driver's main screen. Tests seed the backend's JSON data (users,
 * clocks, orders, waybills) before logging in. They then drive the app with clicks, broadcasts and
 * backend pushes, and wait with until for the views, backend records and MMKV to settle. Driving
 * holds the shared steps: a GPS fix set before each test, enter() which logs in and creates the
 * socket service before building the main activity, online() which taps the title to take orders,
 * and lookups into Backend.data(). Pushes reach the app in one of two ways: over the socket with
 * Backend.push once the driver is online, or as push-service broadcasts through push().
 */
package com.prinorex.jdistributiondriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinorex.jdistributiondriver.app.BaseApplication;
import com.prinorex.jdistributiondriver.socket.netty.NettyConnect;
import com.prinorex.jdistributiondriver.socket.service.SocketService;
import com.prinorex.jdistributiondriver.ui.account.LoginActivity;
import com.prinorex.jdistributiondriver.ui.account.entity.User;
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity;
import com.prinorex.jdistributiondriver.ui.me.CarInfoActivity;
import com.prinorex.jdistributiondriver.ui.me.MessageListActivity;
import com.prinorex.jdistributiondriver.ui.me.SettingActivity;
import com.prinorex.jdistributiondriver.ui.me.SigninActvitiy;
import com.prinorex.jdistributiondriver.ui.order.OrderArriveStartActivity;
import com.prinorex.jdistributiondriver.ui.waybill.WaybillListActivity;
import com.prinorex.jdistributiondriver.widget.transport.TransportView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import backend.Backend;

/** Jobs 21-26: main screen, going online, clock-in, websocket and push. */
public class MainScreenTest extends Driving {

    @Test
    public void mainScreenShowsFiguresWorkAndClockStatusAndOpensItsEntries() throws Exception {
        // Seeding working=true and a type-1 clock record stamped now makes the screen start
        // already taking orders with the clock-in button hidden, and the app stores 2 in
        // CLOCKTYPE_FLAG.
        user().addProperty("working", true);
        JsonObject clockedIn = new JsonObject();
        clockedIn.addProperty("userId", "U1001");
        clockedIn.addProperty("clockType", 1);
        clockedIn.addProperty("createTime", System.currentTimeMillis());
        Backend.data().getAsJsonArray("clocks").add(clockedIn);
        // All orders are done, so the dispatcher has nothing to assign while the figures are
        // checked.
        noPendingOrders();
        GroupMainActivity main = enter();
        // Waits for three things: the waybill count 1, the title 停止接单 (stop taking orders) and the
        // clock-in button gone. All three come from the seeded user and clock.
        until(() -> "1".equals(text(main, R.id.waybillCout_tv)) && "停止接单".equals(text(main, R.id.title_tv))
                && main.findViewById(R.id.main_sigin).getVisibility() == View.GONE);
        // Backend.push returns false while the backend holds no socket for the token, so until
        // retries it until the app has connected.
        until(() -> Backend.push(token(), "{\"codeType\":5002}"));  // still taking orders: the socket connects
        assertEquals("1", text(main, R.id.msg_tv));
        assertEquals(2, MMKV.defaultMMKV().getInt("CLOCKTYPE_FLAG", 0));
        assertEquals("4008001234", MMKV.defaultMMKV().getString("SERVICE_PHONE_NUM", ""));
        // The map camera centres on the latitude of the fix set before each test, 43.82.
        assertEquals(43.82, main.getAMap().getCameraPosition().target.latitude, 1e-6);
        // entries and screens are parallel arrays: clicking entries[i] must start screens[i]. Each
        // assertion pops one intent from the activity's started queue, so it sees only the intent
        // of its own click.
        int[] entries = {R.id.drawer_setting, R.id.drawer_signin, R.id.drawer_car, R.id.order_li, R.id.drawer_message};
        Class<?>[] screens = {SettingActivity.class, SigninActvitiy.class, CarInfoActivity.class, WaybillListActivity.class, MessageListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Tapping the avatar starts a picker for a result. Answering it with a gallery Uri of a
        // generated JPEG makes the app send the picture. The test then waits until the backend
        // user's headPath and the cached User agree on a path ending in head.jpg.
        main.findViewById(R.id.head_iv).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(gallery(picture(app.getExternalFilesDir("Pictures"), "head.jpg"))));
        until(() -> user().get("headPath").getAsString().endsWith("head.jpg")
                && user().get("headPath").getAsString().equals(User.getUser().getUserInfo().getHeadPath()));
    }

    @Test
    public void goingOnlineConnectsTheSocketAndOfflineStopsIt() {
        // With nothing pending, the screen settles on 开始接单 (start taking orders) and no order card
        // appears.
        noPendingOrders();
        GroupMainActivity main = enter();
        until(() -> "开始接单".equals(text(main, R.id.title_tv)));
        // remove returns the carInfo element, which is kept so it can be put back before the
        // second tap.
        JsonElement car = user().remove("carInfo");  // no car yet: the start is refused and its spinner closes
        main.findViewById(R.id.title_tv).performClick();
        until(() -> "请先完善车辆信息".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the spinner opened by the refused tap.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        user().add("carInfo", car);
        main.findViewById(R.id.title_tv).performClick();
        until(() -> "停止接单".equals(text(main, R.id.title_tv)));
        // Each tap flips the backend user's working flag, and the title text shows the same state.
        assertTrue(user().get("working").getAsBoolean());
        main.findViewById(R.id.title_tv).performClick();
        until(() -> "开始接单".equals(text(main, R.id.title_tv)));
        assertEquals(false, user().get("working").getAsBoolean());
        // Going offline clears BaseApplication.isOpen and the Netty connect state. A push then has
        // to fail, which shows the backend no longer holds a socket for this token.
        assertEquals(false, BaseApplication.isOpen);
        until(() -> NettyConnect.getInstance().getConnectState() == 0 && !Backend.push(token(), "{\"codeType\":5002}"));
    }

    @Test
    public void clockInSendsThePositionAndStoresTheNextType() {
        // A plain login with no clock record leaves the clock-in button visible.
        GroupMainActivity main = login();
        until(() -> main.findViewById(R.id.main_sigin).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.main_sigin).performClick();
        until(() -> "上班打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.main_sigin).getVisibility());
        // A successful clock-in stores 2 as the next type. The newest clock row carries the fix
        // set before each test, 43.82/125.33, as its position.
        assertEquals(2, MMKV.defaultMMKV().getInt("CLOCKTYPE_FLAG", 0));
        JsonObject clock = last("clocks");
        assertEquals(43.82, clock.get("clockLatitude").getAsDouble(), 1e-6);
        assertEquals(125.33, clock.get("clockLongitude").getAsDouble(), 1e-6);
    }

    @Test
    public void socketSendsPositionsAcksFramesReconnectsAndLogsOutOnCodeThree() {
        // Creates a waybill at status 103 for O2001. Its ids drop the order's first character, so
        // fwId is FW92001 and msgId is 92001.
        JsonObject w = openWaybill("O2001", "103");
        // A fix different from the default one, so the lat the app later reports can be told apart
        // from it.
        locate(43.85, 125.30);
        GroupMainActivity main = enter();  // the restored waybill takes the driver online
        OrderArriveStartActivity loading = skipTo(OrderArriveStartActivity.class);
        assertSame(loading, skipTo(OrderArriveStartActivity.class));  // restored again on connect: the one on top takes it
        TransportView card = main.findViewById(R.id.main_li);
        // Waits for the backend user to receive lat 43.85 from the app and for the order card to
        // show.
        until(() -> user().has("lat") && user().get("lat").getAsDouble() == 43.85 && card.getVisibility() == View.VISIBLE);
        assertEquals("到达发货地", label(card));  // the restored step's label under the photo screen
        // Backend.drop cuts this token's socket. The label changes to the status-104 step only if
        // the app reconnects and reads the waybill again.
        Backend.drop(token());
        w.addProperty("status", "104");  // moved on meanwhile: the reconnect restores it
        until(() -> "到达卸货地".equals(label(card)));
        // The codeType 91 frame carries the praise rate shown as 98%. The codeType 17 frame for
        // O2001 hides the card and brings back the waiting view.
        until(() -> Backend.push(token(), "{\"codeType\":91,\"praiseEvalutate\":\"98%\",\"message\":\"乘客好评\"}"));
        Backend.push(token(), "{\"codeType\":17,\"orderId\":\"O2001\",\"orderTodayNumber\":\"0\",\"carryOrderTodayNumber\":\"0\"}");
        until(() -> "98%".equals(text(main, R.id.group_ministryNum)) && card.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.group_waitingForOrder).getVisibility());
        // The backend records the last frame code the app acknowledged in the user's ack, here 17.
        until(() -> user().has("ack") && user().get("ack").getAsInt() == 17);

        // Cuts the active network and then restores it, idling the looper in between so the loss
        // is handled first. The connectivity receiver then starts SocketService again. Robolectric
        // only records the start, so the test builds and starts the service itself.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);  // the network goes and comes back: the service is started again
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent[] again = new Intent[1];
        // again is a one-slot array so the lambda can pass the popped intent out.
        until(() -> (again[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(SocketService.class.getName(), again[0].getComponent().getClassName());
        Robolectric.buildService(SocketService.class, again[0]).create().startCommand(0, 1);
        // codeType 3 logs the driver out: the app starts LoginActivity and toasts the message from
        // the frame.
        until(() -> Backend.push(token(), "{\"codeType\":3,\"message\":\"您的账号已在其他设备登录\"}"));
        until(() -> LoginActivity.class.getName().equals(nextStarted()));
        assertEquals("您的账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushMessagesReachTheirScreensAndNotificationTapsOpenThem() {
        // A waybill at status 101 makes the order card visible once logged in.
        openWaybill("O2001", "101");
        GroupMainActivity main = login();  // no socket: the pushes come by the push service
        TransportView card = main.findViewById(R.id.main_li);
        until(() -> card.getVisibility() == View.VISIBLE);
        // A type 11 push sets the order and carry counters from its fields (3 and 2). The type 17
        // push for O2001 lowers them to 2 and 1 and hides the card.
        push("{\"type\":\"11\",\"timeType\":\"2\",\"useCarTime\":2,\"orderTodayNumber\":\"3\",\"carryOrderTodayNumber\":\"2\"}");
        until(() -> "3".equals(text(main, R.id.group_ordersNum)) && "2".equals(text(main, R.id.group_carryNum)));
        push("{\"type\":\"17\",\"orderId\":\"O2001\",\"orderTodayNumber\":\"2\",\"carryOrderTodayNumber\":\"1\"}");
        until(() -> card.getVisibility() == View.GONE && "2".equals(text(main, R.id.group_ordersNum)));

        // Opened-notification broadcasts are routed by the type in extraMap: 11 opens the message
        // list and 17 opens the main screen.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_OPENED).setPackage(app.getPackageName()).putExtra("extraMap", "{\"type\":\"11\"}"));
        until(() -> MessageListActivity.class.getName().equals(nextStarted()));
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_OPENED).setPackage(app.getPackageName()).putExtra("extraMap", "{\"type\":\"17\"}"));
        until(() -> GroupMainActivity.class.getName().equals(nextStarted()));
    }

    @Test
    public void aRealTimeOrderFromTheServerShowsItsCardAndRouteAndAnAppointmentSounds() throws Exception {
        order("O2002").addProperty("state", "cancelled");
        locate(43.82, 125.33);
        // Going online with O2002 cancelled must end with O2001 assigned and its card filled in.
        GroupMainActivity main = online();
        TransportView card = main.findViewById(R.id.main_li);
        until(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("长春市朝阳区人民大街 重庆路商场", text(card, R.id.hasview_start));
        assertEquals("长春市南关区亚泰大街 欧亚卖场", text(card, R.id.hasview_end));
        assertEquals("实时 速运单", text(card, R.id.type_tv));
        assertEquals("assigned", order("O2001").get("state").getAsString());
        // Waits for the route's markers to be drawn on the map.
        until(() -> !main.getAMap().getMapScreenMarkers().isEmpty());

        // cancelled: the driver is free, and the appointment order is assigned and held, its notice updating the counters
        Backend.push(token(), "{\"codeType\":17,\"orderId\":\"O2001\",\"orderTodayNumber\":\"0\",\"carryOrderTodayNumber\":\"0\"}");
        until(() -> card.getVisibility() == View.GONE);
        // soundPool is a private field of the helper and is read by reflection, so the shadow can
        // tell which raw resource was played.
        Object pool = field(main.getSoundPoolHelper(), "soundPool");
        // The counter reads 1 once the appointment order is held, and its sound must have played.
        until(() -> "1".equals(text(main, R.id.group_ordersNum)) && shadowOf((android.media.SoundPool) pool).wasResourcePlayed(R.raw.newappointmentorder));
        assertEquals("assigned", order("O2004").get("state").getAsString());
        // last() reads the newest waybill row, which must be confirmed.
        assertTrue(last("waybills").get("confirmed").getAsBoolean());
        assertEquals(View.GONE, card.getVisibility());
    }

    /**
     * Delivers content as the push receiver gets a message: an ACTION_RECEIVE broadcast aimed at
     * this package.
     */
    private void push(String content) {
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE).setPackage(app.getPackageName()).putExtra("content", content));
    }
}

/** What the jobs of the main screen and orders share: a fresh process, a position, going online, seeded waybills. */
abstract class Driving extends Host {
    @Before
    public void position() {
        // Runs before each test so location requests find a fix at 43.82, 125.33. A test may call
        // locate again to move it.
        locate(43.82, 125.33);
    }

    void locate(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        // The shadow LocationManager keeps this fix as the provider's last known location and
        // hands it to its listeners.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Logs in as Host.login does, creating the socket service when the login screen starts it, before the main screen. */
    GroupMainActivity enter() {
        submitLogin();
        Intent[] main = new Intent[1];
        // The main-screen intent is kept from the started queue. SocketService is built by hand
        // because Robolectric records service starts without running them.
        until(() -> (main[0] = shadowOf(app).getNextStartedActivity()) != null);
        Robolectric.buildService(SocketService.class, shadowOf(app).getNextStartedService()).create();
        return Robolectric.buildActivity(GroupMainActivity.class, main[0]).setup().get();
    }

    /** Waits for the app to start an activity of the given class (passing over others, e.g. the camera) and launches it. */
    <T extends Activity> T skipTo(Class<T> type) {
        Intent[] i = new Intent[1];
        // Each poll pops and drops intents of other classes, so screens started before the wanted
        // one are never launched.
        until(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null && i[0].getComponent() != null
                && type.getName().equals(i[0].getComponent().getClassName()));
        return launch(type, i[0]);
    }

    /** Enters the main screen and taps the title to take orders. */
    GroupMainActivity online() {
        GroupMainActivity main = enter();
        until(() -> "开始接单".equals(text(main, R.id.title_tv)));
        main.findViewById(R.id.title_tv).performClick();
        // Either condition ends the wait, since an order assigned at once can show its card.
        until(() -> "停止接单".equals(text(main, R.id.title_tv)) || main.findViewById(R.id.main_li).getVisibility() == View.VISIBLE);
        return main;
    }

    static String label(TransportView card) {
        try {
            // mBgText is a private field of the slide view holding its label. Any reflection
            // failure is rethrown unchecked so callers inside lambdas need no throws clause.
            return (String) field(card.findViewById(R.id.slideview), "mBgText");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    String nextStarted() {
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static String token() { return User.getUser().getToken(); }

    /**
     * Linear search: objects lacking the key are passed over, the first whose string value equals
     * value wins, and null is returned when none matches.
     */
    static JsonObject find(String list, String key, String value) {
        for (JsonElement e : Backend.data().getAsJsonArray(list))
            if (e.getAsJsonObject().has(key) && value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
        return null;
    }

    static JsonObject user() { return find("users", "userId", "U1001"); }

    static JsonObject order(String foId) { return find("orders", "foId", foId); }

    /**
     * Newest element of the named list; an empty list makes get(-1) throw.
     */
    static JsonObject last(String list) {
        return Backend.data().getAsJsonArray(list).get(Backend.data().getAsJsonArray(list).size() - 1).getAsJsonObject();
    }

    /** Nothing pending for the dispatcher. */
    static void noPendingOrders() {
        // Overwrites state on every order, including states set earlier, so call it before seeding
        // particular orders.
        for (JsonElement e : Backend.data().getAsJsonArray("orders")) e.getAsJsonObject().addProperty("state", "done");
    }

    /** An accepted open waybill of the seeded driver holding one order, at the given status. */
    static JsonObject openWaybill(String foId, String status) {
        JsonObject w = new JsonObject();
        // For foId O2001, substring(1) gives 2001, so fwId is FW92001 and msgId (below) is 92001.
        w.addProperty("fwId", "FW9" + foId.substring(1));
        w.addProperty("userId", "U1001");
        com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
        ids.add(foId);
        w.add("foIds", ids);
        w.addProperty("foType", 1);
        w.addProperty("status", status);
        w.addProperty("fwStatus", "1");
        w.addProperty("confirmed", true);
        w.addProperty("msgId", "9" + foId.substring(1));
        w.addProperty("createTime", System.currentTimeMillis());
        Backend.data().getAsJsonArray("waybills").add(w);
        // The backend's order is marked assigned to match the accepted waybill.
        order(foId).addProperty("state", "assigned");
        return w;
    }

    /** A photo (JPEG of some hundred KB) as a camera or gallery leaves it. */
    static File picture(File dir, String name) throws Exception {
        // Random pixels keep the JPEG large because noise barely compresses. Seeding by the name's
        // hash gives the same image for a given name on every run.
        BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        java.util.Random noise = new java.util.Random(name.hashCode());
        for (int y = 0; y < 600; y++) for (int x = 0; x < 800; x++) img.setRGB(x, y, noise.nextInt());
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /** The gallery's content Uri of a file (the media provider's part: its DATA column). */
    Uri gallery(File f) {
        // The Uri's id is the file name's hash. The provider below ignores the Uri and returns one
        // row with the file's path in the DATA column for any query.
        Uri uri = Uri.parse("content://media/external/images/media/" + f.getName().hashCode());
        android.content.ContentProvider media = new android.content.ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
                c.addRow(new Object[]{f.getAbsolutePath()});
                return c;
            }
            @Override public String getType(Uri u) { return "image/jpeg"; }
            @Override public Uri insert(Uri u, android.content.ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        };
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = "media";
        media.attachInfo(app, info);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", media);
        return uri;
    }

    /**
     * Looks only at fields declared on the object's own class, so an inherited field raises
     * NoSuchFieldException.
     */
    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
