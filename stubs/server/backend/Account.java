/*
 * Registers the routes for accounts, registration, devices, SMS codes, passwords, phone numbers,
 * avatars, app versions, messages and clock-ins on Backend, and keeps all of that data in the
 * in-memory State rather than in any store that outlives it. Login allows one session per user: it
 * sends a codeType 3 frame to the user's open websockets, then drops their other tokens and issues
 * a new one.
 */
package backend;

import com.google.gson.*;

import java.util.*;

import static backend.Backend.fail;
import static backend.Backend.on;
import static backend.State.d;
import static backend.State.i;
import static backend.State.l;
import static backend.State.s;

/** Account, start-up, messages, clock-in and version endpoints. */
final class Account {
    private Account() {}

    static void routes() {
        on("/login", false, r -> {
            String name = r.need("loginName", "请输入账号"), pwd = r.need("loginPwd", "请输入密码");
            JsonObject u = r.st.userByPhone(name);
            if (u == null) throw fail("账号不存在");
            if (!s(u, "loginPwd").equals(pwd)) throw fail("密码错误");
            if (!r.s("userType").isEmpty() && !r.s("userType").equals(s(u, "userType"))) throw fail("该账号不是司机账号");
            if (i(u, "status") != 1) throw fail("账号已停用，请联系客服");
            Backend.send(r.st, s(u, "userId"), frame3("您的账号已在其他设备登录"));  // one session per driver
            r.st.tokensOf(s(u, "userId")).forEach(r.st.tokens::remove);
            String token = UUID.randomUUID().toString().replace("-", "");
            r.st.tokens.put(token, s(u, "userId"));
            if (!r.s("deviceId").isEmpty()) u.addProperty("deviceId", r.s("deviceId"));
            if (!r.s("deviceType").isEmpty()) u.addProperty("deviceType", i(r.body, "deviceType"));
            r.msg = "登录成功";
            return r.st.userData(u, token);
        });
        // body: none (token header)
        on("/logout", true, r -> {
            r.user.addProperty("working", false);
            r.st.tokens.remove(r.token);
            Backend.closeSocket(r.token);
            r.msg = "退出成功";
            return null;
        });
        on("/updateDevice", false, r -> {
            String id = r.need("deviceId", "缺少设备号");
            if (r.user != null) r.user.addProperty("deviceId", id);
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", id);
            o.addProperty("userId", r.user == null ? null : r.uid());
            r.msg = "设备已更新";
            return o;
        });
        // verCodeType 1 register, 2 password, 3 new phone, 4 bank card
        on("/verCode", false, r -> {
            String phone = phone(r, "telephone"), type = r.need("verCodeType", "缺少验证码类型");
            boolean known = r.st.userByPhone(phone) != null;
            if ((type.equals("1") || type.equals("3")) && known) throw fail("该手机号已注册");
            if (type.equals("2") && !known) throw fail("该手机号未注册");
            r.st.sendCode(phone, type);
            r.msg = "验证码已发送";
            return null;
        });
        on("/verificationCode", false, r -> {
            r.st.checkCode(phone(r, "telephone"), r.s("verCode"), r.s("verCodeType").isEmpty() ? "2" : r.s("verCodeType"), false);
            r.msg = "验证成功";
            return null;
        });
        on("/resetPassword", false, r -> {
            JsonObject u = resetPassword(r);
            r.msg = "密码重置成功";
            return s(u, "userId");
        });
        on("/online/resetPassword", false, r -> {
            JsonObject u = resetPassword(r);
            r.msg = "密码修改成功";
            return r.st.userData(u, r.user == u ? r.token : session(r, u));
        });
        on("/modifyPwd", true, r -> {
            String old = r.need("oldPwd", "请输入原密码");
            if (!old.equals(s(r.user, "loginPwd"))) throw fail("原密码错误");
            String pwd = newPassword(r);
            if (pwd.equals(old)) throw fail("新密码不能与原密码相同");
            r.user.addProperty("loginPwd", pwd);
            r.msg = "修改成功";
            return r.st.userData(r.user, r.token);
        });
        on("/modifyTele", true, r -> {
            String phone = phone(r, "telphone");
            if (r.st.userByPhone(phone) != null) throw fail("该手机号已被使用");
            r.st.checkCode(phone, r.s("verCode"), "3", true);
            r.user.addProperty("loginName", phone);
            r.user.addProperty("driverTelephone", phone);
            r.msg = "修改成功";
            return r.st.userData(r.user, r.token);
        });
        on("/cartype/list", false, r -> r.st.list("carTypes"));
        on("/register/driver", false, r -> {
            String name = r.need("driverName", "请输入姓名"), phone = phone(r, "driverTelephone");
            if (!r.s("idCard").matches("\\d{17}[0-9Xx]")) throw fail("请输入正确的身份证号");
            if (r.st.userByPhone(phone) != null) throw fail("该手机号已注册");
            String carNum = r.need("carNum", "请输入车牌号").toUpperCase();
            if (carNum.length() < 7) throw fail("请输入正确车牌号");
            for (JsonObject u : r.st.all("users"))
                if (s(u.getAsJsonObject("carInfo"), "carNum").equalsIgnoreCase(carNum)) throw fail("该车辆已注册");
            JsonObject type = r.st.find("carTypes", "fctId", r.s("carTypeFctId"));
            if (type == null) throw fail("请选择车型");
            for (String k : new String[]{"headPath", "idCardFrontPath", "idCardReversePath", "drivingLicencePath", "drivingLicensePath", "carPhotoPath"})
                if (!r.st.files.containsKey(r.s(k))) throw fail("请上传全部照片");
            String pwd = newPassword(r);
            r.st.checkCode(phone, r.s("verCode"), "1", true);
            JsonObject u = new JsonObject();
            u.addProperty("userId", r.st.id("U"));
            for (String k : new String[]{"driverName", "idCard", "linkmanTelephone", "usualAddr", "detailedAddr", "headPath", "idCardFrontPath",
                    "idCardReversePath", "drivingLicencePath", "deviceId"}) u.addProperty(k, r.s(k));
            u.addProperty("deviceType", i(r.body, "deviceType"));
            u.addProperty("driverName", name);
            u.addProperty("loginName", phone);
            u.addProperty("driverTelephone", phone);
            u.addProperty("loginPwd", pwd);
            u.addProperty("userType", 3);
            u.addProperty("status", 1);
            u.addProperty("registerTime", System.currentTimeMillis());
            u.addProperty("balance", "0.00");
            u.addProperty("dispatch", 1);
            JsonObject car = new JsonObject();
            car.addProperty("carId", r.st.id("C"));
            car.addProperty("carNum", carNum);
            car.addProperty("bigFrame", r.s("bigFrame"));
            car.addProperty("fctId", s(type, "fctId"));
            car.addProperty("carModelName", s(type, "carTypeName"));
            car.addProperty("carModelIcon", s(type, "carModelIcon"));
            for (String k : new String[]{"Length", "Width", "Height"}) {
                car.addProperty("car" + k, d(type, "car" + k));
                car.addProperty("car" + k + "Str", s(type, "car" + k) + "米");
            }
            car.addProperty("carMaxWeight", s(type, "carMaxWeight"));
            car.addProperty("carMaxWeightStr", s(type, "carMaxWeight") + "吨");
            car.addProperty("carMaxBulk", s(type, "carMaxBulk"));
            car.addProperty("carMaxBulkStr", s(type, "carMaxBulk") + "方");
            car.addProperty("carPhotoPath", r.s("carPhotoPath"));
            car.addProperty("drivingLicensePath", r.s("drivingLicensePath"));
            u.add("carInfo", car);
            r.st.list("users").add(u);
            r.msg = "注册成功";
            return s(u, "userId");
        });
        on("/user/updateHeadPath", true, r -> {
            String path = r.need("value", "请上传头像").replaceAll("^/+", "");
            if (!r.st.files.containsKey(path)) throw fail("头像文件不存在");
            r.user.addProperty("headPath", path);
            r.msg = "头像已更新";
            return r.st.userData(r.user, r.token);
        });
        on("/app/checkVersion", false, r -> {
            JsonObject app = r.st.db.getAsJsonObject("app");
            int mine = (int) d(r.body, "versionCode");
            if (i(app, "versionCode") <= mine) {
                r.msg = "已是最新版本";
                return null;
            }
            JsonObject o = app.deepCopy();
            r.st.files.putIfAbsent(s(app, "filePath"), ("release " + s(app, "versionName")).getBytes());  // no real APK here
            o.addProperty("fileUrl", r.st.base + "/" + s(app, "filePath"));
            r.msg = "发现新版本";
            return o;
        });
        on("/driver/service/telephone", false, r -> s(r.st.db, "servicePhone"));

        on("/driverMessage/queryMessageList", true, r -> messages(r));
        on("/driverMessage/read", true, r -> {
            JsonObject m = r.st.find("messages", "msgId", r.need("msgId", "缺少消息编号"));
            if (m == null || !s(m, "userId").equals(r.uid())) throw fail("消息不存在");
            m.addProperty("readStatus", 1);
            return messages(r);
        });

        on("/driver/queryClockInStatus", true, r -> next(r.st, r.uid()));
        // body: month ("yyyy-MM", optional, default this month); data: days of month with a clock-in, e.g. ["3","17"]
        on("/driver/queryMonthlyClockInList", true, r ->
                r.st.clockDays(r.uid(), r.s("month").isEmpty() ? State.date(System.currentTimeMillis(), "yyyy-MM") : r.s("month")));
        // body: clockLongitude, clockLatitude, clockType (1 in, 2 out; absent = the one due); data: {clockType, next, clockTime}
        on("/driver/clock", true, r -> {
            int next = next(r.st, r.uid()), type = r.s("clockType").isEmpty() ? next : (int) d(r.body, "clockType");
            if (type != next) throw fail(type == 1 ? "您今天已上班打卡" : "您今天还未上班打卡");
            JsonObject c = new JsonObject();
            c.addProperty("userId", r.uid());
            c.addProperty("clockType", type);
            c.addProperty("clockLongitude", d(r.body, "clockLongitude"));
            c.addProperty("clockLatitude", d(r.body, "clockLatitude"));
            c.addProperty("createTime", System.currentTimeMillis());
            r.st.list("clocks").add(c);
            JsonObject o = new JsonObject();
            o.addProperty("clockType", type);
            o.addProperty("next", next(r.st, r.uid()));
            o.addProperty("clockTime", State.date(l(c, "createTime"), "HH:mm"));
            r.msg = type == 1 ? "上班打卡成功" : "下班打卡成功";
            return o;
        });
    }

    static JsonObject frame3(String message) {
        JsonObject f = new JsonObject();
        f.addProperty("codeType", 3);
        f.addProperty("message", message);
        return f;
    }

    /** The clock type due next today: 1 (clock in) until clocked in, then 2 (clock out), then 1 again. */
    static int next(State st, String userId) {
        String today = State.date(System.currentTimeMillis(), "yyyy-MM-dd");
        int last = 2;
        for (JsonObject c : st.all("clocks", "userId", userId))
            if (State.date(l(c, "createTime"), "yyyy-MM-dd").equals(today)) last = i(c, "clockType");
        return last == 1 ? 2 : 1;
    }

    private static JsonArray messages(Backend.Req r) {
        List<JsonObject> l = new ArrayList<>(r.st.all("messages", "userId", r.uid()));
        l.sort((a, b) -> Long.compare(l(b, "createTime"), l(a, "createTime")));
        JsonArray out = new JsonArray();
        for (JsonObject m : l) {
            JsonObject o = m.deepCopy();
            o.addProperty("createDate", State.date(l(m, "createTime"), "yyyy-MM-dd HH:mm"));
            out.add(o);
        }
        return out;
    }

    private static String phone(Backend.Req r, String key) {
        String p = r.need(key, "请输入手机号");
        if (!p.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return p;
    }

    private static String newPassword(Backend.Req r) {
        String pwd = r.need("password", "请输入密码");
        if (pwd.length() < 6) throw fail("密码不能少于六位");
        if (!pwd.equals(r.s("surePassword"))) throw fail("两次密码不一致");
        return pwd;
    }

    private static JsonObject resetPassword(Backend.Req r) {
        String phone = phone(r, "telphone");
        JsonObject u = r.st.userByPhone(phone);
        if (u == null) throw fail("该手机号未注册");
        String pwd = newPassword(r);
        r.st.checkCode(phone, r.s("verCode"), "2", true);
        u.addProperty("loginPwd", pwd);
        return u;
    }

    private static String session(Backend.Req r, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        r.st.tokens.put(token, s(u, "userId"));
        return token;
    }
}
