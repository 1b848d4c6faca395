/*
 * Holds all backend data in memory as one JSON tree read from the bundled /backend/seed.json,
 * alongside maps for tokens, SMS codes and file contents, so nothing outlives the process. At
 * construction, seeded orders, waybills, messages, transactions and clocks get a createTime
 * computed from their daysAgo value relative to the current time.
 */
package backend;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

/** The backend's in-memory data, seeded from /backend/seed.json. Callers hold its lock. */
final class State {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final long DAY = 86_400_000L;
    final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();   // token -> userId
    final Map<String, String[]> codes = new HashMap<>();  // phone -> {code, verCodeType, time}
    final Map<String, byte[]> files = new HashMap<>();    // accessPath -> content
    final Map<String, String> fileTypes = new HashMap<>();
    final Random rnd = new Random();
    String base = "";  // http://127.0.0.1:<port>
    private int seq = 5000;

    State() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed /backend/seed.json", e);
        }
        long now = System.currentTimeMillis();
        for (String name : new String[]{"orders", "waybills", "messages", "transactions", "clocks"}) {
            for (JsonObject o : all(name)) {
                o.addProperty("createTime", now - (long) (d(o, "daysAgo") * DAY));
                o.remove("daysAgo");
                if (o.has("appointInHours")) o.addProperty("appointmentStartTime", now + (long) (d(o, "appointInHours") * 3_600_000L));
            }
        }
    }

    JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> all(String name, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) if (s(o, key).equals(value)) out.add(o);
        return out;
    }

    JsonObject find(String name, String key, String value) {
        List<JsonObject> l = all(name, key, value);
        return value == null || value.isEmpty() || l.isEmpty() ? null : l.get(0);
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    // ---- users and tokens
    JsonObject user(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "userId", id);
    }

    List<String> tokensOf(String userId) {
        List<String> out = new ArrayList<>();
        tokens.forEach((t, u) -> { if (u.equals(userId)) out.add(t); });
        return out;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : all("users")) if (s(u, "loginName").equals(phone) || s(u, "driverTelephone").equals(phone)) return u;
        return null;
    }

    /** The user as UserDataDriver: stored fields without the password and wallet, plus token and figures. */
    JsonObject userData(JsonObject u, String token) {
        JsonObject o = u.deepCopy();
        for (String k : new String[]{"loginPwd", "balance", "working", "dispatch", "lat", "lng"}) o.remove(k);
        o.addProperty("token", token);
        o.addProperty("countMonthClock", clockDays(s(u, "userId"), date(System.currentTimeMillis(), "yyyy-MM")).size());
        o.addProperty("leisureStatus", Orders.current(this, s(u, "userId")) == null ? 1 : 2);
        return o;
    }

    List<String> clockDays(String userId, String month) {
        List<String> days = new ArrayList<>();
        for (JsonObject c : all("clocks", "userId", userId)) {
            long t = l(c, "createTime");
            String day = String.valueOf(Integer.parseInt(date(t, "d")));
            if (i(c, "clockType") == 1 && date(t, "yyyy-MM").equals(month) && !days.contains(day)) days.add(day);
        }
        days.sort((a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        return days;
    }

    // ---- SMS codes (the SMS gateway's stand-in is this server's log)
    void sendCode(String phone, String type) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.put(phone, new String[]{code, type, String.valueOf(System.currentTimeMillis())});
        System.out.println("SMS " + phone + " " + code);
    }

    void checkCode(String phone, String code, String type, boolean consume) {
        String[] c = codes.get(phone);
        if (code.isEmpty()) throw Backend.fail("请输入验证码");
        if (c == null || !c[1].equals(type) || System.currentTimeMillis() - Long.parseLong(c[2]) > 10 * 60_000L)
            throw Backend.fail("验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw Backend.fail("验证码错误");
        if (consume) codes.remove(phone);
    }

    // ---- wallet
    void book(JsonObject u, double amount, String orderNo, String title) {
        u.addProperty("balance", money(d(u, "balance") + amount));
        JsonObject t = new JsonObject();
        t.addProperty("userId", s(u, "userId"));
        t.addProperty("orderNo", orderNo);
        t.addProperty("title", title);
        t.addProperty("money", (amount >= 0 ? "+" : "") + money(amount));
        t.addProperty("createTime", System.currentTimeMillis());
        list("transactions").add(t);
    }

    void message(String userId, int type, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", id(""));
        m.addProperty("userId", userId);
        m.addProperty("msgType", type);
        m.addProperty("msgTitle", title);
        m.addProperty("msgContent", content);
        m.addProperty("readStatus", 0);
        m.addProperty("createTime", System.currentTimeMillis());
        list("messages").add(m);
    }

    // ---- value helpers
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k)) || "1".equals(s(o, k));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String date(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }
}
