/*
 * Registers wallet and bank-card routes that read and change the shared State. Recharge only
 * stores and returns a charge object marked unpaid, and leaves the balance as it is. Withdrawal
 * deducts the balance at once, books a transaction, posts a message and stores the withdrawal
 * record.
 */
package backend;

import com.google.gson.*;

import java.math.BigDecimal;
import java.util.*;

import static backend.Backend.fail;
import static backend.Backend.on;
import static backend.State.b;
import static backend.State.d;
import static backend.State.l;
import static backend.State.s;

/** Wallet endpoints: balance, recharge, withdrawal, transactions, banks and bank cards. */
final class Wallet {
    private Wallet() {}

    static void routes() {
        on("/account/snapshoot", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("userId", r.uid());
            o.addProperty("accountMoney", State.money(d(r.user, "balance")));
            o.addProperty("bankCardNum", String.valueOf(r.st.all("bankCards", "userId", r.uid()).size()));
            return o;
        });
        on("/account/balance/transactions", true, r -> {
            List<JsonObject> l = new ArrayList<>(r.st.all("transactions", "userId", r.uid()));
            l.sort((a, b) -> Long.compare(l(b, "createTime"), l(a, "createTime")));
            JsonArray out = new JsonArray();
            for (JsonObject t : l) {
                JsonObject o = t.deepCopy();
                o.addProperty("createDate", State.date(l(t, "createTime"), "yyyy-MM-dd HH:mm"));
                out.add(o);
            }
            return out;
        });
        on("/account/balance/recharge", true, r -> {
            BigDecimal amount = amount(r);
            if (amount.compareTo(new BigDecimal("5000")) > 0) throw fail("单次充值金额不能超过5000");
            String channel = r.s("channel");
            if (!channel.equals("alipay") && !channel.equals("wx")) throw fail("不支持的支付方式");
            JsonObject c = new JsonObject();
            c.addProperty("id", r.st.id("ch_"));
            c.addProperty("object", "charge");
            c.addProperty("paid", false);
            c.addProperty("channel", channel);
            c.addProperty("amount", amount.movePointRight(2).intValue());
            c.addProperty("currency", "cny");
            c.addProperty("order_no", r.st.id("R"));
            c.addProperty("subject", "余额充值");
            c.addProperty("created", System.currentTimeMillis() / 1000);
            JsonObject credential = new JsonObject();
            credential.add(channel, new JsonObject());
            credential.getAsJsonObject(channel).addProperty("orderInfo", s(c, "order_no"));
            c.add("credential", credential);
            JsonObject rec = c.deepCopy();
            rec.addProperty("userId", r.uid());
            rec.addProperty("kind", "recharge");
            r.st.list("charges").add(rec);
            r.msg = "下单成功";
            return c;
        });
        on("/account/balance/withdrawal", true, r -> {
            BigDecimal amount = amount(r);
            if (amount.compareTo(new BigDecimal("100")) < 0) throw fail("提现金额不能小于100");
            if (amount.compareTo(new BigDecimal("5000")) > 0) throw fail("提现金额不能大于5000");
            if (amount.doubleValue() > d(r.user, "balance") + 1e-9) throw fail("余额不足");
            String channel = r.s("channel"), to;
            if (channel.equals("alipay")) {
                to = "支付宝 " + r.need("account", "请输入支付宝账号") + " " + r.need("name", "请输入真实姓名");
            } else if (channel.equals("allinpay")) {
                JsonObject card = card(r);
                to = s(bank(r.st, card), "bankName") + " " + mask(s(card, "bcardNum"));
            } else {
                throw fail("不支持的提现方式");
            }
            JsonObject w = new JsonObject();
            w.addProperty("withdrawId", r.st.id("W"));
            w.addProperty("userId", r.uid());
            w.addProperty("amount", State.money(amount.doubleValue()));
            w.addProperty("channel", channel);
            w.addProperty("to", to);
            w.addProperty("status", "审核中");
            w.addProperty("createTime", System.currentTimeMillis());
            r.st.list("withdrawals").add(w);
            r.st.book(r.user, -amount.doubleValue(), s(w, "withdrawId"), "提现");
            r.st.message(r.uid(), 8, "提现申请已提交", "提现 ¥" + s(w, "amount") + " 至 " + to + "，等待审核。");
            w.addProperty("accountMoney", State.money(d(r.user, "balance")));
            r.msg = "提现申请已提交";
            return w;
        });

        on("/bankcard/bankList", true, r -> {
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject bk : r.st.all("banks"))
                groups.computeIfAbsent(s(bk, "bankNameSpell").substring(0, 1).toUpperCase(), k -> new JsonArray()).add(bankEntity(bk));
            JsonArray out = new JsonArray();
            groups.forEach((letter, banks) -> {
                JsonObject g = new JsonObject();
                g.add(letter, banks);
                out.add(g);
            });
            return out;
        });
        on("/bankcard/distinguish", true, r -> {
            JsonObject bk = bankOf(r.st, r.need("bcardNum", "请输入银行卡号"));
            if (bk == null) throw fail("无法识别该卡号所属银行");
            return bankEntity(bk);
        });
        on("/bankcard/list", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.st.all("bankCards", "userId", r.uid())) out.add(cardEntity(r.st, c));
            return out;
        });
        on("/bankcard/add", true, r -> {
            String owner = r.need("bcardOwner", "请输入持卡人姓名"), num = r.need("bcardNum", "请输入银行卡号").replace(" ", "");
            if (!num.matches("\\d{12,19}")) throw fail("请输入正确的银行卡号");
            JsonObject bk = r.st.find("banks", "bankId", r.s("bankId"));
            if (bk == null) throw fail("请选择发卡行");
            JsonObject known = bankOf(r.st, num);
            if (known != null && known != bk) throw fail("卡号与所选银行不符");
            String tel = r.need("tel", "请输入手机号");
            if (!tel.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (!b(r.body, "isAgree")) throw fail("请阅读并同意用户协议");
            for (JsonObject c : r.st.all("bankCards", "userId", r.uid())) if (s(c, "bcardNum").equals(num)) throw fail("该银行卡已绑定");
            r.st.checkCode(tel, r.s("verCode"), "4", true);
            JsonObject c = new JsonObject();
            c.addProperty("bcardId", r.st.id("B"));
            c.addProperty("userId", r.uid());
            c.add("bankId", bk.get("bankId"));
            c.addProperty("bcardNum", num);
            c.addProperty("bcardOwner", owner);
            c.addProperty("bcardType", r.s("bcardType").isEmpty() ? "1" : r.s("bcardType"));
            c.addProperty("tel", tel);
            r.st.list("bankCards").add(c);
            r.msg = "添加成功";
            return cardEntity(r.st, c);
        });
        on("/bankcard/unbind", true, r -> {
            JsonObject c = card(r);
            r.st.list("bankCards").remove(c);
            r.msg = "解绑成功";
            return s(c, "bcardId");
        });
    }

    private static BigDecimal amount(Backend.Req r) {
        try {
            BigDecimal a = new BigDecimal(r.need("amount", "请输入金额"));
            if (a.signum() <= 0 || a.scale() > 2) throw fail("请输入正确的金额");
            return a;
        } catch (NumberFormatException e) {
            throw fail("请输入正确的金额");
        }
    }

    private static JsonObject card(Backend.Req r) {
        JsonObject c = r.st.find("bankCards", "bcardId", r.need("bcardId", "请选择银行卡"));
        if (c == null || !s(c, "userId").equals(r.uid())) throw fail("银行卡不存在");
        return c;
    }

    static JsonObject bankOf(State st, String cardNum) {
        for (JsonObject bk : st.all("banks"))
            for (JsonElement p : bk.getAsJsonArray("prefixes")) if (cardNum.startsWith(p.getAsString())) return bk;
        return null;
    }

    private static JsonObject bank(State st, JsonObject card) {
        return st.find("banks", "bankId", s(card, "bankId"));
    }

    private static JsonObject bankEntity(JsonObject bk) {
        JsonObject o = new JsonObject();
        o.addProperty("bankId", s(bk, "bankId"));
        o.addProperty("bankName", s(bk, "bankName"));
        o.addProperty("bankNameSpell", s(bk, "bankNameSpell"));
        o.addProperty("bankIconUrl", "icon/" + s(bk, "bgColor") + ".png");
        return o;
    }

    private static JsonObject cardEntity(State st, JsonObject c) {
        JsonObject bk = bank(st, c), o = bankEntity(bk);
        o.add("bankId", c.get("bankId"));
        for (String k : new String[]{"bcardId", "userId", "bcardOwner", "bcardType", "tel"}) o.add(k, c.get(k));
        o.addProperty("bcardNum", mask(s(c, "bcardNum")));
        o.addProperty("bcardStatus", 1);
        o.addProperty("bgColor", s(bk, "bgColor"));
        o.addProperty("bankServicesPhone", s(bk, "servicesPhone"));
        return o;
    }

    static String mask(String num) {
        return num.length() < 8 ? num : num.substring(0, 4) + " **** **** " + num.substring(num.length() - 4);
    }
}
