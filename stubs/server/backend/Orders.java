package backend;

import com.google.gson.*;

import java.util.*;

import static backend.Backend.fail;
import static backend.Backend.on;
import static backend.State.b;
import static backend.State.d;
import static backend.State.i;
import static backend.State.l;
import static backend.State.s;

/**
 * Main screen, orders, waybills and merged orders. A waybill's status is the step due next:
 * single 101 start, 102 arrive at sender, 103 loaded (photo), 104 arrive at receiver, 105 unloaded (photo), 106 returns
 * screen (complete or return trip), 107 end return; merged 201 depart, 202/203 first pickup arrive/loaded,
 * 204/205 second pickup, 206/207 first drop-off arrive/unloaded, 208/209 second drop-off; 999 closed.
 * fwStatus: 1 open, 2 completed, 3 cancelled or refused. Orders: pending, assigned, done, cancelled.
 */
final class Orders {
    private Orders() {}

    static final long OFFER_MS = 35_000;
    private static final String[] NORMAL = {"现在发车", "到达装货点", "装货完成", "到达卸货点", "卸货完成", "功能导航", "返程"};
    private static final String[] MERGE = {"现在发车", "到达第一装货点", "装货完成", "到达第二装货点", "装货完成", "到达第一卸货点", "卸货完成", "到达第二卸货点", "卸货完成"};
    private static final String[] BEAN_KEYS = {"foId", "foNum", "useCarTime", "startLocaName", "startLocaLatitude", "startLocaLongitude", "endLocaName",
            "endLocaLatitude", "endLocaLongitude", "consignerName", "consignerTele", "consigneeName", "consigneeTele", "ifCarry", "fctId",
            "goodsWeight", "foPurpose", "paymentStatus", "settlementStatus"};

    static void routes() {
        // an open websocket takes orders too (the OTHER screen's toggle only opens and closes it)
        on("/driver/work/status", true, r -> b(r.user, "working") || Backend.online(r.st, r.uid(), 0) ? 1 : 2);
        on("/driver/work/start", true, r -> {
            if (r.user.getAsJsonObject("carInfo") == null) throw fail("请先完善车辆信息");
            r.user.addProperty("working", true);
            r.msg = "开始接单";
            return 1;
        });
        on("/driver/work/stop", true, r -> {
            if (current(r.st, r.uid()) != null) throw fail("您有进行中的运单，完成后才能停止接单");
            r.user.addProperty("working", false);
            r.msg = "已停止接单";
            return 2;
        });
        // body: dispatch (1 on, 0 off; absent = toggle); data: the new value
        on("/driver/dispatch", true, r -> {
            int v = r.s("dispatch").isEmpty() ? 1 - i(r.user, "dispatch") : (b(r.body, "dispatch") ? 1 : 0);
            r.user.addProperty("dispatch", v);
            r.msg = v == 1 ? "已开启自动派单" : "已关闭自动派单";
            return v;
        });
        on("/driver/snapshotInfo", true, r -> {
            int done = 0, praised = 0, month = 0;
            String now = State.date(System.currentTimeMillis(), "yyyy-MM");
            for (JsonObject w : r.st.all("waybills", "userId", r.uid())) {
                if (!s(w, "fwStatus").equals("2")) continue;
                done++;
                if (b(w, "praise")) praised++;
                if (b(w, "praise") && State.date(l(w, "createTime"), "yyyy-MM").equals(now)) month++;
            }
            int unread = 0;
            for (JsonObject m : r.st.all("messages", "userId", r.uid())) if (i(m, "readStatus") == 0) unread++;
            int[] today = today(r.st, r.uid());
            JsonObject o = new JsonObject();
            o.addProperty("waybillCout", String.valueOf(done));
            o.addProperty("accountMoney", State.money(d(r.user, "balance")));
            o.addProperty("monthlyPraise", String.valueOf(month));
            o.addProperty("praiseEvalutate", (done == 0 ? 100 : praised * 100 / done) + "%");
            o.addProperty("dispatch", String.valueOf(i(r.user, "dispatch")));
            o.addProperty("unreadMessageNum", String.valueOf(unread));
            o.addProperty("orderTodayNumber", String.valueOf(today[0]));
            o.addProperty("carryOrderTodayNumber", String.valueOf(today[1]));
            return o;
        });
        on("/waybill/travel/status", true, r -> {
            JsonObject w = current(r.st, r.uid());
            if (w == null) throw new Backend.Fail("404", "暂无进行中的运单");
            return item(r.st, w);
        });
        on("/waybill/waybillList", true, r -> {
            boolean undone = !r.s("fwstatus").equals("2");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : r.st.all("waybills", "userId", r.uid()))
                if (undone ? b(w, "confirmed") && s(w, "fwStatus").equals("1") : s(w, "fwStatus").equals("2")) l.add(w);
            l.sort((a, c) -> Long.compare(l(c, "createTime"), l(a, "createTime")));
            JsonArray out = new JsonArray();
            for (JsonObject w : l) out.add(item(r.st, w));
            return out;
        });
        on("/waybill/wayBillDetails", true, r -> {
            JsonObject w = r.st.find("waybills", "fwId", r.need("fwId", "缺少运单编号"));
            if (w == null || !s(w, "userId").equals(r.uid())) throw fail("运单不存在");
            return item(r.st, w);
        });
        on("/waybill/nearlyStartNotice", true, r -> {
            JsonObject o = r.st.find("orders", "foId", r.need("foId", "缺少订单编号"));
            if (o == null || mine(r.st, r.uid(), s(o, "foId"), true) == null) throw fail("订单不存在");
            if (i(o, "useCarTime") != 2) throw fail("实时订单无需设置提醒");
            if (s(o, "isNoticed").equals("1")) throw fail("已设置提醒");
            o.addProperty("isNoticed", "1");
            r.msg = "设置提醒成功";
            return s(o, "foId");
        });

        // body: foId and/or msgId (of the offer frame); data: OrderItem. Also grabs a pending order by foId.
        on("/waybill/receive", true, r -> {
            String foId = r.s("foId"), msgId = r.s("msgId");
            JsonObject w = offerOf(r, foId, msgId);
            if (w != null) {
                if (b(w, "confirmed")) throw fail("您已接过该订单");
                w.addProperty("confirmed", true);
                r.msg = "接单成功";
                return item(r.st, w);
            }
            JsonObject o = r.st.find("orders", "foId", foId);
            if (o != null && o.has("mergedInto")) o = r.st.find("orders", "foId", s(o, "mergedInto"));
            if (o == null) throw fail("订单不存在");
            if (!s(o, "state").equals("pending")) throw fail("手慢了，订单已被抢走");
            if (busy(r.st, r.uid())) throw fail("您有进行中的运单");
            r.msg = "接单成功";
            return item(r.st, create(r.st, r.user, o, true));
        });
        // body: foId and/or msgId, reason (or refuseReason), foPurpose
        on("/waybill/refuse", true, r -> {
            JsonObject w = offerOf(r, r.s("foId"), r.s("msgId"));
            if (w == null) throw fail("订单不存在或已超时");
            if (b(w, "confirmed")) throw fail("订单已接单，如需取消请提交取消申请");
            String reason = r.s("reason").isEmpty() ? r.s("refuseReason") : r.s("reason");
            release(r.st, w, reason.isEmpty() ? "司机拒单" : "司机拒单:" + reason);
            r.msg = "已拒单";
            return s(w, "fwId");
        });
        // body: foId; data: list of the order's merge group (one entry for a single order) as OrderMergeMessage
        Backend.H detail = r -> {
            JsonObject o = r.st.find("orders", "foId", r.need("foId", "缺少订单编号"));
            if (o == null) throw fail("订单不存在");
            if (o.has("mergedInto")) o = r.st.find("orders", "foId", s(o, "mergedInto"));
            JsonArray out = new JsonArray();
            for (JsonObject x : group(r.st, o)) out.add(bean(x, 0));
            return out;
        };
        on("/order/orderDetail", true, detail);
        on("/driver/spellOrderDetail", true, detail);
        on("/waybill/cancel", true, r -> {
            JsonObject w = open(r);
            if (!Arrays.asList("101", "102", "103", "201", "202", "203").contains(s(w, "status"))) throw fail("货物已装车，不能取消运单");
            release(r.st, w, r.need("cancelCause", "请填写取消原因"));
            r.msg = "取消成功";
            return s(w, "fwId");
        });

        // single-order steps; body: fwId, stage (1 arrived, 2 loaded/unloaded; also read as flag), foId,
        // photo path as imgPath (or path, or in foId), at the end also distance and trajectory. data: the new status
        on("/waybill/start", true, r -> {
            JsonObject w = open(r);
            return i(w, "foType") == 2 ? advance(r, w, "202", "201") : advance(r, w, "102", "101");
        });
        on("/driver/arrive/start", true, r -> {
            JsonObject w = open(r);
            if (i(w, "foType") == 2) return mergedStep(r, w, stage(r) == 2 ? new String[]{"203", "205"} : new String[]{"202", "204"});
            return stage(r) == 2 ? advance(r, w, "104", "103") : advance(r, w, "103", "102");
        });
        on("/driver/arrive/end", true, r -> {
            JsonObject w = open(r);
            if (i(w, "foType") == 2) return mergedStep(r, w, stage(r) == 2 ? new String[]{"207", "209"} : new String[]{"206", "208"});
            if (stage(r) == 2) return advance(r, w, "106", "105");
            if (!r.s("distance").isEmpty()) w.addProperty("distance", r.s("distance"));
            if (!r.s("trajectory").isEmpty()) w.addProperty("trajectory", r.s("trajectory"));
            return advance(r, w, "105", "104");
        });
        on("/driver/return/start", true, r -> advance(r, open(r), "107", "106"));
        on("/driver/return/end", true, r -> advance(r, open(r), "999", "107"));
        on("/waybill/complete", true, r -> advance(r, open(r), "999", "106", "107"));
        // merged-order steps; body: fwId (or foId), photo path as imgPath (or receiptno/path); data: the new status
        String[][] merged = {{"/waybill/mergeOrderStart1", "202", "203"}, {"/waybill/mergeOrderLoad1", "203", "204"},
                {"/waybill/mergeOrderStart2", "204", "205"}, {"/waybill/mergeOrderLoad2", "205", "206"},
                {"/waybill/mergeOrderEnd1", "206", "207"}, {"/waybill/mergeOrderUnload1", "207", "208"},
                {"/waybill/mergeOrderEnd2", "208", "209"}, {"/waybill/mergeOrderUnload2", "209", "999"}, {"/waybill/mergeOrderEnd", "209", "999"}};
        for (String[] m : merged) on(m[0], true, r -> advance(r, open(r), m[2], m[1]));

        on("/driver/show/payment", true, r -> {
            JsonObject o = payable(r);
            JsonObject w = mine(r.st, r.uid(), s(o, "foId"), false);
            long wait = (l(w, "t104") - l(w, "t103")) / 60_000 - 30;
            JsonObject fees = new JsonObject();
            fees.addProperty("0", s(o, "money"));
            fees.addProperty("1", i(o, "ifCarry") == 1 ? s(o, "carryMoney") : "");
            fees.addProperty("2", l(w, "t103") > 0 && l(w, "t104") > 0 && wait > 0 ? String.valueOf(wait) : "");
            fees.addProperty("3", "");
            return fees;
        });
        // body: PayParam (foId or foNum, channel, extraMap {"0".."3": amounts}); data: chargeId, amount, wxCredential, alipayCredential (base64 PNG)
        on("/account/charge", true, r -> {
            JsonObject o = payable(r);
            double amount = 0;
            if (r.body.has("extraMap") && r.body.get("extraMap").isJsonObject())
                for (String k : r.body.getAsJsonObject("extraMap").keySet()) amount += d(r.body.getAsJsonObject("extraMap"), k);
            if (amount <= 0) throw fail("请至少选择一条收费项目");
            JsonObject c = new JsonObject();
            c.addProperty("chargeId", r.st.id("ch_"));
            c.addProperty("userId", r.uid());
            c.addProperty("kind", "order");
            c.addProperty("foId", s(o, "foId"));
            c.addProperty("amount", State.money(amount));
            c.addProperty("channel", r.s("channel"));
            c.addProperty("paid", false);
            r.st.list("charges").add(c);
            JsonObject out = new JsonObject();
            out.addProperty("chargeId", s(c, "chargeId"));
            out.addProperty("amount", s(c, "amount"));
            out.addProperty("wxCredential", Backend.codePicture("wx_pub_qr|" + s(c, "chargeId") + "|" + s(c, "amount")));
            out.addProperty("alipayCredential", Backend.codePicture("alipay_qr|" + s(c, "chargeId") + "|" + s(c, "amount")));
            r.msg = "收款码已生成";
            return out;
        });
        on("/account/charge/money", true, r -> payMoney(payable(r)));
        on("/driver/site/upload", true, r -> locate(r.user, r.body));
        on("/driver/site/batchUpload", true, r -> {
            JsonElement list = r.body.get("list");
            if (list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0)
                locate(r.user, list.getAsJsonArray().get(list.getAsJsonArray().size() - 1).getAsJsonObject());
            return list == null ? 0 : list.getAsJsonArray().size();
        });
    }

    /** Pushes pending orders to online idle drivers (nearest first) and drops offers not taken in time. */
    static void dispatch(State st) {
        long now = System.currentTimeMillis();
        for (JsonObject w : st.all("waybills"))
            if (!b(w, "confirmed") && s(w, "fwStatus").equals("1") && now - l(w, "createTime") > OFFER_MS) release(st, w, "超时未接单");
        for (JsonObject o : st.all("orders")) {
            if (!s(o, "state").equals("pending") || o.has("mergedInto")) continue;
            JsonObject best = null;
            double bestKm = Double.MAX_VALUE;
            for (JsonObject u : st.all("users")) {
                String id = s(u, "userId");
                if (!Backend.online(st, id, 1000) || busy(st, id) || s(o, "refusedBy").contains("\"" + id + "\"")) continue;
                double km = u.has("lat") ? km(d(u, "lat"), d(u, "lng"), d(o, "startLocaLatitude"), d(o, "startLocaLongitude")) : 1e6;
                if (km < bestKm) { best = u; bestKm = km; }
            }
            if (best == null) continue;
            List<JsonObject> g = group(st, o);
            // real-time single orders are assigned, and appointment ones to fleet drivers (held until started); others offered
            boolean direct = g.size() == 1 && (i(o, "useCarTime") == 1 || i(best, "userType") == 3);
            JsonObject w = create(st, best, o, direct);
            JsonObject frame = bean(o, g.size());
            frame.addProperty("timeType", i(o, "useCarTime"));
            if (g.size() == 1) item(st, w).entrySet().forEach(e -> frame.add(e.getKey(), e.getValue()));
            frame.addProperty("fwId", s(w, "fwId"));
            frame.addProperty("msgId", s(w, "msgId"));
            frame.addProperty("codeType", g.size() == 1 ? 11 : 21);
            frame.addProperty("useCarTime", i(o, "useCarTime"));
            Backend.send(st, s(best, "userId"), frame);
        }
    }

    /** Frames a test pushes: 17/18 (orderId, foId or fwId) cancel the waybill, 5001 (foId) marks the order paid. */
    static void pushed(State st, JsonObject f) {
        int type = i(f, "codeType");
        String id = !s(f, "orderId").isEmpty() ? s(f, "orderId") : !s(f, "foId").isEmpty() ? s(f, "foId") : s(f, "fwId");
        if (type == 17 || type == 18) {
            for (JsonObject w : st.all("waybills"))
                if (s(w, "fwStatus").equals("1") && (s(w, "fwId").equals(id) || w.getAsJsonArray("foIds").toString().contains("\"" + id + "\""))) {
                    close(w, "3", "用户取消订单");
                    for (JsonObject o : orders(st, w)) o.addProperty("state", "cancelled");
                }
        } else if (type == 5001) {
            JsonObject o = st.find("orders", "foId", id);
            if (o != null) o.addProperty("paymentStatus", 1);
            for (JsonObject c : st.all("charges", "foId", id)) c.addProperty("paid", true);
        }
    }

    static JsonObject locate(JsonObject u, JsonObject p) {
        double lat = d(p, "latitude") != 0 ? d(p, "latitude") : d(p, "mLatitude"), lng = d(p, "longitude") != 0 ? d(p, "longitude") : d(p, "mLongitude");
        if (lat != 0 && lng != 0) {
            u.addProperty("lat", lat);
            u.addProperty("lng", lng);
        }
        JsonObject o = new JsonObject();
        o.addProperty("latitude", d(u, "lat"));
        o.addProperty("longitude", d(u, "lng"));
        return o;
    }

    /** The driver's accepted open waybill, or null; an appointment not started yet is held, not in progress. */
    static JsonObject current(State st, String userId) {
        for (JsonObject w : st.all("waybills", "userId", userId)) if (b(w, "confirmed") && s(w, "fwStatus").equals("1") && !held(st, w)) return w;
        return null;
    }

    private static boolean busy(State st, String userId) {
        for (JsonObject w : st.all("waybills", "userId", userId)) if (s(w, "fwStatus").equals("1") && !held(st, w)) return true;
        return false;
    }

    private static boolean held(State st, JsonObject w) {
        return b(w, "confirmed") && s(w, "status").equals("101") && i(orders(st, w).get(0), "useCarTime") == 2;
    }

    /** The caller's open waybill holding foId (accepted only, or offers too). */
    private static JsonObject mine(State st, String userId, String foId, boolean confirmedOnly) {
        for (JsonObject w : st.all("waybills", "userId", userId))
            if (!s(w, "fwStatus").equals("3") && (!confirmedOnly || b(w, "confirmed")) && w.getAsJsonArray("foIds").toString().contains("\"" + foId + "\""))
                return w;
        return null;
    }

    private static JsonObject offerOf(Backend.Req r, String foId, String msgId) {
        for (JsonObject w : r.st.all("waybills", "userId", r.uid()))
            if (s(w, "fwStatus").equals("1") && ((!msgId.isEmpty() && msgId.equals(s(w, "msgId")))
                    || (!foId.isEmpty() && w.getAsJsonArray("foIds").toString().contains("\"" + foId + "\"")))) return w;
        return null;
    }

    /** The caller's accepted open waybill named by fwId (or by foId). */
    private static JsonObject open(Backend.Req r) {
        JsonObject w = r.st.find("waybills", "fwId", r.s("fwId"));
        if (w == null && !r.s("foId").isEmpty()) w = mine(r.st, r.uid(), r.s("foId"), true);
        if (w == null || !s(w, "userId").equals(r.uid()) || !b(w, "confirmed")) throw fail("运单不存在");
        if (!s(w, "fwStatus").equals("1")) throw fail(s(w, "fwStatus").equals("2") ? "运单已完成" : "运单已取消");
        return w;
    }

    private static int stage(Backend.Req r) {
        for (String k : new String[]{"stage", "flag", "backFlag"}) if (!r.s(k).isEmpty()) return (int) d(r.body, k);
        return 1;
    }

    private static String advance(Backend.Req r, JsonObject w, String to, String... from) {
        String now = s(w, "status");
        if (now.equals(to)) return to;  // a repeat of the step just passed: nothing changes
        if (!Arrays.asList(from).contains(now)) throw fail("运单当前状态为“" + label(i(w, "foType"), now) + "”，不能进行此操作");
        w.addProperty("status", to);
        w.addProperty("t" + to, System.currentTimeMillis());
        for (String k : new String[]{"imgPath", "imagePath", "path", "receiptno", "receiptNo", "foId"})
            if (r.st.files.containsKey(r.s(k).replaceAll("^/+", ""))) w.addProperty("photo" + to, r.s(k));
        if (to.equals("999")) {
            close(w, "2", null);
            double total = 0;
            for (JsonObject o : orders(r.st, w)) {
                o.addProperty("state", "done");
                o.addProperty("settlementStatus", 1);
                total += Double.parseDouble(payMoney(o));
                r.st.book(r.user, Double.parseDouble(payMoney(o)), s(o, "foNum"), "运费收入");
            }
            if (w.has("t107")) {
                double back = d(orders(r.st, w).get(0), "money") / 2;
                total += back;
                r.st.book(r.user, back, s(orders(r.st, w).get(0), "foNum"), "返程费");
            }
            r.st.message(r.uid(), 5, "运单已完成", "运单 " + s(w, "fwId") + " 已完成，收入 ¥" + State.money(total) + " 已存入钱包。");
            r.msg = "运单已完成";
        }
        return to;
    }

    /** A merged waybill on the arrive endpoints (the older merged screen): stage 1 arrives, stage 2 sends the photo; one step on. */
    private static String mergedStep(Backend.Req r, JsonObject w, String... from) {
        String now = s(w, "status");
        if (Arrays.asList(from).contains(String.valueOf(Integer.parseInt(now) - 1))) return now;  // a repeat of the step just passed
        return advance(r, w, now.equals("209") ? "999" : String.valueOf(Integer.parseInt(now) + 1), from);
    }

    private static void close(JsonObject w, String fwStatus, String cause) {
        w.addProperty("fwStatus", fwStatus);
        w.addProperty("status", "999");
        w.addProperty("closeTime", System.currentTimeMillis());
        if (cause != null) w.addProperty("cancelCause", cause);
    }

    /** Cancels (driver) or refuses a waybill: its orders go back to pending for other drivers. */
    private static void release(State st, JsonObject w, String cause) {
        close(w, "3", cause);
        for (JsonObject o : orders(st, w)) {
            o.addProperty("state", "pending");
            if (!o.has("refusedBy")) o.add("refusedBy", new JsonArray());
            o.getAsJsonArray("refusedBy").add(s(w, "userId"));
        }
    }

    private static JsonObject create(State st, JsonObject u, JsonObject o, boolean confirmed) {
        List<JsonObject> g = group(st, o);
        JsonObject w = new JsonObject();
        w.addProperty("fwId", st.id("FW"));
        w.addProperty("userId", s(u, "userId"));
        JsonArray ids = new JsonArray();
        for (JsonObject x : g) {
            ids.add(s(x, "foId"));
            x.addProperty("state", "assigned");
        }
        w.add("foIds", ids);
        w.addProperty("foType", g.size());
        w.addProperty("status", g.size() == 1 ? "101" : "201");
        w.addProperty("fwStatus", "1");
        w.addProperty("confirmed", confirmed);
        w.addProperty("msgId", st.id(""));
        w.addProperty("createTime", System.currentTimeMillis());
        st.list("waybills").add(w);
        return w;
    }

    private static List<JsonObject> group(State st, JsonObject o) {
        List<JsonObject> g = new ArrayList<>();
        g.add(o);
        JsonObject partner = st.find("orders", "foId", s(o, "mergeWith"));
        if (partner != null) g.add(partner);
        return g;
    }

    private static List<JsonObject> orders(State st, JsonObject w) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : w.getAsJsonArray("foIds")) l.add(st.find("orders", "foId", id.getAsString()));
        return l;
    }

    /** An order of one of the caller's waybills that is not paid yet (by foId or foNum). */
    private static JsonObject payable(Backend.Req r) {
        JsonObject o = r.st.find("orders", "foId", r.s("foId"));
        if (o == null) o = r.st.find("orders", "foNum", r.s("foNum"));
        if (o == null || mine(r.st, r.uid(), s(o, "foId"), true) == null) throw fail("订单不存在");
        if (i(o, "paymentStatus") == 1) throw fail("该订单已支付");
        return o;
    }

    private static String payMoney(JsonObject o) {
        return State.money(d(o, "money") + (i(o, "ifCarry") == 1 ? d(o, "carryMoney") : 0));
    }

    private static int[] today(State st, String userId) {
        int[] n = new int[2];
        String day = State.date(System.currentTimeMillis(), "yyyy-MM-dd");
        for (JsonObject w : st.all("waybills", "userId", userId)) {
            if (!b(w, "confirmed") || s(w, "fwStatus").equals("3") || !State.date(l(w, "createTime"), "yyyy-MM-dd").equals(day)) continue;
            n[0]++;
            for (JsonObject o : orders(st, w)) if (i(o, "ifCarry") == 1) { n[1]++; break; }
        }
        return n;
    }

    private static String label(int foType, String status) {
        if (status.equals("999")) return "已结束";
        String[] names = foType == 2 ? MERGE : NORMAL;
        int k = status.charAt(status.length() - 1) - '1';
        return k >= 0 && k < names.length ? names[k] : status;
    }

    /** A waybill as OrderItem: the first order as startOrder, a merged second one as mergeOrder. */
    static JsonObject item(State st, JsonObject w) {
        List<JsonObject> os = orders(st, w);
        JsonObject first = os.get(0), o = new JsonObject();
        int[] today = today(st, s(w, "userId"));
        o.addProperty("fwId", s(w, "fwId"));
        o.addProperty("foType", i(w, "foType"));
        o.addProperty("createTime", l(w, "createTime"));
        o.addProperty("status", s(w, "status"));
        o.addProperty("waybillStatus", s(w, "status"));
        o.addProperty("fwStatus", s(w, "fwStatus"));
        o.addProperty("paymentStatus", i(first, "paymentStatus"));
        o.addProperty("useCarTime", i(first, "useCarTime"));
        o.addProperty("leisureStatus", s(w, "fwStatus").equals("1") ? 2 : 1);
        o.addProperty("orderTodayNumber", String.valueOf(today[0]));
        o.addProperty("carryOrderTodayNumber", String.valueOf(today[1]));
        o.addProperty("startLocaNameStr", s(first, "startLocaName"));
        o.addProperty("endLocaNameStr", s(os.get(os.size() - 1), "endLocaName"));
        o.addProperty("distance", s(w, "distance"));
        if (w.has("cancelCause")) o.addProperty("cancelCause", s(w, "cancelCause"));
        o.add("startOrder", bean(first, os.size()));
        if (os.size() > 1) o.add("mergeOrder", bean(os.get(1), os.size()));
        return o;
    }

    /** One order with every field the app's order classes read (StartOrderBean, MergeOrderBean, OrderMessage, OrderMergeMessage). */
    static JsonObject bean(JsonObject o, int groupSize) {
        JsonObject b = new JsonObject();
        for (String k : BEAN_KEYS) if (o.has(k)) b.add(k, o.get(k));
        for (String k : new String[]{"paymentStatus", "settlementStatus", "ifCarry", "foPurpose"}) if (!o.has(k)) b.addProperty(k, 0);
        boolean appointment = i(o, "useCarTime") == 2;
        long time = appointment ? l(o, "appointmentStartTime") : l(o, "createTime");
        String desc = s(o, "foDescription"), carry = i(o, "ifCarry") == 1 ? s(o, "carryMoney") : "0";
        b.addProperty("foType", groupSize > 1 ? 2 : 1);
        b.addProperty("foStatus", Arrays.asList("pending", "assigned", "done", "cancelled").indexOf(s(o, "state")) + 1);
        b.addProperty("strFoId", s(o, "foId"));
        b.addProperty("strFoNum", s(o, "foNum"));
        b.addProperty("startLocaNameStr", s(o, "startLocaName"));
        b.addProperty("endLocaNameStr", s(o, "endLocaName"));
        for (String k : new String[]{"ConsignerName", "ConsignerTele", "ConsigneeName", "ConsigneeTele"}) {
            String plain = Character.toLowerCase(k.charAt(0)) + k.substring(1);
            b.addProperty(plain, s(o, plain));
            b.addProperty("str" + k, s(o, plain));
        }
        b.addProperty("foDescription", desc);
        b.addProperty("strFoDescription", desc.isEmpty() ? "无" : desc);
        b.addProperty("money", s(o, "money"));
        b.addProperty("payMoney", payMoney(o));
        b.add("foAnticipatedMoney", o.get("money"));
        b.addProperty("foAnticipatedMileage", s(o, "mileage"));
        b.addProperty("carryMoney", carry);
        b.addProperty("strCarryMoney", carry);
        b.addProperty("isNoticed", s(o, "isNoticed").isEmpty() ? "0" : s(o, "isNoticed"));
        b.addProperty("foTime", time);
        b.addProperty("strFoTime", State.date(time, "yyyy-MM-dd HH:mm"));
        b.addProperty("strOrderTime", State.date(time, "yyyy-MM-dd HH:mm"));
        b.addProperty("appointmentStartTime", appointment ? time : 0);
        b.addProperty("appointmentStartTimeStr", appointment ? State.date(time, "MM月dd日 HH:mm") : "立即用车");
        b.addProperty("timeType", i(o, "useCarTime"));
        return b;
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), c = Math.sin((lng2 - lng1) * p / 2);
        return 12742 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * c * c));
    }
}
