/*
 * Stand-in for the app's backend (not available): people: friend requests and friends, blacklist, finding people, others' homepages and lists.
 *
 * Tables written here: friend {id, uid (who asked), to_uid (who is asked), status "0" untreated / "1" accepted /
 * "2" refused, created_at}; blacklist {id, uid, black_uid}. The app shows and sends other status codes
 * (NewFriendActivity: "1" untreated, "2" agreed, "0" refused), translated below.
 * A user I put on my blacklist drops out of my friend list, my friend requests and their count,
 * recommendations and search results until I remove them.
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class PeopleApi {

    /** Résumé tables written by JobApi (read only here). */
    static final String WORK = "work_experience";
    static final String EDUCATION = "education_experience";

    private PeopleApi() {
    }

    static void register(Server s) {
        s.route("friend/to_friend", true, PeopleApi::toFriend);
        s.route("friend/to_friend_list", true, PeopleApi::toFriendList);
        s.route("friend/status_friend", true, PeopleApi::statusFriend);
        s.route("friend/add_blacklist", true, PeopleApi::addBlacklist);
        s.route("my/friend_list", true, PeopleApi::friendList);
        s.route("my/friend_no_number", true, req -> Db.row("friend_no_number", String.valueOf(pending(req).size())));
        s.route("my/blacklist_list", true, PeopleApi::blacklistList);
        s.route("my/del_blacklist", true, PeopleApi::delBlacklist);
        s.route("circle/search_engine", true, PeopleApi::search);
        s.route("circle/recommendation_of_contacts", true, PeopleApi::recommend);
        s.route("user/other_peoples_home_page", true, PeopleApi::homePage);
        s.route("user/others_user_evaluate_list", true, PeopleApi::evaluates);
        s.route("user/others_user_dynamic_list", true, PeopleApi::dynamics);
        s.route("user/others_user_article_list", true, PeopleApi::articles);
        s.route("user/others_user_coordination_list", true, PeopleApi::coordinations);
        s.route("user/others_user_conversation_list", true, PeopleApi::conversations);
    }

    // ---- rules ----------------------------------------------------------------------------------

    /** The friend row between two users (either way): the accepted one, else the newest, or null (TopicApi uses it). */
    static JSONObject link(Db db, String a, String b) {
        List<JSONObject> rows = db.filter("friend", r -> pair(r, a, b));
        JSONObject accepted = db.find("friend", r -> pair(r, a, b) && "1".equals(Db.str(r, "status")));
        return accepted != null ? accepted : rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static boolean pair(JSONObject r, String a, String b) {
        String u = Db.str(r, "uid"), t = Db.str(r, "to_uid");
        return (u.equals(a) && t.equals(b)) || (u.equals(b) && t.equals(a));
    }

    /** True when a and b are friends: a row between them has status "1". */
    static boolean friends(Db db, String a, String b) {
        return db.find("friend", r -> pair(r, a, b) && "1".equals(Db.str(r, "status"))) != null;
    }

    /** True when me has put other on my blacklist. */
    static boolean blocked(Db db, String me, String other) {
        return db.find("blacklist", r -> me.equals(Db.str(r, "uid")) && other.equals(Db.str(r, "black_uid"))) != null;
    }

    /** Untreated requests sent to me by users I have not blacklisted. */
    private static List<JSONObject> pending(Req req) {
        String me = req.userId();
        return req.db().filter("friend", r -> me.equals(Db.str(r, "to_uid")) && "0".equals(Db.str(r, "status"))
                && !blocked(req.db(), me, Db.str(r, "uid")));
    }

    private static JSONObject user(Db db, String id) {
        JSONObject u = db.byId("user", id);
        if (u == null) {
            throw new ApiException("1", "用户不存在");
        }
        return u;
    }

    /** Shown for a user without an avatar (the screens load any non-null avatar, and "" would fail). */
    static final String NO_AVATAR = "{baseUrl}/uploads/placeholder-avatar.png";

    /** A user's public card: name, avatar, company, position and the verified flag ("1" or "0", as MeApi tells). */
    private static JSONObject card(Db db, String uid, String... more) {
        JSONObject u = db.byId("user", uid);
        JSONObject out = Db.pick(u, more);
        out.put("name", Db.str(u, "name"));
        out.put("avatar", Db.str(u, "avatar").isEmpty() ? NO_AVATAR : Db.str(u, "avatar"));
        out.put("company_name", Db.str(u, "company_name"));
        out.put("company_position", Db.str(u, "company_position"));
        out.put("authentication_res", "1".equals(Db.str(u, "authentication_res")) ? "1" : MeApi.authenticationRes(db, uid));
        return out;
    }

    private static int count(Db db, String table, String field, String value) {
        return db.where(table, field, value).size();
    }

    private static String counted(Db db, String table, String dataType, String dataId) {
        return String.valueOf(db.count(table, r -> dataType.equals(Db.str(r, "data_type")) && dataId.equals(Db.str(r, "data_id"))));
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static String uidParam(Req req) {
        String uid = req.require("uid", "缺少用户");
        user(req.db(), uid);
        return uid;
    }

    // ---- friends --------------------------------------------------------------------------------

    private static Object toFriend(Req req) {
        Db db = req.db();
        String me = req.userId();
        String to = req.require("touid", "请选择好友");
        user(db, to);
        if (to.equals(me)) {
            throw new ApiException("1", "不能添加自己为好友");
        }
        if (friends(db, me, to)) {
            throw new ApiException("1", "你们已经是好友了");
        }
        JSONObject theirs = db.find("friend", r -> to.equals(Db.str(r, "uid")) && me.equals(Db.str(r, "to_uid"))
                && "0".equals(Db.str(r, "status")));
        if (theirs != null) { // they asked me first: asking back accepts
            theirs.put("status", "1");
            req.msg("已成为好友");
            return Db.pick(theirs, "id");
        }
        JSONObject mine = db.find("friend", r -> me.equals(Db.str(r, "uid")) && to.equals(Db.str(r, "to_uid")));
        if (mine == null) {
            mine = db.insert("friend", Db.row("uid", me, "to_uid", to, "status", "0", "created_at", Db.now()));
        } else {
            mine.put("status", "0");
            mine.put("created_at", Db.now());
        }
        req.msg("已发送好友请求");
        return Db.pick(mine, "id");
    }

    /** Requests sent to me, newest first; status as the app reads it: "1" untreated, "2" agreed, "0" refused. */
    private static Object toFriendList(Req req) {
        Db db = req.db();
        String me = req.userId();
        JSONArray list = new JSONArray();
        for (JSONObject r : newestFirst(db.where("friend", "to_uid", me))) {
            String from = Db.str(r, "uid");
            if (blocked(db, me, from)) {
                continue;
            }
            JSONObject row = card(db, from);
            row.put("id", Db.str(r, "id"));
            row.put("uid", from);
            row.put("to_uid", me);
            row.put("uid_to", me);
            row.put("content", "");
            String st = Db.str(r, "status");
            row.put("status", "1".equals(st) ? "2" : "2".equals(st) ? "0" : "1");
            list.add(row);
        }
        return Db.row("friend_list", list);
    }

    /** status "2" agrees, "0" refuses (the app's codes). */
    private static Object statusFriend(Req req) {
        String me = req.userId();
        String id = req.require("id", "缺少好友请求");
        JSONObject r = req.db().byId("friend", id);
        if (r == null || !me.equals(Db.str(r, "to_uid"))) {
            throw new ApiException("1", "好友请求不存在");
        }
        String status = req.param("status");
        if ("2".equals(status)) {
            r.put("status", "1");
            req.msg("已同意");
        } else if ("0".equals(status)) {
            r.put("status", "2");
            req.msg("已拒绝");
        } else {
            throw new ApiException("1", "状态错误");
        }
        return Db.pick(r, "id");
    }

    /** My friends (rows accepted either way), without the ones I blacklisted; to_uid is the friend. */
    private static Object friendList(Req req) {
        Db db = req.db();
        String me = req.userId();
        JSONArray list = new JSONArray();
        for (JSONObject r : db.filter("friend", r -> "1".equals(Db.str(r, "status"))
                && (me.equals(Db.str(r, "uid")) || me.equals(Db.str(r, "to_uid"))))) {
            String other = me.equals(Db.str(r, "uid")) ? Db.str(r, "to_uid") : Db.str(r, "uid");
            if (blocked(db, me, other) || db.byId("user", other) == null) {
                continue;
            }
            JSONObject row = card(db, other);
            row.put("id", Db.str(r, "id"));
            row.put("to_uid", other);
            list.add(row);
        }
        return Db.row("friend_list", list);
    }

    // ---- blacklist ------------------------------------------------------------------------------

    /** Puts touid on my blacklist (no screen of the app calls it; kept for the server's own rules). */
    private static Object addBlacklist(Req req) {
        Db db = req.db();
        String me = req.userId();
        String other = req.require("touid", "请选择用户");
        user(db, other);
        if (other.equals(me)) {
            throw new ApiException("1", "不能拉黑自己");
        }
        JSONObject r = db.find("blacklist", b -> me.equals(Db.str(b, "uid")) && other.equals(Db.str(b, "black_uid")));
        if (r == null) {
            r = db.insert("blacklist", Db.row("uid", me, "black_uid", other));
        }
        req.msg("已加入黑名单");
        return Db.pick(r, "id");
    }

    /** uid is the blacklisted user. */
    private static Object blacklistList(Req req) {
        Db db = req.db();
        JSONArray list = new JSONArray();
        for (JSONObject r : newestFirst(db.where("blacklist", "uid", req.userId()))) {
            JSONObject row = card(db, Db.str(r, "black_uid"));
            row.put("id", Db.str(r, "id"));
            row.put("uid", Db.str(r, "black_uid"));
            list.add(row);
        }
        return Db.row("blacklist_list", list);
    }

    /** blacklist_id is the blacklisted user's id (as BlacklistActivity sends it). */
    private static Object delBlacklist(Req req) {
        String me = req.userId();
        String other = req.require("blacklist_id", "请选择用户");
        if (req.db().delete("blacklist", b -> me.equals(Db.str(b, "uid")) && other.equals(Db.str(b, "black_uid"))) == 0) {
            throw new ApiException("1", "该用户不在黑名单中");
        }
        req.msg("已移除");
        return null;
    }

    // ---- finding people -------------------------------------------------------------------------

    /** Others I may see: not me, not blacklisted by me, with a name. */
    private static List<JSONObject> others(Req req) {
        Db db = req.db();
        String me = req.userId();
        return db.filter("user", u -> !me.equals(Db.str(u, "id")) && !Db.str(u, "name").isEmpty()
                && !blocked(db, me, Db.str(u, "id")));
    }

    private static boolean has(String text, String word) {
        return text.toLowerCase().contains(word.toLowerCase());
    }

    /** type "1" name, "2" company, "3" name or a company of the user's work history (or the current one). */
    private static Object search(Req req) {
        Db db = req.db();
        String me = req.userId();
        String word = req.param("search_engine_so").trim();
        String type = req.param("type", "1");
        JSONArray list = new JSONArray();
        if (!word.isEmpty()) {
            for (JSONObject u : others(req)) {
                String id = Db.str(u, "id");
                boolean hit;
                if ("2".equals(type)) {
                    hit = has(Db.str(u, "company_name"), word);
                } else if ("3".equals(type)) {
                    hit = has(Db.str(u, "name"), word) || has(Db.str(u, "company_name"), word)
                            || db.find(WORK, w -> id.equals(Db.str(w, "uid")) && has(Db.str(w, "company_name"), word)) != null;
                } else {
                    hit = has(Db.str(u, "name"), word);
                }
                if (hit) {
                    JSONObject row = card(db, id);
                    row.put("id", id);
                    row.put("yunxin_accid", Db.str(u, "yunxin_accid").isEmpty() ? id : Db.str(u, "yunxin_accid"));
                    row.put("yunxin_token", "");
                    row.put("is_friend", friends(db, me, id) ? "1" : "0");
                    list.add(row);
                }
            }
        }
        return Db.row("search_engine", list);
    }

    /**
     * Up to 20 people: those sharing my city, company or a label first, not-yet-friends before friends,
     * then by id.
     */
    private static Object recommend(Req req) {
        Db db = req.db();
        JSONObject meRow = req.user();
        String me = req.userId();
        List<JSONObject> people = others(req);
        List<String> labels = new ArrayList<>();
        for (String l : Db.str(meRow, "labels").split(",")) {
            if (!l.trim().isEmpty()) {
                labels.add(l.trim());
            }
        }
        people.sort((a, b) -> {
            int c = Integer.compare(score(db, me, meRow, labels, b), score(db, me, meRow, labels, a));
            return c != 0 ? c : Long.compare(num(Db.str(a, "id")), num(Db.str(b, "id")));
        });
        JSONArray list = new JSONArray();
        for (JSONObject u : people.subList(0, Math.min(20, people.size()))) {
            String id = Db.str(u, "id");
            JSONObject row = card(db, id);
            row.put("id", id);
            row.put("friend", friends(db, me, id) ? "1" : "0");
            list.add(row);
        }
        return Db.row("recommendation_of_contacts", list);
    }

    private static int score(Db db, String me, JSONObject meRow, List<String> labels, JSONObject u) {
        int s = friends(db, me, Db.str(u, "id")) ? 0 : 10;
        if (!Db.str(meRow, "city_id").isEmpty() && Db.str(meRow, "city_id").equals(Db.str(u, "city_id"))) {
            s++;
        }
        if (!Db.str(meRow, "company_name").isEmpty() && Db.str(meRow, "company_name").equals(Db.str(u, "company_name"))) {
            s++;
        }
        for (String l : Db.str(u, "labels").split(",")) {
            if (labels.contains(l.trim())) {
                s++;
                break;
            }
        }
        return s;
    }

    private static long num(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    // ---- someone's homepage and lists -----------------------------------------------------------

    private static Object homePage(Req req) {
        Db db = req.db();
        String uid = uidParam(req);
        JSONObject u = user(db, uid);
        JSONObject home = card(db, uid, "telephone", "sex", "labels", "profile");
        home.put("birthday", Db.str(u, "birthday")); // "" when never set
        home.put("location", !Db.str(u, "location").isEmpty() ? Db.str(u, "location") : Db.str(u, "city"));
        home.put("score", String.valueOf(MeApi.score(db, uid)));
        home.put("is_friend", friends(db, req.userId(), uid) ? "1" : "0");
        JSONObject counts = Db.row(
                "evaluate", count(db, "evaluate", "uid", uid),
                "dynamic", count(db, "dynamic", "uid", uid),
                "coordination", count(db, "coordination", "uid", uid),
                "article", count(db, "article", "uid", uid),
                "conversation", count(db, "conversation", "uid", uid));
        JSONObject data = new JSONObject(true);
        data.put("personal_homepage", home);
        data.put("user_data", counts);
        data.put("others_work_experience_list", Db.pickAll(db.where(WORK, "uid", uid),
                "id", "uid", "company_name", "post", "start_time", "end_time", "content"));
        data.put("others_education_experience_details", Db.pickAll(db.where(EDUCATION, "uid", uid),
                "id", "uid", "education", "school", "start_time", "end_time", "content", "major"));
        return data;
    }

    /** Evaluations of uid; each row's uid is the one who wrote it. */
    private static Object evaluates(Req req) {
        Db db = req.db();
        String uid = uidParam(req);
        JSONArray list = new JSONArray();
        for (JSONObject e : newestFirst(db.where("evaluate", "uid", uid))) {
            JSONObject row = card(db, Db.str(e, "from_uid"));
            row.put("id", Db.str(e, "id"));
            row.put("uid", Db.str(e, "from_uid"));
            row.put("to_uid", uid);
            row.put("evaluate", Db.str(e, "content"));
            list.add(row);
        }
        return Db.row("others_user_evaluate_list", list);
    }

    private static Object dynamics(Req req) {
        Db db = req.db();
        String uid = uidParam(req);
        JSONArray list = new JSONArray();
        for (JSONObject d : newestFirst(db.where("dynamic", "uid", uid))) {
            String id = Db.str(d, "id");
            JSONObject row = card(db, uid);
            row.putAll(Db.pick(d, "id", "uid", "title", "content", "picture"));
            row.put("forwarding_num", Db.str(d, "forwarding_num").isEmpty() ? "0" : Db.str(d, "forwarding_num"));
            row.put("read_num", Db.str(d, "read_num").isEmpty() ? "0" : Db.str(d, "read_num"));
            row.put("comment_num", counted(db, "comment", "1", id));
            row.put("thumb_num", counted(db, "thumb", "1", id));
            row.put("collection_num", counted(db, "collection", "1", id));
            list.add(row);
        }
        return Db.row("user_dynamic_list", list);
    }

    private static Object articles(Req req) {
        Db db = req.db();
        String uid = uidParam(req);
        JSONArray list = new JSONArray();
        for (JSONObject a : newestFirst(db.where("article", "uid", uid))) {
            String id = Db.str(a, "id");
            JSONObject row = card(db, uid);
            row.putAll(Db.pick(a, "id", "uid", "title", "content", "poster"));
            String text = Db.str(a, "content").replaceAll("<[^>]*>", "");
            row.put("content_profile", text.length() > 50 ? text.substring(0, 50) : text);
            row.put("read_num", Db.str(a, "read_num").isEmpty() ? "0" : Db.str(a, "read_num"));
            row.put("forwarding_num", Db.str(a, "forwarding_num").isEmpty() ? "0" : Db.str(a, "forwarding_num"));
            row.put("comment_num", counted(db, "comment", "3", id));
            row.put("thumb_num", counted(db, "thumb", "3", id));
            row.put("collection_num", counted(db, "collection", "3", id));
            list.add(row);
        }
        return Db.row("others_user_article_list", list);
    }

    /** city_id carries the city's name and industry the industry's name: the screen shows them as they are. */
    private static Object coordinations(Req req) {
        Db db = req.db();
        String uid = uidParam(req);
        String me = req.userId();
        JSONArray list = new JSONArray();
        for (JSONObject c : newestFirst(db.where("coordination", "uid", uid))) {
            String id = Db.str(c, "id");
            JSONObject row = card(db, uid);
            row.putAll(Db.pick(c, "id", "uid", "poster", "title", "introduction", "demand", "begin", "end"));
            JSONObject city = db.byId("city", Db.str(c, "city_id"));
            row.put("city_id", city == null ? Db.str(c, "city_id") : Db.str(city, "name"));
            JSONObject industry = db.byId("industry", Db.str(c, "industry"));
            row.put("industry", industry == null ? Db.str(c, "industry") : Db.str(industry, "name"));
            row.put("read_num", Db.str(c, "read_num").isEmpty() ? "0" : Db.str(c, "read_num"));
            row.put("msg_num", counted(db, "comment", "2", id));
            row.put("is_friend", friends(db, me, uid) ? "1" : "0");
            list.add(row);
        }
        return Db.row("others_user_coordination_list", list);
    }

    private static Object conversations(Req req) {
        Db db = req.db();
        String uid = uidParam(req);
        JSONArray list = new JSONArray();
        for (JSONObject c : newestFirst(db.where("conversation", "uid", uid))) {
            JSONObject row = card(db, uid);
            row.putAll(Db.pick(c, "id", "uid", "title", "content", "logo"));
            row.put("read_num", Db.str(c, "read_num").isEmpty() ? "0" : Db.str(c, "read_num"));
            row.put("discuss", counted(db, "comment", "4", Db.str(c, "id")));
            list.add(row);
        }
        return Db.row("others_user_conversation_list", list);
    }
}
