package com.prinorex.jdistributiondriver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.prinorex.jdistributiondriver.socket.service.SocketService;
import com.prinorex.jdistributiondriver.ui.account.LoginActivity;
import com.prinorex.jdistributiondriver.ui.maingroup.GroupMainActivity;
import com.rennolio.commlib.config.APIPublic;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends Host {

    @Test
    public void startReachesLoginWithTheServerAddressesStored() {
        start();
        assertEquals("http://127.0.0.1:" + port, MMKV.defaultMMKV().getString(APIPublic.REMOTE_URL_FLAG, ""));
    }

    @Test
    public void loginOpensTheMainScreenAndWrongPasswordShowsTheServerMessage() {
        LoginActivity login = start();
        ((EditText) login.findViewById(R.id.user_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.passwd_et)).setText("wrong");
        login.findViewById(R.id.login_btn).performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.passwd_et)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        next(GroupMainActivity.class);
        assertEquals(SocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
