/*
 * Stand-in for the app's backend (not available): sign-in and the first profile.
 *
 *  Sms/single_sms        telephone                          -> {}; prints "SMS code for <phone>: <code>"
 *  User/login            telephone_prefix, telephone, code   -> login data (below); code "1" 验证码错误
 *  user/city             type "1"                             -> [{id,name,type}] provinces
 *                        type "2", id (province id)           -> [{id,name,type}] its cities
 *  user/getinformation   token, name, sex, cityid, companyname, companyposition, labels -> profile
 *  User/wxlogin          openid                               -> login data; code "5" when not bound
 *  User/wxbinding        openid, telephone, code, nickname, sex, headimgurl -> login data
 *  login data: {id, token, yunxin_accid (= id), yunxin_token, company_position, name, avatar}
 *
 * And the WeChat sign-in stand-in (plain JSON, as WeChat answers):
 *  GET /sns/oauth2/access_token?appid&secret&code&grant_type -> {access_token, expires_in, refresh_token, openid, scope}
 *  GET /sns/userinfo?access_token&openid                     -> {openid, nickname, sex, headimgurl, ...}
 * Test hook: GET /__test/sms_code?telephone=… -> {"telephone":…,"sms_code":… ("" if none)}.
 *
 * Tables: user, session (Server), wx_token, wx_profile; "province" and "city" come from seed.json.
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserApi {

    /** Last SMS code issued per phone number (the SMS gateway's stand-in). */
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();

    private UserApi() {
    }

    static void register(Server s) {
        s.route("sms/single_sms", false, UserApi::singleSms);
        s.route("user/login", false, UserApi::login);
        s.route("user/city", false, UserApi::city);
        s.route("user/getinformation", true, UserApi::getInformation);
        s.route("user/wxlogin", false, UserApi::wxLogin);
        s.route("user/wxbinding", false, UserApi::wxBinding);
        s.route("user/labels_list", false, UserApi::industries);
        s.route("user/agreement", false, UserApi::agreement);
        s.routePath("/sns/oauth2/access_token", UserApi::wxAccessToken);
        s.routePath("/sns/userinfo", UserApi::wxUserInfo);
        s.routePath("/__test/sms_code", req -> {
            String phone = req.param("telephone").trim();
            String code = lastCode(phone);
            return Db.row("telephone", phone, "sms_code", code == null ? "" : code);
        });
    }

    /** The last SMS code issued for the phone, or null. For tests. */
    public static String lastCode(String phone) {
        return phone == null ? null : SMS_CODES.get(phone.trim());
    }

    /** The industries as IndustryActivity reads them: each top industry with its sub-industries. */
    private static Object industries(Req req) {
        JSONArray tops = new JSONArray();
        for (JSONObject top : req.db().where("industry", "parent_industry_id", "0")) {
            JSONObject item = Db.pick(top, "id", "parent_industry_id", "name");
            item.put("list", Db.pickAll(req.db().where("industry", "parent_industry_id", Db.str(top, "id")),
                    "id", "parent_industry_id", "name"));
            tops.add(item);
        }
        return Db.row("labels_list", tops);
    }

    /** The user agreement page (its text is in the seed). */
    private static Object agreement(Req req) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        for (JSONObject part : req.db().table("agreement")) {
            page.append("<h3>").append(Db.str(part, "title")).append("</h3><p>")
                    .append(Db.str(part, "content")).append("</p>");
        }
        return new Server.Html(page.append("</body></html>").toString());
    }

    // ---- phone sign-in ------------------------------------------------------------------------

    private static Object singleSms(Req req) {
        String phone = phone(req);
        String code = String.format("%06d", req.server().random().nextInt(1000000));
        SMS_CODES.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        req.msg("验证码已发送");
        return null;
    }

    private static Object login(Req req) {
        String phone = phone(req);
        checkCode(phone, req);
        JSONObject user = req.db().find("user", "telephone", phone);
        if (user == null) {
            user = newUser(req.db(), phone);
            user.put("telephone_prefix", req.param("telephone_prefix", "86"));
        }
        req.msg("登录成功");
        return loginData(req.server(), user);
    }

    /** The trimmed telephone parameter; code "1" when empty or not digits. */
    private static String phone(Req req) {
        String phone = req.require("telephone", "请输入手机号");
        if (!phone.matches("\\+?[0-9]{5,20}")) {
            throw new ApiException("1", "手机号格式不正确");
        }
        return phone;
    }

    private static void checkCode(String phone, Req req) {
        String code = req.require("code", "请输入验证码");
        if (!code.equals(SMS_CODES.get(phone))) {
            throw new ApiException("1", "验证码错误");
        }
    }

    /**
     * Adds a user with every profile field the sign-in screens read ("" until filled in); its IM
     * account (yunxin_accid) is its id. Other modules may add further fields to the row.
     */
    public static JSONObject newUser(Db db, String phone) {
        JSONObject u = Db.row(
                "telephone_prefix", "86",
                "telephone", phone == null ? "" : phone,
                "name", "",
                "avatar", "",
                "sex", "",
                "city_id", "",
                "city", "",
                "company_name", "",
                "company_position", "",
                "labels", "",
                "openid", "",
                "yunxin_accid", "",
                "yunxin_token", "",
                "token", "",
                "created_at", Db.now());
        db.insert("user", u);
        u.put("yunxin_accid", Db.str(u, "id"));
        return u;
    }

    /** Signs the user in: a new token (and IM token if none yet) and the data User/login replies. */
    public static JSONObject loginData(Server s, JSONObject user) {
        String token = s.issueToken(user);
        if (Db.str(user, "yunxin_token").isEmpty()) {
            user.put("yunxin_token", s.randomHex(16));
        }
        if (Db.str(user, "yunxin_accid").isEmpty()) {
            user.put("yunxin_accid", Db.str(user, "id"));
        }
        JSONObject d = Db.pick(user, "id", "token", "yunxin_accid", "yunxin_token", "company_position", "name", "avatar");
        d.put("token", token);
        return d;
    }

    // ---- places and the first profile ---------------------------------------------------------

    private static Object city(Req req) {
        String type = req.param("type").trim();
        if ("1".equals(type)) {
            return places(req.db().table("province"), "1");
        }
        if ("2".equals(type)) {
            String province = req.require("id", "请选择省份");
            return places(req.db().where("city", "province_id", province), "2");
        }
        throw new ApiException("1", "type 参数错误");
    }

    private static JSONArray places(Iterable<JSONObject> rows, String type) {
        JSONArray a = new JSONArray();
        for (JSONObject r : rows) {
            JSONObject p = Db.pick(r, "id", "name");
            p.put("type", type);
            a.add(p);
        }
        return a;
    }

    private static Object getInformation(Req req) {
        String name = req.require("name", "请输入姓名");
        String sex = req.require("sex", "请选择性别");
        if (!sex.equals("1") && !sex.equals("2")) {
            throw new ApiException("1", "请选择性别");
        }
        String companyName = req.require("companyname", "请输入公司名称");
        String companyPosition = req.require("companyposition", "请输入公司职位");
        String cityId = req.require("cityid", "请选择所在城市");
        JSONObject city = req.db().byId("city", cityId);
        if (city == null) {
            throw new ApiException("1", "请选择所在城市");
        }
        JSONObject user = req.user();
        user.put("name", name);
        user.put("sex", sex);
        user.put("company_name", companyName);
        user.put("company_position", companyPosition);
        user.put("city_id", cityId);
        user.put("city", Db.str(city, "name"));
        user.put("province_id", Db.str(city, "province_id"));
        user.put("labels", req.param("labels").trim());
        req.msg("保存成功");
        return Db.pick(user, "id", "name", "sex", "avatar", "city_id", "city", "company_name", "company_position", "labels");
    }

    // ---- WeChat sign-in -----------------------------------------------------------------------

    private static Object wxLogin(Req req) {
        String openid = req.require("openid", "缺少 openid");
        JSONObject user = req.db().find("user", "openid", openid);
        if (user == null) {
            throw new ApiException("5", "该微信未绑定手机号");
        }
        req.msg("登录成功");
        return loginData(req.server(), user);
    }

    private static Object wxBinding(Req req) {
        String openid = req.require("openid", "缺少 openid");
        String phone = phone(req);
        checkCode(phone, req);
        JSONObject bound = req.db().find("user", "openid", openid);
        JSONObject user = req.db().find("user", "telephone", phone);
        if (bound != null && bound != user) {
            throw new ApiException("1", "该微信已绑定其他手机号");
        }
        if (user != null && !Db.str(user, "openid").isEmpty() && !Db.str(user, "openid").equals(openid)) {
            throw new ApiException("1", "该手机号已绑定其他微信");
        }
        if (user == null) {
            user = newUser(req.db(), phone);
            user.put("name", req.param("nickname").trim());
            user.put("avatar", req.param("headimgurl").trim());
            String sex = req.param("sex").trim();
            user.put("sex", sex.equals("1") || sex.equals("2") ? sex : "");
        }
        user.put("openid", openid);
        req.msg("绑定成功");
        return loginData(req.server(), user);
    }

    /** WeChat's code-for-token exchange: the openid is derived from the code (same code, same openid). */
    private static Object wxAccessToken(Req req) {
        String code = req.param("code").trim();
        if (code.isEmpty()) {
            return wxError(40029, "invalid code");
        }
        // Any non-empty code is accepted, and the openid is a hash of the code, so the same code
        // can be exchanged again and always gives the same openid and a fresh token pair, unlike
        // WeChat, which rejects a code it has already exchanged.
        String openid = "o" + sha256Hex("wx-openid:" + code).substring(0, 27);
        Db db = req.db();
        if (db.find("wx_profile", "openid", openid) == null) {
            String tail = openid.substring(openid.length() - 4);
            db.insert("wx_profile", Db.row(
                    "openid", openid,
                    "nickname", "微信用户" + tail,
                    "sex", "1",
                    "headimgurl", "{baseUrl}/uploads/placeholder-wx-" + tail + ".png"));
        }
        // appid is only stored and secret and grant_type are never read, so any values pass,
        // unlike WeChat, which answers with an error when the appid or secret is wrong.
        JSONObject t = db.insert("wx_token", Db.row(
                "access_token", req.server().randomHex(24),
                "refresh_token", req.server().randomHex(24),
                "openid", openid,
                "code", code,
                "appid", req.param("appid")));
        JSONObject out = new JSONObject(true);
        out.put("access_token", Db.str(t, "access_token"));
        // expires_in is only reported, since wx_token rows have no expiry and wxUserInfo keeps
        // accepting the token, unlike WeChat, where an access token stops working once it has
        // expired.
        out.put("expires_in", 7200);
        out.put("refresh_token", Db.str(t, "refresh_token"));
        out.put("openid", openid);
        out.put("scope", "snsapi_userinfo");
        return out;
    }

    private static Object wxUserInfo(Req req) {
        JSONObject t = req.db().find("wx_token", "access_token", req.param("access_token").trim());
        if (t == null || req.param("access_token").trim().isEmpty()) {
            return wxError(40001, "invalid credential");
        }
        String openid = req.param("openid").trim();
        if (!openid.isEmpty() && !openid.equals(Db.str(t, "openid"))) {
            return wxError(40003, "invalid openid");
        }
        JSONObject p = req.db().find("wx_profile", "openid", Db.str(t, "openid"));
        JSONObject out = new JSONObject(true);
        out.put("openid", Db.str(p, "openid"));
        out.put("nickname", Db.str(p, "nickname"));
        out.put("sex", Integer.parseInt(Db.str(p, "sex").isEmpty() ? "0" : Db.str(p, "sex")));
        out.put("province", "");
        out.put("city", "");
        out.put("country", "CN");
        out.put("headimgurl", Db.str(p, "headimgurl"));
        out.put("privilege", new JSONArray());
        return out;
    }

    private static JSONObject wxError(int code, String msg) {
        JSONObject e = new JSONObject(true);
        e.put("errcode", code);
        e.put("errmsg", msg);
        return e;
    }

    private static String sha256Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
