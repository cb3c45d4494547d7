/*
 * Stand-in for the app's backend (not available): topics (conversations) and their discussions, circles.
 *
 * Tables (owned here): conversation {id, uid, title, content, logo, read_num, created_at},
 * conversation_follow {id, uid, conversation_id}, circle {id, circle_id (= IM team id), uid, name,
 * industry, notice, circle_num}. A topic's discussions are the rows of FeedApi's table comment with
 * data_type "4", data_id = topic id, parent_id "0" (posted through Homelist/comment_set); a
 * discussion's likes are thumb rows with data_type "4", data_id = discussion id (Homelist/fabulous).
 *
 * Routes
 *  conversation/whole_conversation_list, Conversation/conversation_list (mine), user/user_conversation_list
 *  (mine), conversation/uid_follow (followed), conversation/hot_topic (most read): token → {<list key>: [topic]}
 *  Conversation/conversation_so: token, conversation_so (text in title or content) → {conversation_so: [topic]}
 *  Conversation/add_conversation: token, title, content, logo (URL; a placeholder when empty) → {id}
 *  Conversation/detail: token, id → {detail: topic}; counts one read
 *  conversation/to_follow, conversation/out_follow: token, conversation_id
 *  conversation/discussion_data: token, conversation_id → {discussion_data: [{id, uid, conversation_id, content,
 *    name, avatar, company_name, company_position, authentication_res, forwarding_num, thumb_num, discuss
 *    (replies), friend ("0" = the reader or already a friend: no add-friend button; else "1")}]}, newest first
 *  topic = {id, uid, title, content, logo, picture, read_num, created_at, status, name, avatar, company_name,
 *    company_position, authentication_res, discuss (discussions), conversation_num (followers),
 *    conversation_follow / is_conversation_follow ("1" when the reader follows it)}, newest first
 *  Circle/add_circle: token, circle_id, name, industry, notice, circle_num → {id, circle_id}
 *  Circle/popular_circle: token → {popular_circle: [circle]} (most members first)
 *  circle/circle_so: token, circle_so (text in the name) → {circle_so: [circle]}
 *  circle/circle_user: token, array_id (IM accounts, "a, b"), type → {circle_user: [{id, name, yunxin_accid,
 *    yunxin_token, avatar, company_name, company_position, type}]} for the known accounts, in order
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class TopicApi {

    private TopicApi() {
    }

    static void register(Server s) {
        s.route("conversation/whole_conversation_list", true,
                req -> topics(req, "conversation_list", c -> true));
        s.route("Conversation/conversation_list", true,
                req -> topics(req, "conversation_list", c -> req.userId().equals(Db.str(c, "uid"))));
        s.route("user/user_conversation_list", true,
                req -> topics(req, "user_conversation_list", c -> req.userId().equals(Db.str(c, "uid"))));
        s.route("conversation/uid_follow", true,
                req -> topics(req, "uid_follow", c -> follows(req.db(), req.userId(), Db.str(c, "id"))));
        s.route("Conversation/conversation_so", true, req -> {
            String word = req.param("conversation_so").trim();
            return topics(req, "conversation_so", c -> !word.isEmpty()
                    && (Db.str(c, "title").contains(word) || Db.str(c, "content").contains(word)));
        });
        s.route("conversation/hot_topic", true, req -> {
            List<JSONObject> hot = newestFirst(req.db().table("conversation"));
            hot.sort(Comparator.comparingLong((JSONObject c) -> num(Db.str(c, "read_num"))).reversed());
            JSONArray list = new JSONArray();
            for (JSONObject c : hot.subList(0, Math.min(10, hot.size()))) {
                list.add(topic(req, c));
            }
            return Db.row("hot_topic", list);
        });
        s.route("Conversation/add_conversation", true, req -> {
            String title = req.require("title", "请输入话题标题");
            String logo = req.param("logo").trim();
            JSONObject row = req.db().insert("conversation", Db.row("uid", req.userId(), "title", title,
                    "content", req.param("content").trim(),
                    "logo", logo.isEmpty() ? "{baseUrl}/uploads/placeholder-topic.png" : logo,
                    "read_num", "0", "created_at", Db.now()));
            req.msg("发布成功");
            return Db.pick(row, "id");
        });
        s.route("Conversation/detail", true, req -> {
            JSONObject c = conversation(req, "id");
            c.put("read_num", String.valueOf(num(Db.str(c, "read_num")) + 1));
            return Db.row("detail", topic(req, c));
        });
        s.route("conversation/to_follow", true, req -> {
            String id = Db.str(conversation(req, "conversation_id"), "id");
            if (!follows(req.db(), req.userId(), id)) {
                req.db().insert("conversation_follow", Db.row("uid", req.userId(), "conversation_id", id));
            }
            req.msg("已关注");
            return null;
        });
        s.route("conversation/out_follow", true, req -> {
            String id = req.require("conversation_id", "缺少话题ID");
            req.db().delete("conversation_follow", f -> req.userId().equals(Db.str(f, "uid"))
                    && id.equals(Db.str(f, "conversation_id")));
            req.msg("已取消关注");
            return null;
        });
        s.route("conversation/discussion_data", true, req -> {
            Db db = req.db();
            String id = Db.str(conversation(req, "conversation_id"), "id");
            JSONArray list = new JSONArray();
            for (JSONObject d : newestFirst(discussions(db, id))) {
                JSONObject u = db.byId("user", Db.str(d, "uid"));
                JSONObject r = author(db, Db.row("id", Db.str(d, "id"), "uid", Db.str(d, "uid"), "conversation_id", id,
                        "content", Db.str(d, "comment")), u);
                r.put("forwarding_num", "0");
                r.put("thumb_num", String.valueOf(db.count("thumb", t -> "4".equals(Db.str(t, "data_type"))
                        && Db.str(d, "id").equals(Db.str(t, "data_id")))));
                r.put("discuss", String.valueOf(db.count("comment", x -> "4".equals(Db.str(x, "data_type"))
                        && Db.str(d, "id").equals(Db.str(x, "parent_id")))));
                String other = Db.str(d, "uid");
                JSONObject link = PeopleApi.link(db, other, req.userId());
                boolean known = other.equals(req.userId()) || "1".equals(Db.str(link, "status"));
                r.put("friend", known ? "0" : "1");
                list.add(r);
            }
            return Db.row("discussion_data", list);
        });

        s.route("Circle/add_circle", true, req -> {
            String circleId = req.require("circle_id", "缺少圈子ID");
            String name = req.require("name", "请输入圈子名称");
            if (req.db().find("circle", "circle_id", circleId) != null) {
                throw new ApiException("1", "圈子已存在");
            }
            JSONObject row = req.db().insert("circle", Db.row("circle_id", circleId, "uid", req.userId(), "name", name,
                    "industry", req.param("industry").trim(), "notice", req.param("notice").trim(),
                    "circle_num", String.valueOf(Math.max(1, num(req.param("circle_num"))))));
            req.msg("创建成功");
            return Db.pick(row, "id", "circle_id");
        });
        s.route("Circle/popular_circle", true, req -> {
            List<JSONObject> rows = newestFirst(req.db().table("circle"));
            rows.sort(Comparator.comparingLong((JSONObject c) -> num(Db.str(c, "circle_num"))).reversed());
            return Db.row("popular_circle", circles(rows));
        });
        s.route("circle/circle_so", true, req -> {
            String word = req.param("circle_so").trim();
            return Db.row("circle_so", circles(newestFirst(req.db().filter("circle",
                    c -> !word.isEmpty() && Db.str(c, "name").contains(word)))));
        });
        s.route("circle/circle_user", true, req -> {
            JSONArray list = new JSONArray();
            for (String account : req.param("array_id").split(",")) {
                JSONObject u = req.db().find("user", "yunxin_accid", account.trim());
                if (!account.trim().isEmpty() && u != null) {
                    JSONObject r = Db.pick(u, "id", "name", "yunxin_accid", "yunxin_token", "company_name",
                            "company_position");
                    r.put("avatar", avatar(u));
                    r.put("type", req.param("type"));
                    list.add(r);
                }
            }
            return Db.row("circle_user", list);
        });
    }

    /** The topics passing the test, newest first, under the list key the screen reads. */
    private static Object topics(Req req, String key, Predicate<JSONObject> test) {
        JSONArray list = new JSONArray();
        for (JSONObject c : newestFirst(req.db().filter("conversation", test))) {
            list.add(topic(req, c));
        }
        return Db.row(key, list);
    }

    /** A topic as every topic screen reads it (see the header). */
    private static JSONObject topic(Req req, JSONObject c) {
        Db db = req.db();
        String id = Db.str(c, "id");
        JSONObject r = author(db, Db.pick(c, "id", "uid", "title", "content", "logo", "read_num", "created_at"),
                db.byId("user", Db.str(c, "uid")));
        r.put("picture", Db.str(c, "logo"));
        r.put("status", "1");
        r.put("discuss", String.valueOf(discussions(db, id).size()));
        r.put("conversation_num", String.valueOf(db.where("conversation_follow", "conversation_id", id).size()));
        String follow = follows(db, req.userId(), id) ? "1" : "0";
        r.put("conversation_follow", follow);
        r.put("is_conversation_follow", follow);
        return r;
    }

    /** Adds the author's name, avatar, company and verification (as MeApi tells) to a reply row. */
    private static JSONObject author(Db db, JSONObject r, JSONObject user) {
        r.put("name", Db.str(user, "name"));
        r.put("avatar", avatar(user));
        r.put("company_name", Db.str(user, "company_name"));
        r.put("company_position", Db.str(user, "company_position"));
        r.put("authentication_res", "1".equals(Db.str(user, "authentication_res")) ? "1"
                : MeApi.authenticationRes(db, Db.str(user, "id")));
        return r;
    }

    /** The user's avatar, or a placeholder picture (the screens load it into an ImageView as given). */
    private static String avatar(JSONObject user) {
        String a = Db.str(user, "avatar");
        return a.isEmpty() ? PeopleApi.NO_AVATAR : a;
    }

    /** The topic named by the parameter; code "1" when missing or unknown. */
    private static JSONObject conversation(Req req, String param) {
        JSONObject c = req.db().byId("conversation", req.require(param, "缺少话题ID"));
        if (c == null) {
            throw new ApiException("1", "话题不存在");
        }
        return c;
    }

    /** The top-level discussions of a topic (FeedApi's comment rows, data_type "4"). */
    private static List<JSONObject> discussions(Db db, String conversationId) {
        return db.filter("comment", x -> "4".equals(Db.str(x, "data_type"))
                && conversationId.equals(Db.str(x, "data_id"))
                && (Db.str(x, "parent_id").isEmpty() || "0".equals(Db.str(x, "parent_id"))));
    }

    private static boolean follows(Db db, String uid, String conversationId) {
        return db.find("conversation_follow", f -> uid.equals(Db.str(f, "uid"))
                && conversationId.equals(Db.str(f, "conversation_id"))) != null;
    }

    private static JSONArray circles(List<JSONObject> rows) {
        return Db.pickAll(rows, "id", "uid", "circle_id", "name", "industry", "notice", "circle_num");
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong((JSONObject r) -> num(Db.str(r, "id"))));
        Collections.reverse(out);
        return out;
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
