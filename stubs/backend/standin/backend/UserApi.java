// Stands in for the app's backend: devices and users, SMS login, app configuration, ad slots, reports.
package standin.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static standin.backend.Backend.fail;
import static standin.backend.Backend.obj;
import static standin.backend.Backend.ok;
import static standin.backend.Backend.s;

/** /api/User/*, /user/info/edit, /img/upload, /api/App/GetConf, /api/ad/*, /api/tv/TvStat and the report endpoints. */
final class UserApi {
    private final Backend b;

    UserApi(Backend b) {
        this.b = b;
        b.routes.put("/api/User/Reg", this::register);
        b.routes.put("/api/User/SendSmscode", this::sendSmsCode);
        b.routes.put("/api/User/LoginSmscode", this::login);
        b.routes.put("/api/User/Logout", this::logout);
        b.routes.put("/api/User/CancelAccount", this::cancel);
        b.routes.put("/api/User/GetUserinfo", this::info);
        b.routes.put("/api/User/AddFeedback", this::feedback);
        b.routes.put("/user/info/edit", this::edit);
        b.routes.put("/api/App/GetConf", req -> ok("navbar", b.seed.navbar, "agreement_url",
                obj("user", b.url() + "agreement/user", "privacy", b.url() + "agreement/privacy", "children", b.url() + "agreement/minors")));
        b.routes.put("/api/ad/AdConfig", req -> ok("data", b.seed.ad_config));
        b.routes.put("/api/ad/AdStat", req -> report(req, b.adStats));
        b.routes.put("/api/tv/TvStat", req -> report(req, b.tvStats));
        b.routes.put("/report/app/ver", req -> note("/report/app/ver", req));
        b.routes.put("/user/report/promotion", req -> note("/user/report/promotion", req));
    }

    /** A user's data as SucBean.data: what the app stores after a registration or login. */
    private Map<String, Object> data(User u) {
        Map<String, Object> data = obj("userid", u.id, "token", u.token, "user_nickname", u.nickname, "mobile", u.mobile,
                "login_status", u.loggedIn ? "1" : "0", "open_page", b.seed.open_page);
        if (b.seed.open_page == 1) {
            // Open the player on the drama watched last (or the first drama).
            int tv = b.seed.dramas.get(0).id, series = 1;
            for (Map.Entry<Integer, long[]> h : u.history.entrySet()) { tv = h.getKey(); series = (int) h.getValue()[0]; }
            data.put("tv_id", tv);
            data.put("series", series);
        }
        return data;
    }

    /**
     * Registers the device: the user it names by userid (created under that id if the backend doesn't know it,
     * e.g. after a restart), else the guest of its auid, else a new guest. Always with a fresh token.
     */
    private Object register(JsonObject req) {
        String id = s(req, "userid"), auid = s(req, "auid");
        User u = id != null && !id.isEmpty() ? b.users.get(id) : null;
        if (u == null && (id == null || id.isEmpty()) && auid != null) {
            for (User other : b.users.values()) if (auid.equals(other.auid) && other.mobile == null) u = other;
        }
        if (u == null) u = b.newUser(id == null || id.isEmpty() ? null : id, auid);
        u.token = b.newToken();
        return ok("data", data(u));
    }

    /** Remembers a new 6-digit code for the mobile and prints it as the phone would receive it; tests read it from GET /debug/smscode. */
    private Object sendSmsCode(JsonObject req) {
        String mobile = s(req, "mobile");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) return fail(400, "手机号格式错误");
        b.smsCodes.put(mobile, String.format("%06d", b.random.nextInt(1_000_000)));
        System.out.println("SMS to " + mobile + ": " + b.smsCodes.get(mobile));
        return ok();
    }

    /**
     * Logs in with the code sent to the mobile: the user of that mobile, else the requesting guest (who keeps
     * its follows and history), else a new user. The code is used up.
     */
    private Object login(JsonObject req) {
        String mobile = s(req, "mobile"), code = s(req, "smscode");
        if (mobile == null || code == null || !code.equals(b.smsCodes.get(mobile))) return fail(400, "验证码错误");
        b.smsCodes.remove(mobile);
        User u = null;
        for (User other : b.users.values()) if (mobile.equals(other.mobile)) u = other;
        if (u == null) {
            u = b.user(req);
            if (u == null || u.mobile != null) u = b.newUser(null, s(req, "auid"));
            u.mobile = mobile;
            u.nickname = "用户" + mobile.substring(7);
        }
        u.loggedIn = true;
        u.token = b.newToken();
        return ok("data", data(u));
    }

    /** Logs the user out: the device goes on as a new guest. */
    private Object logout(JsonObject req) {
        User u = b.user(req);
        if (u == null) return Backend.expired();
        u.loggedIn = false;
        u.token = b.newToken();
        return ok("data", data(b.newUser(null, s(req, "auid") != null ? s(req, "auid") : u.auid)));
    }

    /** Deletes the user and all that is kept for it: the device goes on as a new guest. */
    private Object cancel(JsonObject req) {
        User u = b.user(req);
        if (u == null) return Backend.expired();
        b.users.remove(u.id);
        return ok("data", data(b.newUser(null, u.auid)));
    }

    private Object info(JsonObject req) {
        User u = b.user(req);
        return u == null ? Backend.expired() : ok("data", obj("userid", u.id, "user_nickname", u.nickname, "mobile", u.mobile,
                "login_status", u.loggedIn ? "1" : "0", "mail", u.mail, "birthday", u.birthday, "headimgurl", u.avatar));
    }

    private Object feedback(JsonObject req) {
        User u = b.user(req);
        if (u == null) return Backend.expired();
        String content = s(req, "fbcontent");
        if (content == null || content.isEmpty()) return fail(400, "反馈内容不能为空");
        b.feedback.add(Map.of("userid", u.id, "fbcontent", content, "time", LocalDateTime.now().toString()));
        return ok();
    }

    /** Profile edit, novel-API style: code 0 is success. */
    private Object edit(JsonObject req) {
        User u = b.user(req);
        if (u == null) return fail(10, "unknown user");
        if (s(req, "username") != null && !s(req, "username").isEmpty()) u.nickname = s(req, "username");
        if (s(req, "mail") != null) u.mail = s(req, "mail");
        if (s(req, "birthday") != null) u.birthday = s(req, "birthday");
        if (s(req, "headimgur") != null) u.avatar = s(req, "headimgur");
        return obj("code", 0, "errcode", 0, "msg", "ok");
    }

    /** /img/upload: keeps the image (the first part of a multipart body, or the whole body) and answers its URL (ImageHeadBean). */
    Object upload(String contentType, String suffix, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at >= 0) {
            String text = new String(body, StandardCharsets.ISO_8859_1), boundary = "--" + contentType.substring(at + 9).replace("\"", "");
            int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)), end = text.indexOf("\r\n" + boundary, start);
            if (start >= 0 && end > start) body = Arrays.copyOfRange(body, start + 4, end);
        }
        String name = "u" + (b.uploads.size() + 1) + "." + (suffix == null || !suffix.matches("\\w{1,5}") ? "jpg" : suffix);
        b.uploads.put(name, body);
        return obj("errcode", 0, "url", b.url() + "img/" + name);
    }

    /** Records an AdStat/TvStat report; 402 (still recorded) when the user is unknown, so the app registers again. */
    private Object report(JsonObject req, List<Map<String, String>> list) {
        list.add(Backend.fields(req));
        return b.user(req) == null ? Backend.expired() : ok();
    }

    private Object note(String path, JsonObject req) {
        Map<String, String> entry = Backend.fields(req);
        entry.put("path", path);
        b.reports.add(entry);
        return obj("code", 0, "errcode", 0, "msg", "ok");
    }
}
