/*
 * Tests the wallet screens against the in-process Backend: balance and card count, recharge
 * through the payment screen, withdrawal limits, the card list, detail and unbinding, adding a
 * card with an SMS code, and the transaction list. The backend's users, bankCards and charges data
 * are edited directly to set up a case, or read to check what a request changed. Popups are
 * reached through the last window view WindowManagerGlobal holds, and dialogs through
 * ShadowDialog. toast() waits for a text and then clears the toasts, so the next check cannot
 * match an old one.
 */
package com.prinorex.jdistributiondriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;
import com.prinorex.jdistributiondriver.ui.wallet.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

public class WalletTest extends Host {

    private WalletActivity wallet() {
        login();
        WalletActivity w = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Waits for a card count of 1, the one bank card in the backend data, so the screen's
        // loads have answered before any test uses it.
        until(() -> text(w, R.id.card_count_tv).equals("1"));
        return w;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The View overload reads text inside popups, dialogs and list rows that are not in the
     * activity's own layout.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The window shown last (a popup or dialog). */
    private static View top() {
        // Taking the last element needs at least one window; with none, get throws
        // IndexOutOfBoundsException.
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        return views.get(views.size() - 1);
    }

    /** Waits for the toast with this text. */
    private static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting means a later toast() with the same text waits for a new toast rather than
        // matching this one.
        ShadowToast.reset();
    }

    /**
     * Finds user U1001 by id, or returns null if there is none.
     */
    private static JsonObject user() {
        for (Object o : Backend.data().getAsJsonArray("users"))
            if (((JsonObject) o).get("userId").getAsString().equals("U1001")) return (JsonObject) o;
        return null;
    }

    private static JsonArray list(String name) {
        return Backend.data().getAsJsonArray(name);
    }

    /**
     * Presses the positive button of the latest dialog, which must be an androidx AlertDialog or
     * the cast fails.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Fills the name and account fields of the latest dialog, the Alipay dialog, then confirms it.
     */
    private static void alipay(String name, String account) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.alipay_name_et)).setText(name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.alipay_account_et)).setText(account);
        ok();
    }

    private static void click(ListView lv, int position) {
        // Builds the row view from the adapter and passes the position as both position and id, so
        // item click listeners receive a real row.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    @Test
    public void walletShowsBalanceAndCardCountAndRefreshes() {
        WalletActivity w = wallet();
        assertEquals("356.50", text(w, R.id.money_tv));
        // These changes are made behind the screen's back, so only a refresh can show 400.00 and 0
        // cards.
        user().addProperty("balance", "400.00");
        list("bankCards").remove(0);
        View ref = w.findViewById(R.id.wallet_ref);
        // A pull-down at x 100: down at y 50, moves to 100 and then 400, and up at 400, a drag of
        // 350 px.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}})
            ref.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
        until(() -> text(w, R.id.money_tv).equals("400.00") && text(w, R.id.card_count_tv).equals("0"));
    }

    @Test
    public void rechargeGoesToBillingWhichAnswersUnpaidAndReturnsToTheWallet() {
        WalletActivity w = wallet();
        w.findViewById(R.id.recharge_btn).performClick();
        RechargeActivity r = next(RechargeActivity.class);
        r.findViewById(R.id.pay_type_rl).performClick();
        top().findViewById(R.id.zfb_cb).performClick();  // Alipay's box unticked, then WeChat picked
        top().findViewById(R.id.pay_wx_li).performClick();
        r.findViewById(R.id.pay_type_rl).performClick();  // shown again: the pick stays until another is tapped
        assertEquals(View.VISIBLE, r.findViewById(R.id.pay_type_wx_li).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.pay_type_zfb_li).getVisibility());
        top().findViewById(R.id.pay_wx_li).performClick();
        // 50 is typed; the charge stored holds 5000, that is 50 × 100, the amount in cents.
        type(r, R.id.sum_et, "50");
        r.findViewById(R.id.ok_btn).performClick();
        Intent[] pay = new Intent[1];
        until(() -> (pay[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(PaymentActivity.class.getName(), pay[0].getComponent().getClassName());
        JsonObject charge = list("charges").get(0).getAsJsonObject();
        assertEquals("wx", charge.get("channel").getAsString());
        assertEquals(5000, charge.get("amount").getAsInt());
        // the system runs the billing screen and hands its result back
        PaymentActivity p = Robolectric.buildActivity(PaymentActivity.class, pay[0]).setup().get();
        // The payment screen is already finishing once setup ends, with a result set.
        assertTrue(p.isFinishing());
        // That result code and intent are handed back to the recharge screen as the answer to its
        // request.
        shadowOf(r).receiveResult(pay[0], shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // The result toast uses a custom view, so its text is read from toast_result_tv.
        assertEquals("取消支付", text(ShadowToast.getLatestToast().getView(), R.id.toast_result_tv));
        assertTrue(r.isFinishing());
        // An unpaid charge leaves the balance unchanged.
        assertEquals("356.50", user().get("balance").getAsString());
    }

    @Test
    public void rechargeAmountRules() {
        login();
        RechargeActivity r = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        r.findViewById(R.id.ok_btn).performClick();
        toast("请输入金额");
        // A lone dot counts as no amount, the same as an empty field.
        type(r, R.id.sum_et, ".");
        r.findViewById(R.id.ok_btn).performClick();
        toast("请输入金额");
        // 5000.01 is just over the 5000 cap for a single recharge.
        type(r, R.id.sum_et, "5000.01");
        r.findViewById(R.id.ok_btn).performClick();
        toast("单次充值金额不能超过5000");
        // None of the three attempts started the payment screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withdrawToABoundCardShowsTheStatusScreen() {
        WalletActivity w = wallet();
        w.findViewById(R.id.withdraw_btn).performClick();
        WithdrawActivity wd = next(WithdrawActivity.class);
        assertEquals("356.50", text(wd, R.id.over_tv));
        wd.findViewById(R.id.pay_type_rl).performClick();
        ListView methods = top().findViewById(R.id.withdraw_lv);
        // Three withdrawal methods once loaded; position 2 is the bound bank card.
        until(() -> methods.getAdapter().getCount() == 3);
        click(methods, 2);
        assertEquals("中国工商银行", text(wd, R.id.pay_tv));
        assertEquals("6222 **** **** 5678", text(wd, R.id.pay_text));
        type(wd, R.id.sum_et, "200");
        wd.findViewById(R.id.ok_btn).performClick();
        WithdrawStatusActivity s = next(WithdrawStatusActivity.class);
        assertEquals("¥ 200", text(s, R.id.money_tv));
        assertEquals("6222 **** **** 5678", text(s, R.id.bank_num_tv));
        // 356.50 − 200 = 156.50 in the backend.
        assertEquals("156.50", user().get("balance").getAsString());
    }

    @Test
    public void withdrawLimitsAndRefusals() {
        login();
        // The balance comes in the money extra.
        Intent i = new Intent(app, WithdrawActivity.class).putExtra("money", "356.50");
        WithdrawActivity wd = Robolectric.buildActivity(WithdrawActivity.class, i).setup().get();
        wd.findViewById(R.id.ok_btn).performClick();
        toast("请输入金额");
        type(wd, R.id.sum_et, ".");
        wd.findViewById(R.id.ok_btn).performClick();
        toast("请输入金额");
        // 99.99 is below the 100 minimum, 5001 is above the 5000 maximum, and 200 passes both
        // limits.
        type(wd, R.id.sum_et, "99.99");
        wd.findViewById(R.id.ok_btn).performClick();
        toast("提现金额不能小于100");
        type(wd, R.id.sum_et, "5001");
        wd.findViewById(R.id.ok_btn).performClick();
        toast("提现金额不能大于5000");
        type(wd, R.id.sum_et, "200");
        wd.findViewById(R.id.ok_btn).performClick();  // no method picked: the server asks for a card
        toast("请选择银行卡");

        wd.findViewById(R.id.pay_type_rl).performClick();
        // Position 0 is Alipay, which asks for a name and an account in a dialog on submit.
        click(top().findViewById(R.id.withdraw_lv), 0);
        assertEquals("支付宝", text(wd, R.id.pay_tv));
        type(wd, R.id.sum_et, "400");
        wd.findViewById(R.id.ok_btn).performClick();
        alipay("张建国", "zjg@example.com");
        // 400 exceeds the 356.50 balance, so the withdrawal is refused.
        toast("余额不足");
        wd.findViewById(R.id.ok_btn).performClick();
        // An empty name is rejected with its own toast.
        alipay("", "zjg@example.com");
        toast("请输入姓名和支付宝账号");
        // Neither refused attempt changed the balance.
        assertEquals("356.50", user().get("balance").getAsString());
    }

    @Test
    public void cardListDetailAndUnbind() {
        WalletActivity w = wallet();
        w.findViewById(R.id.wallet_tv).performClick();
        WalletListActivity l = next(WalletListActivity.class);
        ListView lv = l.findViewById(R.id.wallet_lv);
        until(() -> lv.getAdapter().getCount() == 2);  // the card and the add-card footer
        click(lv, 0);
        WalletDetailActivity d = next(WalletDetailActivity.class);
        assertEquals("中国工商银行", text(d, R.id.bank_name_tv));
        assertEquals("6222 **** **** 5678", text(d, R.id.bank_card_tv));
        assertEquals("交易额查询: 95588", text(d, R.id.server_phone));
        // bank_right asks for confirmation, and ok() confirms the unbind.
        d.findViewById(R.id.bank_right).performClick();
        ok();
        toast("解绑成功");
        assertTrue(d.isFinishing());
        // The list behind the detail screen drops to just the footer.
        until(() -> lv.getAdapter().getCount() == 1);
        assertEquals(0, list("bankCards").size());
    }

    @Test
    public void addACardWithTheSmsCodeListsIt() {
        login();
        WalletListActivity l = Robolectric.buildActivity(WalletListActivity.class).setup().get();
        ListView lv = l.findViewById(R.id.wallet_lv);
        until(() -> lv.getAdapter().getCount() == 2);
        // Position 1 is the add-card footer.
        click(lv, 1);
        NewBankCardActivity n = next(NewBankCardActivity.class);
        type(n, R.id.name_et, "张建国");
        EditText num = n.findViewById(R.id.cardnum_et);
        // The first six digits are enough for the screen to look up the issuer; the rest is
        // appended afterwards.
        num.setText("621700");
        until(() -> text(n, R.id.issuer_et).equals("中国建设银行"));
        // Appending keeps the six digits and adds thirteen, giving a 19-digit number that ends in
        // 0123.
        num.append("1234567890123");
        type(n, R.id.phone_et, "13800000001");
        n.findViewById(R.id.userAgreement_cb).performClick();
        n.findViewById(R.id.next_btn).performClick();
        NewBankNextActivity c = next(NewBankNextActivity.class);
        assertEquals("13800000001", text(c, R.id.phone_tv));
        c.findViewById(R.id.send_ver_tv).performClick();
        // The send button is disabled once the code has been requested, so the backend has a code
        // for this phone.
        until(() -> !c.findViewById(R.id.send_ver_tv).isEnabled());
        // Backend.lastCode gives the code sent to that phone; typing it is enough, with no submit
        // tap.
        type(c, R.id.verification_tv, Backend.lastCode("13800000001"));
        NewBankSuccessActivity s = next(NewBankSuccessActivity.class);
        // Backing out of the success screen also closes the add-card screen.
        s.onBackPressed();
        assertTrue(n.isFinishing());
        // Two cards plus the footer; the new card is at position 1, with its number masked.
        until(() -> lv.getAdapter().getCount() == 3);
        assertEquals("6217 **** **** 0123", ((com.prinorex.jdistributiondriver.ui.wallet.entity.MyBankEntity)
                lv.getAdapter().getItem(1)).getBcardNum());
    }

    @Test
    public void bankListGroupsAndCardChecks() {
        login();
        NewBankCardActivity n = Robolectric.buildActivity(NewBankCardActivity.class).setup().get();
        n.findViewById(R.id.next_btn).performClick();
        // The checks run in order, and each missing field gives its own toast: name, then card
        // number, then issuer.
        toast("请输入持卡人姓名");
        type(n, R.id.name_et, "张建国");
        n.findViewById(R.id.next_btn).performClick();
        toast("请输入银行卡号");
        type(n, R.id.cardnum_et, "6225880012345678");
        n.findViewById(R.id.next_btn).performClick();
        toast("请选择发卡行");
        // Waits for the bank list to be loaded before opening the picker.
        until(n::getBankListFlag);
        n.findViewById(R.id.issuer_li).performClick();
        BankListActivity b = next(BankListActivity.class);
        ExpandableListView ex = b.findViewById(R.id.bank_lv);
        assertEquals(4, ex.getExpandableListAdapter().getGroupCount());  // G J N Z
        View bar = b.findViewById(R.id.bank_wsbv);
        // The letter bar is laid out at 20×260 by hand, so a touch down at y 255 lands on its last
        // letter.
        bar.layout(0, 0, 20, 260);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, 10, 255, 0));  // Z
        until(() -> ex.getFirstVisiblePosition() > 0);
        // Group 3, child 1 is picked through its flat list position, and the picker writes the
        // bank name back to the card screen.
        ex.performItemClick(null, ex.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 1)), 0);
        assertEquals("招商银行", text(n, R.id.issuer_et));
        n.findViewById(R.id.next_btn).performClick();
        toast("请输入手机号");
        // A ten-digit number fails the phone check; the eleven-digit one passes.
        type(n, R.id.phone_et, "1380000000");
        n.findViewById(R.id.next_btn).performClick();
        toast("请输入正确的手机号");
        type(n, R.id.phone_et, "13800000001");
        n.findViewById(R.id.next_btn).performClick();
        toast("请阅读并同意用户协议");
        n.findViewById(R.id.userAgreement_cb).performClick();
        n.findViewById(R.id.next_btn).performClick();
        NewBankNextActivity c = next(NewBankNextActivity.class);
        c.findViewById(R.id.ok_btn).performClick();
        toast("请输入验证码");
        c.findViewById(R.id.send_ver_tv).performClick();
        until(() -> !c.findViewById(R.id.send_ver_tv).isEnabled());
        // A wrong code adds no card, so only the one card from the data remains.
        type(c, R.id.verification_tv, "12345");
        c.findViewById(R.id.ok_btn).performClick();
        toast("验证码错误");
        assertEquals(1, list("bankCards").size());
    }

    @Test
    public void transactionsListWithdrawalsAndRecharges() {
        WalletActivity w = wallet();
        w.findViewById(R.id.withdraw_btn).performClick();
        WithdrawActivity wd = next(WithdrawActivity.class);
        wd.findViewById(R.id.pay_type_rl).performClick();
        click(top().findViewById(R.id.withdraw_lv), 0);  // to Alipay: the whole balance
        // all_tv fills in the whole balance.
        wd.findViewById(R.id.all_tv).performClick();
        wd.findViewById(R.id.ok_btn).performClick();
        alipay("张建国", "zjg@example.com");
        toast("提现成功,请等待审核!");
        assertTrue(wd.isFinishing());
        w.findViewById(R.id.change_tv).performClick();
        ChangeListActivity c = next(ChangeListActivity.class);
        RecyclerView rv = c.findViewById(R.id.change_rv);
        // Four rows once loaded.
        until(() -> rv.getChildCount() == 4);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 4; i++) rows.append(text(rv.getChildAt(i), R.id.money_tv)).append(' ');
        // −356.50 is the withdrawal just made.
        assertEquals("-356.50 -100.00 +76.50 +200.00 ", rows.toString());  // newest first; the last a recharge
    }
}
