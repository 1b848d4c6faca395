/*
 * Drives the app's account screens under Robolectric as a driver would, through real activities
 * talking to the in-process Backend: first launch to login, login, restart with a stored login,
 * password reset and change, phone change and sign-up with photos. Host starts each test with
 * fresh seed data; start() and login() reach the login or main screen, next() launches whatever
 * activity the app starts, and until() runs the main looper while asynchronous requests finish.
 * Results are checked on toasts, started activities and services, and the users array in
 * Backend.data().
 */
package com.prinorex.jdistributiondriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinorex.jdistributiondriver.app.BaseApplication;
import com.prinorex.jdistributiondriver.socket.service.SocketService;
import com.prinorex.jdistributiondriver.ui.SplashActivity;
import com.prinorex.jdistributiondriver.ui.account.*;
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity;
import com.prinorex.jdistributiondriver.ui.me.SettingActivity;
import com.rennolio.commlib.config.APIPublic;
import com.rennolio.commlib.utils.imagepicker.ImagePicker;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

public class AccountTest extends Host {

    @Test
    public void startReachesLoginWithTheServerAddressesStored() {
        start();
        // The first launch stores the backend's local address, on the port Host chose, as the
        // remote URL.
        assertEquals("http://127.0.0.1:" + port, MMKV.defaultMMKV().getString(APIPublic.REMOTE_URL_FLAG, ""));
    }

    @Test
    public void loginOpensTheMainScreenAndWrongPasswordShowsTheServerMessage() {
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.user_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("wrong");
        login.findViewById(R.id.login_btn).performClick();
        // The server's answer arrives asynchronously, so the toast is waited for; after it no
        // activity may have been started.
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.passwd_et)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        next(GroupMainActivity.class);
        // A successful login also starts the socket service.
        assertEquals(SocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aStartWithAStoredLoginSendsTheDeviceIdAndOpensTheMainScreen() {
        login();
        // The seeded record's deviceId is set to a marker first, so the wait below can only
        // succeed once the restarted app sends the push token it stored.
        user("13800000001").addProperty("deviceId", "old");
        app.onCreate(); // the process starts again with the login stored
        String id = MMKV.defaultMMKV().getString(BaseApplication.PUSH_TOKEN_FLAG, "");
        until(() -> id.equals(user("13800000001").get("deviceId").getAsString()));
        // Activities started during the restart are dropped so next() sees only what the splash
        // screen starts.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(GroupMainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() {
        LoginActivity login = start();
        assertEquals(View.GONE, login.findViewById(R.id.login_bind_1_tv).getVisibility());
        login.findViewById(R.id.login_passlost_tv).performClick();
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        reset.findViewById(R.id.code_tv).performClick();
        // A code request with no phone number is refused on the click itself, so the toast is
        // already there.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.phone_et, "13800000001");
        reset.findViewById(R.id.code_tv).performClick();
        // The code is sent asynchronously; the backend keeps the last one per phone for the test
        // to type in.
        until(() -> Backend.lastCode("13800000001") != null);
        type(reset, R.id.vercode_et, Backend.lastCode("13800000001"));
        type(reset, R.id.passwd_et, "654321");
        type(reset, R.id.pass2_et, "654322");
        reset.findViewById(R.id.ok_btn).performClick();
        // A mismatched confirmation is caught on the click itself, before the matching one is
        // entered.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.pass2_et, "654321");
        reset.findViewById(R.id.ok_btn).performClick();
        next(GroupMainActivity.class);
        assertEquals("654321", user("13800000001").get("loginPwd").getAsString());
    }

    @Test
    public void passwordChangedWithTheOldOneClosesTheChain() {
        login();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.account_security_tv).performClick();
        AccountSecurityActivity security = next(AccountSecurityActivity.class);
        security.findViewById(R.id.pass_li).performClick();
        ModifyPassActivity modify = next(ModifyPassActivity.class);
        type(modify, R.id.passwd_old_et, "111111");
        type(modify, R.id.passwd_new_et, "654321");
        type(modify, R.id.passwd_new_2_et, "654321");
        modify.findViewById(R.id.ok_btn).performClick();
        // The wrong old password is refused by the server, hence the wait.
        until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(modify, R.id.passwd_old_et, "123456");
        modify.findViewById(R.id.ok_btn).performClick();
        RetrievePassActivity done = next(RetrievePassActivity.class);
        assertEquals("654321", user("13800000001").get("loginPwd").getAsString());
        Backend.stop();  // sent again without network: the driver is told
        modify.findViewById(R.id.ok_btn).performClick();
        until(() -> "网络异常，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
        done.findViewById(R.id.finish_btn).performClick();
        // The finish button on the success screen closes the whole chain back through the settings
        // screen.
        assertTrue(done.isFinishing() && modify.isFinishing() && security.isFinishing() && setting.isFinishing());
    }

    @Test
    public void passwordChangedBySmsCode() {
        login();
        ModifyPassActivity modify = Robolectric.buildActivity(ModifyPassActivity.class).setup().get();
        modify.findViewById(R.id.lose_pass).performClick();
        // Forgetting the old password goes through a confirmation dialog before the SMS code
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        NewModifyPassActivity code = next(NewModifyPassActivity.class);
        until(() -> Backend.lastCode("13800000001") != null);
        type(code, R.id.newmodify_code, Backend.lastCode("13800000001"));
        code.findViewById(R.id.ok_btn).performClick();
        NewModifyPass2Activity pass = next(NewModifyPass2Activity.class);
        type(pass, R.id.newmodify_pass, "65432");
        pass.findViewById(R.id.ok_btn2).performClick();
        // Five characters fail the length check on the click itself.
        assertEquals("密码不能少于六位", ShadowToast.getTextOfLatestToast());
        type(pass, R.id.newmodify_pass, "654321");
        type(pass, R.id.newmodify_pass1, "654321");
        pass.findViewById(R.id.ok_btn2).performClick();
        next(RetrievePassActivity.class);
        assertEquals("654321", user("13800000001").get("loginPwd").getAsString());
        Backend.stop();  // sent again without network: the driver is told
        pass.findViewById(R.id.ok_btn2).performClick();
        until(() -> "网络异常，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void phoneChangedShowsTheNewNumber() {
        login();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.phone_li).performClick();
        ModifyPhoneActivity modify = next(ModifyPhoneActivity.class);
        modify.findViewById(R.id.ok_btn).performClick();
        // An empty phone number is rejected on the click itself.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.phone_et, "13900000009");
        modify.findViewById(R.id.code_tv).performClick();
        until(() -> Backend.lastCode("13900000009") != null);
        type(modify, R.id.code_et, Backend.lastCode("13900000009"));
        modify.findViewById(R.id.ok_btn).performClick();
        ModifyPhoneSuccessActivity done = next(ModifyPhoneSuccessActivity.class);
        assertTrue(((TextView) done.findViewById(R.id.newphone_tv)).getText().toString().contains("13900000009"));
        // The earlier security screen shows the new number too, and the first users entry, the
        // seeded driver, is renamed in the backend.
        assertEquals("13900000009", ((TextView) security.findViewById(R.id.phone_tv)).getText().toString());
        assertEquals("13900000009", Backend.data().getAsJsonArray("users").get(0).getAsJsonObject().get("loginName").getAsString());
        Backend.stop();  // sent again without network: the driver is told
        modify.findViewById(R.id.ok_btn).performClick();
        until(() -> "网络异常，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void driverRegistersWithPhotosOnTheUploadServerAndLoginGetsThePhone() throws IOException {
        LoginActivity login = start();
        // Registers Media under the authority that the gallery picks below point at.
        Robolectric.setupContentProvider(Media.class, "media.test");
        OtherBindActivity bind = Robolectric.buildActivity(OtherBindActivity.class).setup().get();
        bind.findViewById(R.id.bind_next_btn).performClick();
        // Submitting without a head photo is refused first.
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        photo(bind, R.id.head_iv, true);
        // The head photo comes from the camera, the three document photos from the gallery.
        for (int id : new int[]{R.id.idcard_iv, R.id.idcard2_iv, R.id.drivingLicence_iv}) photo(bind, id, false);
        type(bind, R.id.name_et, "王五");
        type(bind, R.id.idcard_et, "11010519491231002X");
        type(bind, R.id.phone_et, "19900000009");
        type(bind, R.id.phone2_et, "16600000008");
        type(bind, R.id.address_et, "长春");
        type(bind, R.id.address2_et, "人民大街1号");
        bind.findViewById(R.id.code_tv).performClick();
        until(() -> Backend.lastCode("19900000009") != null);
        type(bind, R.id.vercode_et, Backend.lastCode("19900000009"));
        type(bind, R.id.pass_et, "123456");
        type(bind, R.id.pass2_et, "123456");
        // The click is repeated on every pass until it starts an activity, so a click the form
        // does not yet accept is retried rather than failing the test.
        until(() -> { bind.findViewById(R.id.bind_next_btn).performClick(); return shadowOf(app).peekNextStartedActivity() != null; });
        BindCarActivity car = next(BindCarActivity.class);
        photo(car, R.id.car_iv, true);
        photo(car, R.id.drivingLicense_iv, false);
        type(car, R.id.numberplate_et, "吉A12345");
        type(car, R.id.car_num_dj_tv, "LFV123");
        // Likewise the car type row is clicked until its list dialog is showing, and the first
        // type is then chosen.
        until(() -> { car.findViewById(R.id.cartype_li).performClick(); return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); });
        choose(ShadowDialog.getLatestDialog(), 0);
        // Without the agreement box ticked the bind button only shows a toast.
        until(() -> { car.findViewById(R.id.bind_ok_btn).performClick(); return "请阅读并同意示例运《示例运托运服务协议》".equals(ShadowToast.getTextOfLatestToast()); });
        car.findViewById(R.id.agree_cb).performClick();
        car.findViewById(R.id.bind_ok_btn).performClick();
        until(() -> "该车辆已注册".equals(ShadowToast.getTextOfLatestToast())); // a seeded driver's plate
        type(car, R.id.numberplate_et, "吉B13579");
        car.findViewById(R.id.bind_ok_btn).performClick();
        // the sign-up screen closes itself from a background thread after the login field is filled
        until(() -> "19900000009".equals(((EditText) login.findViewById(R.id.user_et)).getText().toString())
                && bind.isFinishing() && car.isFinishing());
        JsonObject u = user("19900000009");
        // The head photo was stored under the upload server's files path.
        assertTrue(u.get("headPath").getAsString().startsWith("files/freight/"));
    }

    /** Takes a photo with the camera (a full-size one) or picks a small one from the gallery, as the user would. */
    private void photo(Activity activity, int viewId, boolean camera) throws IOException {
        // The click opens a source dialog: item 0 is the camera, item 1 the gallery.
        activity.findViewById(viewId).performClick();
        choose(ShadowDialog.getLatestDialog(), camera ? 0 : 1);
        // The camera goes through the library's capture activity, which itself asks for the photo;
        // a gallery pick is started by the screen itself.
        Activity picker = camera ? next(ImagePicker.CaptureActivity.class) : activity;
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        // A camera photo goes to the file named by the output URI's last segment in the picker's
        // external cache; a gallery pick uses a new file in the screen's external files directory.
        File file = camera ? new File(picker.getExternalCacheDir(), ((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment())
                : File.createTempFile("photo", ".jpg", activity.getExternalFilesDir(null));
        // The camera file gets 300,000 zero bytes and the gallery file 6, matching the full-size
        // and small photos of the helper's description.
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(new byte[camera ? 300_000 : 6]); }
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.parse("content://media.test" + file.getPath())));
        // Clears the queued picker and camera starts so a later next() sees only the app's own
        // screens.
        shadowOf(app).clearNextStartedActivities();
    }

    /** The media store's part: a picked image's row names its file. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{uri.getPath()});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void choose(Dialog dialog, int item) {
        // Works with both the AndroidX and the platform AlertDialog, whichever the screen built.
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        // Clicks the row as the list would, with the item index as both position and id.
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static JsonObject user(String phone) {
        // Linear search of the backend's users by login name; null when none matches.
        for (com.google.gson.JsonElement e : Backend.data().getAsJsonArray("users"))
            if (e.getAsJsonObject().get("loginName").getAsString().equals(phone)) return e.getAsJsonObject();
        return null;
    }
}
