/*
 * Stand-in for the app's backend (not available): me: my profile and homepage, my lists, labels, sign-in days and draws, influence, authentication, cards, plans.
 *
 *  my/index                 token -> {index:{id,avatar,name,company_name,company_position,telephone,score,
 *                           friend (accepted friends),authentication_res,is_member}}
 *  user/personal_homepage   token -> {personal_homepage:{name,avatar,telephone,location,birthday (left out
 *                           when unset),score,company_name,company_position,sex,authentication_res,labels,profile,
 *                           is_friend}, user_data:{evaluate,dynamic,coordination,article,conversation},
 *                           others_work_experience_list:[…], others_education_experience_details:[…]}
 *  my/my_dateil             token -> {my_dateil:{the user's fields; industry as its name}}
 *  my/set_my                token, name, sex, avatar, birthday, hometown, location, company_name,
 *                           company_position, industry (id) -> {}; every field is set to what is sent
 *                           (a missing one becomes ""); the telephone is not changed here
 *  my/set_profile           token, profile -> {}          user/set_labels  token, data_labels ("a,b") -> {}
 *  user/user_dynamic_list | user_article_list | user_coordination_list | user_evaluate_list
 *                           token -> {user_…_list:[…]} my own rows (newest first), with author and counts
 *  My/sign_index            token -> {sign_index:{score, sign_num ("0".."7": the streak within its week),
 *                           draw (draws left), draw_lucky_name}}
 *  my/set_sign              token -> {}; once a day ("1" 今天已经签到过了): +10 influence, +1 draw
 *  My/draw                  token -> {prize}; uses a draw ("1" 翻牌机会用完了哦), the prize adds influence
 *  my/effect                token -> {effect:{score, ranking, yesterday, today, effect:[7 daily gains, oldest
 *                           first], data_effect:[{picture, title (the seed's influence_task rows), progress (0..10),
 *                           status ("1" done)}]}}: the tasks' progress is computed from the user's own data
 *  My/authentication        token, type ("0".."3"), picture -> {}; the slot's photo, under review (status "0")
 *  My/authentication_list   token -> {authentication:[{id,uid,type,picture,status,create_time}]}
 *                           status "0" under review, "1" passed, "2" refused; any passed one makes
 *                           authentication_res "1" (kept on the user row too, which other modules read)
 *  My/card_list, My/add_card (token, picture) -> {card_list:[…]} / {}
 *  My/add_plan              token, content, remindtime ("yyyy-MM-dd" [HH:mm[:ss]]; a date alone means its end)
 *  My/conduct_plan, my/history_plan  token -> {conduct_plan:[…]} (not yet due) / {history_plan:[…]} (due)
 * An empty avatar or article poster is sent as a placeholder picture (Picasso refuses ""); my_dateil leaves it out.
 * Test hook: GET /__test/sign_days?telephone=…&days=N -> {} signs the user in on each of the N days before today.
 *
 * Tables: evaluate, sign, influence, authentication, card, plan; user rows get profile, birthday, hometown,
 * location, industry, draw, draw_lucky_name, authentication_res. Membership is MiscApi's (MiscApi.isMember).
 * Reads: user, friend, dynamic, article, coordination, comment, thumb, collection, conversation, work_experience,
 * education_experience, industry, city, influence_task.
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MeApi {

    private static final String[] PRIZES = {"影响力+5", "影响力+10", "影响力+20"};
    private static final int[] PRIZE_POINTS = {5, 10, 20};
    /** The fields of a complete profile, one tenth of 完善个人资料 each. */
    private static final String[] PROFILE_FIELDS = {"name", "sex", "avatar", "birthday", "hometown", "location",
            "company_name", "company_position", "industry", "profile"};

    private MeApi() {
    }

    static void register(Server s) {
        s.route("my/index", true, MeApi::index);
        s.route("user/personal_homepage", true, MeApi::homepage);
        s.route("my/my_dateil", true, req -> obj("my_dateil", detail(req.db(), req.user())));
        s.route("my/set_my", true, MeApi::setMy);
        s.route("my/set_profile", true, req -> {
            req.user().put("profile", req.require("profile", "请输入个人简介"));
            req.msg("保存成功");
            return null;
        });
        s.route("user/set_labels", true, req -> {
            req.user().put("labels", req.require("data_labels", "请输入您的个人标签"));
            req.msg("提交成功");
            return null;
        });
        s.route("user/user_dynamic_list", true, MeApi::dynamicList);
        s.route("user/user_article_list", true, MeApi::articleList);
        s.route("user/user_coordination_list", true, MeApi::coordinationList);
        s.route("user/user_evaluate_list", true, MeApi::evaluateList);
        s.route("my/sign_index", true, MeApi::signIndex);
        s.route("my/set_sign", true, req -> {
            if (!sign(req.db(), req.user(), LocalDate.now())) {
                throw new ApiException("1", "今天已经签到过了");
            }
            req.msg("签到成功");
            return null;
        });
        s.route("my/draw", true, MeApi::draw);
        s.route("my/effect", true, MeApi::effect);
        s.route("my/authentication", true, MeApi::authenticate);
        s.route("my/authentication_list", true, req -> obj("authentication",
                Db.pickAll(req.db().where("authentication", "uid", req.userId()), "id", "uid", "type", "picture",
                        "status", "create_time")));
        s.route("my/add_card", true, req -> {
            JSONObject u = req.user();
            req.db().insert("card", Db.row("uid", req.userId(), "name", Db.str(u, "name"),
                    "telephone", Db.str(u, "telephone"), "company_name", Db.str(u, "company_name"),
                    "company_position", Db.str(u, "company_position"),
                    "picture", req.require("picture", "请上传名片照片"), "department", "", "created_at", Db.now()));
            req.msg("名片已添加");
            return null;
        });
        s.route("my/card_list", true, req -> obj("card_list", newestFirst(req.db().where("card", "uid", req.userId()))));
        s.route("my/add_plan", true, MeApi::addPlan);
        s.route("my/conduct_plan", true, req -> obj("conduct_plan", plans(req, true)));
        s.route("my/history_plan", true, req -> obj("history_plan", plans(req, false)));
        s.routePath("/__test/sign_days", req -> {
            JSONObject u = req.db().find("user", "telephone", req.param("telephone").trim());
            for (int i = Integer.parseInt(req.param("days", "0")); u != null && i > 0; i--) {
                sign(req.db(), u, LocalDate.now().minusDays(i));
            }
            return new JSONObject();
        });
    }

    // ---- shared facts about a user (other modules may call these) -----------------------------

    /** "1" when one of the user's authentication photos has passed review, else "0". */
    static String authenticationRes(Db db, String uid) {
        return db.find("authentication", r -> uid.equals(Db.str(r, "uid")) && "1".equals(Db.str(r, "status"))) != null
                ? "1" : "0";
    }

    /** The user's influence: the sum of what signing in, draws … gave. */
    static int score(Db db, String uid) {
        int sum = 0;
        for (JSONObject r : db.where("influence", "uid", uid)) {
            sum += Integer.parseInt(Db.str(r, "points"));
        }
        return sum;
    }

    /** The user's accepted friends. */
    static int friends(Db db, String uid) {
        return db.count("friend", r -> "1".equals(Db.str(r, "status"))
                && (uid.equals(Db.str(r, "uid")) || uid.equals(Db.str(r, "to_uid"))));
    }

    /** Name, avatar, company and verified flag of a user, as list rows show their author. */
    static JSONObject author(Db db, String uid) {
        JSONObject a = Db.pick(db.byId("user", uid), "name", "avatar", "company_name", "company_position");
        a.put("avatar", picture(Db.str(a, "avatar"), "avatar-" + uid));
        a.put("authentication_res", authenticationRes(db, uid));
        return a;
    }

    // ---- profile ------------------------------------------------------------------------------

    private static Object index(Req req) {
        Db db = req.db();
        String me = req.userId();
        JSONObject i = Db.pick(req.user(), "id", "avatar", "name", "company_name", "company_position", "telephone");
        i.put("avatar", picture(Db.str(i, "avatar"), "avatar-" + me));
        i.put("score", String.valueOf(score(db, me)));
        i.put("friend", String.valueOf(friends(db, me)));
        i.put("authentication_res", authenticationRes(db, me));
        i.put("is_member", MiscApi.isMember(req.user()) ? "1" : "0");
        return obj("index", i);
    }

    private static Object homepage(Req req) {
        Db db = req.db();
        JSONObject u = req.user();
        String me = req.userId();
        JSONObject p = Db.pick(u, "name", "avatar", "telephone", "company_name", "company_position", "sex", "labels",
                "profile");
        p.put("avatar", picture(Db.str(p, "avatar"), "avatar-" + me));
        p.put("location", location(u));
        if (!Db.str(u, "birthday").isEmpty()) {
            p.put("birthday", Db.str(u, "birthday"));
        }
        p.put("score", String.valueOf(score(db, me)));
        p.put("authentication_res", authenticationRes(db, me));
        p.put("is_friend", "0");
        JSONObject counts = new JSONObject(true);
        counts.put("evaluate", String.valueOf(db.where("evaluate", "uid", me).size()));
        counts.put("dynamic", String.valueOf(db.where("dynamic", "uid", me).size()));
        counts.put("coordination", String.valueOf(db.where("coordination", "uid", me).size()));
        counts.put("article", String.valueOf(db.where("article", "uid", me).size()));
        counts.put("conversation", String.valueOf(db.where("conversation", "uid", me).size()));
        JSONObject d = obj("personal_homepage", p);
        d.put("user_data", counts);
        d.put("others_work_experience_list", Db.pickAll(db.where("work_experience", "uid", me),
                "id", "uid", "company_name", "post", "start_time", "end_time", "content"));
        d.put("others_education_experience_details", Db.pickAll(db.where("education_experience", "uid", me),
                "id", "uid", "education", "school", "major", "start_time", "end_time", "content"));
        return d;
    }

    private static String location(JSONObject u) {
        return Db.str(u, "location").isEmpty() ? Db.str(u, "city") : Db.str(u, "location");
    }

    private static JSONObject detail(Db db, JSONObject u) {
        JSONObject d = Db.pick(u, "id", "name", "profile", "labels", "avatar", "telephone_prefix", "telephone",
                "hometown", "birthday", "sex", "company_name", "company_position", "yunxin_accid", "created_at");
        if (Db.str(u, "avatar").isEmpty()) {
            d.remove("avatar"); // none yet: the form keeps its picture and saves none
        }
        String uid = Db.str(u, "id");
        d.put("location", location(u));
        JSONObject industry = db.byId("industry", Db.str(u, "industry"));
        d.put("industry", industry == null ? Db.str(u, "industry") : Db.str(industry, "name"));
        d.put("score", String.valueOf(score(db, uid)));
        d.put("card_verify", authenticationRes(db, uid));
        return d;
    }

    private static Object setMy(Req req) {
        String name = req.require("name", "请输入姓名");
        String birthday = req.param("birthday").trim();
        if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new ApiException("1", "生日格式不正确");
        }
        JSONObject u = req.user();
        u.put("name", name);
        for (String f : new String[]{"sex", "avatar", "hometown", "location", "company_name", "company_position",
                "industry"}) {
            u.put(f, req.param(f).trim());
        }
        u.put("birthday", birthday);
        req.msg("提交成功");
        return null;
    }

    // ---- my lists -----------------------------------------------------------------------------

    private static Object dynamicList(Req req) {
        Db db = req.db();
        JSONArray out = new JSONArray();
        for (JSONObject r : newestFirst(db.where("dynamic", "uid", req.userId()))) {
            JSONObject o = Db.pick(r, "id", "uid", "title", "content", "picture", "forwarding_num", "read_num");
            o.putAll(author(db, req.userId()));
            putCounts(db, o, "1", Db.str(r, "id"));
            out.add(o);
        }
        return obj("user_dynamic_list", out);
    }

    private static Object articleList(Req req) {
        Db db = req.db();
        JSONArray out = new JSONArray();
        for (JSONObject r : newestFirst(db.where("article", "uid", req.userId()))) {
            JSONObject o = Db.pick(r, "id", "uid", "title", "content", "poster", "read_num", "forwarding_num");
            o.put("poster", picture(Db.str(r, "poster"), "article-" + Db.str(r, "id")));
            o.put("content_profile", Db.str(r, "content").length() > 60 ? Db.str(r, "content").substring(0, 60)
                    : Db.str(r, "content"));
            o.putAll(author(db, req.userId()));
            putCounts(db, o, "3", Db.str(r, "id"));
            out.add(o);
        }
        return obj("user_article_list", out);
    }

    private static Object coordinationList(Req req) {
        Db db = req.db();
        JSONArray out = new JSONArray();
        for (JSONObject r : newestFirst(db.where("coordination", "uid", req.userId()))) {
            JSONObject o = Db.pick(r, "id", "uid", "poster", "title", "introduction", "demand", "begin", "end",
                    "read_num");
            JSONObject city = db.byId("city", Db.str(r, "city_id"));
            o.put("city_id", city == null ? Db.str(r, "city_id") : Db.str(city, "name"));
            JSONObject industry = db.byId("industry", Db.str(r, "industry"));
            o.put("industry", industry == null ? Db.str(r, "industry") : Db.str(industry, "name"));
            o.put("msg_num", String.valueOf(db.where("coordination_user", "data_id", Db.str(r, "id")).size()));
            o.put("is_friend", "0");
            o.putAll(author(db, req.userId()));
            out.add(o);
        }
        return obj("user_coordination_list", out);
    }

    private static Object evaluateList(Req req) {
        Db db = req.db();
        JSONArray out = new JSONArray();
        for (JSONObject r : newestFirst(db.where("evaluate", "uid", req.userId()))) {
            JSONObject o = Db.row("id", Db.str(r, "id"), "uid", Db.str(r, "from_uid"), "to_uid", req.userId(),
                    "evaluate", Db.str(r, "content"));
            o.putAll(author(db, Db.str(r, "from_uid")));
            out.add(o);
        }
        return obj("user_evaluate_list", out);
    }

    private static void putCounts(Db db, JSONObject o, String dataType, String id) {
        o.put("comment_num", String.valueOf(comments(db, dataType, id)));
        o.put("thumb_num", String.valueOf(db.count("thumb", r -> dataType.equals(Db.str(r, "data_type"))
                && id.equals(Db.str(r, "data_id")))));
        o.put("collection_num", String.valueOf(db.count("collection", r -> dataType.equals(Db.str(r, "data_type"))
                && id.equals(Db.str(r, "data_id")))));
        for (String f : new String[]{"forwarding_num", "read_num"}) {
            if (Db.str(o, f).isEmpty()) {
                o.put(f, "0");
            }
        }
    }

    private static int comments(Db db, String dataType, String id) {
        return db.count("comment", r -> dataType.equals(Db.str(r, "data_type")) && id.equals(Db.str(r, "data_id")));
    }

    // ---- sign-in days, draws and influence ----------------------------------------------------

    /** Signs the user in on the day (false if already signed then): +10 influence and one draw. */
    private static boolean sign(Db db, JSONObject u, LocalDate day) {
        String uid = Db.str(u, "id");
        if (db.find("sign", r -> uid.equals(Db.str(r, "uid")) && day.toString().equals(Db.str(r, "date"))) != null) {
            return false;
        }
        db.insert("sign", Db.row("uid", uid, "date", day.toString()));
        db.insert("influence", Db.row("uid", uid, "points", "10", "reason", "签到", "date", day.toString()));
        u.put("draw", String.valueOf(draws(u) + 1));
        return true;
    }

    private static int draws(JSONObject u) {
        return Db.str(u, "draw").isEmpty() ? 0 : Integer.parseInt(Db.str(u, "draw"));
    }

    /** Consecutive days signed, ending today (or yesterday when not signed yet today). */
    private static int streak(Db db, String uid) {
        LocalDate day = LocalDate.now();
        if (!signed(db, uid, day)) {
            day = day.minusDays(1);
        }
        int n = 0;
        while (signed(db, uid, day)) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    private static boolean signed(Db db, String uid, LocalDate day) {
        return db.find("sign", r -> uid.equals(Db.str(r, "uid")) && day.toString().equals(Db.str(r, "date"))) != null;
    }

    private static Object signIndex(Req req) {
        JSONObject u = req.user();
        int streak = streak(req.db(), req.userId());
        JSONObject s = Db.row("score", score(req.db(), req.userId()),
                "sign_num", streak == 0 ? 0 : (streak - 1) % 7 + 1,
                "draw", draws(u),
                "draw_lucky_name", Db.str(u, "draw_lucky_name").isEmpty() ? "暂无" : Db.str(u, "draw_lucky_name"));
        return obj("sign_index", s);
    }

    private static Object draw(Req req) {
        JSONObject u = req.user();
        if (draws(u) <= 0) {
            throw new ApiException("1", "翻牌机会用完了哦");
        }
        int p = req.server().random().nextInt(PRIZES.length);
        u.put("draw", String.valueOf(draws(u) - 1));
        u.put("draw_lucky_name", PRIZES[p]);
        req.db().insert("influence", Db.row("uid", req.userId(), "points", PRIZE_POINTS[p], "reason", "翻牌",
                "date", LocalDate.now().toString()));
        req.msg("恭喜获得" + PRIZES[p]);
        return Db.row("prize", PRIZES[p]);
    }

    private static int gained(Db db, String uid, LocalDate day) {
        int sum = 0;
        for (JSONObject r : db.where("influence", "uid", uid)) {
            if (day.toString().equals(Db.str(r, "date"))) {
                sum += Integer.parseInt(Db.str(r, "points"));
            }
        }
        return sum;
    }

    private static Object effect(Req req) {
        Db db = req.db();
        String me = req.userId();
        int score = score(db, me);
        LocalDate today = LocalDate.now();
        JSONArray week = new JSONArray();
        for (int i = 6; i >= 0; i--) {
            week.add(String.valueOf(gained(db, me, today.minusDays(i))));
        }
        JSONObject e = Db.pick(req.user(), "id", "name");
        e.put("score", String.valueOf(score));
        e.put("ranking", String.valueOf(1 + db.count("user", r -> score(db, Db.str(r, "id")) > score)));
        e.put("yesterday", String.valueOf(gained(db, me, today.minusDays(1))));
        e.put("today", String.valueOf(gained(db, me, today)));
        e.put("effect", week);
        e.put("data_effect", tasks(db, req.user()));
        return obj("effect", e);
    }

    /** The seed's influence tasks, each with the user's progress (0..10) and status ("1" done). */
    private static JSONArray tasks(Db db, JSONObject u) {
        String me = Db.str(u, "id");
        JSONArray out = new JSONArray();
        for (JSONObject t : db.table("influence_task")) {
            int progress = 0;
            switch (Db.str(t, "title")) {
                case "完善个人资料":
                    for (String f : PROFILE_FIELDS) {
                        progress += ("location".equals(f) ? location(u) : Db.str(u, f)).isEmpty() ? 0 : 1;
                    }
                    break;
                case "每日签到":
                    progress = signed(db, me, LocalDate.now()) ? 10 : 0;
                    break;
                case "发布一条动态":
                    progress = db.where("dynamic", "uid", me).isEmpty() ? 0 : 10;
                    break;
                case "添加五位好友":
                    progress = Math.min(friends(db, me), 5) * 2;
                    break;
                case "完成职业认证":
                    progress = "1".equals(authenticationRes(db, me)) ? 10 : 0;
                    break;
            }
            JSONObject o = Db.pick(t, "picture", "title");
            o.put("progress", progress);
            o.put("status", progress == 10 ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    // ---- authentication -----------------------------------------------------------------------

    private static Object authenticate(Req req) {
        String type = req.require("type", "请选择认证类型");
        if (!type.matches("[0-3]")) {
            throw new ApiException("1", "认证类型不正确");
        }
        String picture = req.require("picture", "请上传认证照片");
        String me = req.userId();
        req.db().delete("authentication", r -> me.equals(Db.str(r, "uid")) && type.equals(Db.str(r, "type")));
        req.db().insert("authentication", Db.row("uid", me, "type", type, "picture", picture, "status", "0",
                "create_time", Db.now()));
        req.user().put("authentication_res", authenticationRes(req.db(), me));
        req.msg("提交成功，等待审核");
        return null;
    }

    // ---- plans --------------------------------------------------------------------------------

    private static Object addPlan(Req req) {
        String content = req.require("content", "请输入计划内容");
        String time = req.require("remindtime", "请选择截止时间");
        if (time.matches("\\d{4}-\\d{2}-\\d{2}")) {
            time += " 23:59:59";
        } else if (time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) {
            time += ":00";
        } else if (!time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            throw new ApiException("1", "截止时间格式不正确");
        }
        req.db().insert("plan", Db.row("uid", req.userId(), "content", content, "remindtime", time,
                "created_at", Db.now()));
        req.msg("已创建计划");
        return null;
    }

    /** Ongoing plans (due later, soonest first) or history (due, latest first). */
    private static JSONArray plans(Req req, boolean ongoing) {
        String now = Db.now();
        List<JSONObject> rows = req.db().filter("plan", r -> req.userId().equals(Db.str(r, "uid"))
                && (Db.str(r, "remindtime").compareTo(now) >= 0) == ongoing);
        Comparator<JSONObject> byTime = Comparator.comparing(r -> Db.str(r, "remindtime"));
        rows.sort(ongoing ? byTime : byTime.reversed());
        JSONArray out = Db.pickAll(rows, "id", "uid", "content", "type", "remindtime");
        for (Object o : out) {
            ((JSONObject) o).put("type", ongoing ? "1" : "2");
        }
        return out;
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The picture, or a placeholder one when it is "" (Picasso refuses an empty path). */
    private static String picture(String url, String name) {
        return url.isEmpty() ? "{baseUrl}/uploads/placeholder-" + name + ".png" : url;
    }

    private static JSONObject obj(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    /** The rows by id, highest (newest) first. */
    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JSONObject r) -> Long.parseLong(Db.str(r, "id"))).reversed());
        return out;
    }
}
