/*
 * Stand-in for the app's backend (not available): videos, membership and pay orders, notices, feedback, push registration.
 *
 *  video/video_title             token                         -> {video_title:[{id,title,picture,sort}]} (by sort)
 *  video/video_list              token [, data_type]           -> {video_list:[{id,video_title,picture,video_url,read,data_type}]}
 *  video/video_recommend         token                         -> {video_recommend:[{id,video_title,picture,video_url,read,type_name}]} (most played 6)
 *  user/member                   token                         -> {member:{is_member ("1" until the end date),end,authentication_res,avatar,name}}
 *  pay/exemption_experience      token                         -> {end}; the free trial: member for TRIAL_DAYS from today, once ("1" after)
 *  Pay/pay_member                token, data_type, data_day, money -> {id}: an unpaid order (table pay_order, status "0")
 *  Pay/pay                       token, id, pay_type           -> WeChat pay request {appid,partnerid,prepayid,noncestr,timestamp,sign};
 *                                                                 WeChat pay is a billing service: no payment is ever confirmed here,
 *                                                                 the order stays unpaid
 *  Homelist/news_push_message    token                         -> {news_push_message:[…]}: others' comments on my posts (type "1")
 *                                                                 and articles (type "3"), newest first, with the commenter and
 *                                                                 dynamic_data_info (the post or article)
 *  user/authentication_message   token                         -> {authentication_message:[{id,uid,type,status_type ("1" passed,
 *                                                                 "0" refused),content,data_id,created_at,read_status}], num}:
 *                                                                 the results of my authentications (table authentication, MeApi)
 *  my/feedback                   token, content, phone         -> {} (table feedback)
 *  user/unjpush                  token                         -> {}: forgets my push registration (user RegistrationID, jpush_type)
 *                                                                 and ends the session: the token is refused from then on
 *  /api/v1/search_people         search (token unused)         -> {people_list:[{id,name,avatar,telephone,is_friend,company_name,
 *                                                                 company_position}]}: people whose name or phone holds it
 * Test hook (the admin's review): GET /__test/review_authentication?telephone=…&type=…&status=1|2 -> {}
 *
 * Membership lives on the user row: is_member, membership_start_time, membership_end_time (yyyy-MM-dd), trial_used.
 * Empty pictures are left out of replies and empty avatars become the default picture (the app loads any non-null one).
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MiscApi {

    static final int TRIAL_DAYS = 7;
    private static final String[] AUTH_TYPES = {"身份证", "名片", "工牌", "在职证明"};

    private MiscApi() {
    }

    static void register(Server s) {
        s.route("video/video_title", true, req -> {
            List<JSONObject> rows = new ArrayList<>(req.db().table("video_category"));
            rows.sort(Comparator.comparingInt(r -> num(Db.str(r, "sort"))));
            return Db.row("video_title", Db.pickAll(rows, "id", "title", "picture", "sort"));
        });
        s.route("video/video_list", true, req -> {
            String type = req.param("data_type");
            List<JSONObject> rows = type.isEmpty() ? req.db().table("video") : req.db().where("video", "data_type", type);
            return Db.row("video_list", Db.pickAll(rows, "id", "video_title", "picture", "video_url", "read", "data_type"));
        });
        s.route("video/video_recommend", true, req -> {
            List<JSONObject> rows = new ArrayList<>(req.db().table("video"));
            rows.sort(Comparator.comparingInt((JSONObject r) -> num(Db.str(r, "read"))).reversed());
            return Db.row("video_recommend", Db.pickAll(rows.subList(0, Math.min(6, rows.size())),
                    "id", "video_title", "picture", "video_url", "read", "type_name"));
        });
        s.route("user/member", true, MiscApi::member);
        s.route("pay/exemption_experience", true, MiscApi::trial);
        s.route("pay/pay_member", true, req -> {
            JSONObject order = req.db().insert("pay_order", Db.row("uid", req.userId(),
                    "data_type", req.param("data_type", "1"), "data_day", req.param("data_day", "1"),
                    "money", req.require("money", "请选择开通金额"), "status", "0", "prepay_id", "", "created_at", Db.now()));
            req.msg("订单已创建");
            return Db.pick(order, "id", "money", "status");
        });
        s.route("pay/pay", true, req -> {
            JSONObject order = req.db().byId("pay_order", req.param("id"));
            if (order == null || !Db.str(order, "uid").equals(req.userId())) {
                throw new ApiException("1", "订单不存在");
            }
            order.put("prepay_id", "wx" + req.server().randomHex(14));
            order.put("pay_type", req.param("pay_type", "1"));
            return Db.row("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109", "prepayid", Db.str(order, "prepay_id"),
                    "noncestr", req.server().randomHex(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", req.server().randomHex(16).toUpperCase());
        });
        s.route("homelist/news_push_message", true, MiscApi::commentNotices);
        s.route("user/authentication_message", true, MiscApi::authenticationNotices);
        s.route("my/feedback", true, req -> {
            req.db().insert("feedback", Db.row("uid", req.userId(), "content", req.require("content", "请填写您的意见或建议"),
                    "phone", req.param("phone"), "created_at", Db.now()));
            req.msg("系统已收到，感谢您的反馈");
            return null;
        });
        s.route("v1/search_people", false, req -> {
            String q = req.param("search").trim();
            JSONArray people = new JSONArray();
            for (JSONObject u : q.isEmpty() ? new ArrayList<JSONObject>() : req.db().filter("user",
                    u -> Db.str(u, "name").contains(q) || Db.str(u, "telephone").contains(q))) {
                JSONObject p = Db.pick(u, "id", "name", "telephone", "company_name", "company_position");
                p.put("is_friend", "0");
                p.put("avatar", avatar(u));
                people.add(p);
            }
            return Db.row("people_list", people);
        });
        s.routePath("/__test/review_authentication", req -> {
            JSONObject u = req.db().find("user", "telephone", req.param("telephone").trim());
            JSONObject a = u == null ? null : req.db().find("authentication", r -> Db.str(u, "id").equals(Db.str(r, "uid"))
                    && req.param("type").equals(Db.str(r, "type")));
            if (a != null) {
                a.put("status", req.param("status"));
                u.put("authentication_res", MeApi.authenticationRes(req.db(), Db.str(u, "id")));
            }
            return new JSONObject();
        });
        s.route("user/unjpush", true, req -> {
            req.user().put("RegistrationID", "");
            req.user().put("jpush_type", "");
            req.db().delete("session", r -> req.token().equals(Db.str(r, "token")));
            req.msg("已退出");
            return null;
        });
    }

    // ---- membership -----------------------------------------------------------------------------

    /** Whether the user is a member today (is_member is kept in step with the end date). */
    static boolean isMember(JSONObject user) {
        String end = Db.str(user, "membership_end_time");
        boolean member = !end.isEmpty() && !LocalDate.parse(end).isBefore(LocalDate.now());
        user.put("is_member", member ? "1" : "0");
        return member;
    }

    private static Object member(Req req) {
        JSONObject user = req.user();
        JSONObject member = Db.row("is_member", isMember(user) ? "1" : "0", "end", Db.str(user, "membership_end_time"),
                "authentication_res", Db.str(user, "authentication_res").isEmpty() ? "0" : Db.str(user, "authentication_res"),
                "name", Db.str(user, "name"));
        member.put("avatar", avatar(user));
        return Db.row("member", member);
    }

    private static Object trial(Req req) {
        JSONObject user = req.user();
        if ("1".equals(Db.str(user, "trial_used"))) {
            throw new ApiException("1", "您已体验过会员");
        }
        LocalDate today = LocalDate.now();
        user.put("trial_used", "1");
        user.put("membership_start_time", today.toString());
        user.put("membership_end_time", today.plusDays(TRIAL_DAYS).toString());
        user.put("is_member", "1");
        req.msg("已开通");
        return Db.row("end", Db.str(user, "membership_end_time"));
    }

    // ---- notices --------------------------------------------------------------------------------

    private static Object commentNotices(Req req) {
        Db db = req.db();
        String me = req.userId();
        JSONArray list = new JSONArray();
        List<JSONObject> comments = db.filter("comment", c -> !me.equals(Db.str(c, "uid"))
                && ("1".equals(Db.str(c, "data_type")) || "3".equals(Db.str(c, "data_type"))));
        comments.sort(Comparator.comparing((JSONObject c) -> Db.str(c, "created_at"))
                .thenComparingInt(c -> num(Db.str(c, "id"))).reversed());
        for (JSONObject c : comments) {
            boolean post = "1".equals(Db.str(c, "data_type"));
            JSONObject target = db.byId(post ? "dynamic" : "article", Db.str(c, "data_id"));
            if (target == null || !me.equals(Db.str(target, "uid"))) {
                continue;
            }
            JSONObject from = db.byId("user", Db.str(c, "uid"));
            JSONObject row = Db.row("id", Db.str(c, "id"), "uid", Db.str(c, "uid"), "type", Db.str(c, "data_type"),
                    "comment", Db.str(c, "comment"), "data_id", Db.str(c, "data_id"), "status", "0",
                    "create_time", Db.str(c, "created_at"), "updata_time", Db.str(c, "created_at"),
                    "name", Db.str(from, "name"), "company_name", Db.str(from, "company_name"),
                    "company_position", Db.str(from, "company_position"),
                    "authentication_res", Db.str(from, "authentication_res").isEmpty() ? "0" : Db.str(from, "authentication_res"));
            row.put("avatar", avatar(from));
            JSONObject info = Db.pick(target, "id", "uid", "created_at");
            info.put("type", Db.str(c, "data_type"));
            if (post) {
                info.put("content", Db.str(target, "content"));
                image(info, "picture", Db.str(target, "picture").split(",")[0].trim());
            } else {
                info.put("title", Db.str(target, "title"));
                image(info, "poster", Db.str(target, "poster"));
            }
            row.put("dynamic_data_info", info);
            list.add(row);
        }
        return Db.row("news_push_message", list);
    }

    private static Object authenticationNotices(Req req) {
        JSONArray list = new JSONArray();
        List<JSONObject> rows = req.db().filter("authentication", a -> req.userId().equals(Db.str(a, "uid"))
                && ("1".equals(Db.str(a, "status")) || "2".equals(Db.str(a, "status"))));
        rows.sort(Comparator.comparingInt((JSONObject a) -> num(Db.str(a, "id"))).reversed());
        for (JSONObject a : rows) {
            int type = num(Db.str(a, "type"));
            String what = type >= 0 && type < AUTH_TYPES.length ? AUTH_TYPES[type] : "职业";
            boolean passed = "1".equals(Db.str(a, "status"));
            list.add(Db.row("id", Db.str(a, "id"), "uid", req.userId(), "type", Db.str(a, "type"),
                    "status_type", passed ? "1" : "0", "data_id", Db.str(a, "id"),
                    "content", passed ? "您提交的" + what + "认证已通过审核" : "您提交的" + what + "认证未通过审核，请重新上传",
                    "created_at", Db.str(a, "create_time"), "read_status", "0"));
        }
        return Db.row("authentication_message", list, "num", String.valueOf(list.size()));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Puts an image URL only when there is one (the app hands any non-null one to Picasso). */
    private static void image(JSONObject row, String key, String url) {
        if (!url.isEmpty()) {
            row.put(key, url);
        }
    }

    /** The user's avatar, or the default picture (as FeedApi gives it) when none is set. */
    private static String avatar(JSONObject user) {
        String a = Db.str(user, "avatar");
        return a.isEmpty() ? "{baseUrl}/uploads/placeholder-avatar.png" : a;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
