/*
 * Stand-in for the app's backend (not available): the home feed: posts (dynamics), articles, cooperations, comments, likes, collections, search.
 *
 *  Homelist/banner            type ("1" home, "2" people, "3" jobs)        -> [{id,bannerurl,set_url,type,status,created_at}]
 *  Homelist/dynamic_list      token, min_id ("0"/"" first page)           -> {ynamic_list:[{data_type "1"|"16"|"2"|"17", data_info1|16|2|17:[…]}]}
 *  Dynamic/add_dynamic        token, content, picture (comma-separated)   -> {id}
 *  Dynamic/lists              token, id                                   -> the post {…, userInfo{avatar,id,name,company,position,is_friend}}
 *  Homelist/article_list      token, min_id                               -> {article_list:[article row]}
 *  Article/lists              token, id (read_num + 1)                    -> {collection_list:{…, name = title, userInfo{…}}}
 *  Homelist/coordination_list token, min_id                               -> {coordination_list:[cooperation row]}
 *  Coordination/add_coordination token, title, poster, introduction, demand, begin, end, city (city id), industry (id) -> {id}
 *  Coordination/lists         token, id (read_num + 1)                    -> {collection_list:{…, coordination_user:[who contacted]}}
 *  Coordination/coordination_user token, data_id                          -> {} (records that I contacted the publisher)
 *  Coordination/recommended_collaborator token, industry                  -> {recommended_collaborator:[user]} (same industry first)
 *  Homelist/comment_set       token, data_type, data_id, comment (or content), parent_id ("0" top level) -> {id}
 *  Homelist/comment_list      token, data_type, data_id                   -> {comment_list:[top-level comment {…, data_info:[its replies]}]}
 *  Homelist/comment_list_list token, id                                   -> {comment_list:[replies of that comment]}
 *  v1/save_thumb, Homelist/fabulous  token, data_type, data_id            -> {} like; the user's second call takes it back
 *  Homelist/set_collection    token, data_type, data_id                   -> {} collect; the user's second call takes it back
 *  Homelist/collection_list   token, type ("1" posts, "2" cooperations, "3" articles) -> {collection_list:[rows]}
 *  Homelist/social_deletion   token, data_type ("1","2","3"; "4" topic), data_id -> {} deletes my own item with its
 *                             comments, likes and collections (a topic: its discussions and their likes)
 *  Homelist/so                token, so (keyword), type ("1","2","3")      -> {collection_list:[rows]}
 *
 * data_type: "1" post, "2" cooperation, "3" article, "4" topic (comments on a topic are its discussions).
 * Tables written: dynamic, coordination, comment, thumb, collection, coordination_user (article comes from the seed).
 * Read: user, friend (PeopleApi), city, industry, banner; conversation (TopicApi) for topic comments and deletion.
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

final class FeedApi {

    private static final int PAGE = 10;

    private FeedApi() {
    }

    static void register(Server s) {
        s.route("Homelist/banner", false, FeedApi::banner);
        s.route("Homelist/dynamic_list", true, FeedApi::dynamicList);
        s.route("Dynamic/add_dynamic", true, FeedApi::addDynamic);
        s.route("Dynamic/lists", true, req -> dynamicDetail(req));
        s.route("Homelist/article_list", true, req -> Db.row("article_list", page(req, "article", r -> true, a -> articleRow(req, a))));
        s.route("Article/lists", true, FeedApi::articleDetail);
        s.route("Homelist/coordination_list", true,
                req -> Db.row("coordination_list", page(req, "coordination", r -> true, c -> coordRow(req, c))));
        s.route("Coordination/add_coordination", true, FeedApi::addCoordination);
        s.route("Coordination/lists", true, FeedApi::coordDetail);
        s.route("Coordination/coordination_user", true, FeedApi::contact);
        s.route("Coordination/recommended_collaborator", true, FeedApi::recommended);
        s.route("Homelist/comment_set", true, FeedApi::addComment);
        s.route("Homelist/comment_list", true, FeedApi::commentList);
        s.route("Homelist/comment_list_list", true,
                req -> Db.row("comment_list", replies(req, req.require("id", "缺少评论id"))));
        s.route("v1/save_thumb", true, req -> mark(req, "thumb", "点赞成功"));
        s.route("Homelist/fabulous", true, req -> mark(req, "thumb", "点赞成功"));
        s.route("Homelist/set_collection", true, req -> mark(req, "collection", "已收藏"));
        s.route("Homelist/collection_list", true, FeedApi::collectionList);
        s.route("Homelist/social_deletion", true, FeedApi::delete);
        s.route("Homelist/so", true, FeedApi::search);
    }

    // ---- banner and the mixed feed ----------------------------------------------------------

    private static Object banner(Req req) {
        String type = req.param("type", "1");
        return Db.pickAll(req.db().filter("banner", r -> type.equals(Db.str(r, "type")) && "1".equals(Db.str(r, "status"))),
                "id", "bannerurl", "set_url", "type", "status", "created_at");
    }

    /** Posts, newest first; the first page also carries person cards, articles and cooperations. */
    private static Object dynamicList(Req req) {
        JSONArray posts = page(req, "dynamic", r -> true, d -> feedPost(req, d));
        JSONArray groups = new JSONArray();
        boolean first = isFirstPage(req);
        int head = first ? Math.min(3, posts.size()) : posts.size();
        groups.add(Db.row("data_type", "1", "data_info1", new JSONArray(posts.subList(0, head))));
        if (first) {
            groups.add(Db.row("data_type", "16", "data_info16", people(req)));
            groups.add(Db.row("data_type", "2", "data_info2", latest(req, "article", 2, a -> feedArticle(req, a))));
            groups.add(Db.row("data_type", "1", "data_info1", new JSONArray(posts.subList(head, posts.size()))));
            groups.add(Db.row("data_type", "17", "data_info17", latest(req, "coordination", 2, c -> feedCoord(req, c))));
        }
        return Db.row("ynamic_list", groups);
    }

    /** Named users who are neither me nor my friends, newest first. */
    private static JSONArray people(Req req) {
        List<JSONObject> users = req.db().filter("user", u -> !Db.str(u, "name").isEmpty()
                && !Db.str(u, "id").equals(req.userId()) && "0".equals(isFriend(req, Db.str(u, "id"))));
        Collections.reverse(users);
        JSONArray out = new JSONArray();
        for (JSONObject u : users.subList(0, Math.min(6, users.size()))) {
            JSONObject card = Db.pick(u, "id", "name", "telephone", "company_name", "company_position");
            card.put("avatar", avatar(u));
            card.put("card_verify", authRes(u));
            card.put("is_friend", "0");
            card.put("account_type", "0");
            card.put("membership_end_time", "");
            out.add(card);
        }
        return out;
    }

    // ---- posts ------------------------------------------------------------------------------

    private static Object addDynamic(Req req) {
        JSONObject row = req.db().insert("dynamic", Db.row("uid", req.userId(),
                "content", req.require("content", "动态内容不能为空"), "picture", req.param("picture"),
                "forwarding_num", "0", "created_at", Db.now()));
        req.msg("发布成功");
        return Db.pick(row, "id");
    }

    private static Object dynamicDetail(Req req) {
        JSONObject d = existing(req, "1", req.param("id"));
        JSONObject row = dynamicRow(req, d);
        JSONObject u = user(req, Db.str(d, "uid"));
        row.put("userInfo", Db.row("id", Db.str(d, "uid"), "name", Db.str(u, "name"), "avatar", avatar(u),
                "company", Db.str(u, "company_name"), "position", Db.str(u, "company_position"),
                "is_friend", isFriend(req, Db.str(d, "uid"))));
        return row;
    }

    /** A post as the lists read it (search, collections): its fields, its author's and its counters. */
    private static JSONObject dynamicRow(Req req, JSONObject d) {
        JSONObject r = Db.pick(d, "id", "uid", "content", "picture", "forwarding_num", "created_at");
        r.put("title", "");
        r.putAll(author(req, Db.str(d, "uid")));
        r.putAll(counters(req, "1", Db.str(d, "id")));
        return r;
    }

    private static JSONObject feedPost(Req req, JSONObject d) {
        JSONObject r = dynamicRow(req, d);
        JSONObject u = user(req, Db.str(d, "uid"));
        r.put("user_friend", r.getString("is_friend"));
        r.put("share_data_type", "");
        r.put("share_data_id", "");
        r.put("userInfo", Db.row("id", Db.str(d, "uid"), "uid", Db.str(d, "uid"), "name", Db.str(u, "name"),
                "avatar", avatar(u), "telephone", Db.str(u, "telephone"), "company", Db.str(u, "company_name"),
                "position", Db.str(u, "company_position"), "card_verify", authRes(u), "account_type", "0",
                "is_friend", r.getString("is_friend"), "membership_end_time", ""));
        return r;
    }

    // ---- articles ---------------------------------------------------------------------------

    /** An article as the lists read it: title in "title", the author's name in "name". */
    private static JSONObject articleRow(Req req, JSONObject a) {
        JSONObject r = Db.pick(a, "id", "uid", "title", "poster", "content", "read_num", "created_at");
        r.put("content_profile", Db.str(a, "content").replaceAll("<[^>]*>", ""));
        r.put("forwarding_num", "0");
        r.putAll(author(req, Db.str(a, "uid")));
        r.put("author", r.getString("name"));
        r.putAll(counters(req, "3", Db.str(a, "id")));
        return r;
    }

    /** An article in the mixed feed: there "name" is the title and the author is in userInfo. */
    private static JSONObject feedArticle(Req req, JSONObject a) {
        JSONObject r = articleRow(req, a);
        JSONObject u = user(req, Db.str(a, "uid"));
        r.put("name", Db.str(a, "title"));
        r.put("type", "1");
        r.put("status", "1");
        r.put("userInfo", Db.row("id", Db.str(a, "uid"), "name", Db.str(u, "name"), "avatar", avatar(u),
                "telephone", Db.str(u, "telephone"), "company_name", Db.str(u, "company_name"),
                "company_position", Db.str(u, "company_position"), "card_verify", authRes(u), "account_type", "0",
                "is_friend", r.getString("is_friend"), "membership_end_time", ""));
        return r;
    }

    private static Object articleDetail(Req req) {
        JSONObject a = existing(req, "3", req.param("id"));
        a.put("read_num", String.valueOf(num(Db.str(a, "read_num")) + 1));
        JSONObject r = feedArticle(req, a);
        JSONObject u = user(req, Db.str(a, "uid"));
        r.put("article_type_id", "");
        r.put("userInfo", Db.row("id", Db.str(a, "uid"), "name", Db.str(u, "name"), "telephone", Db.str(u, "telephone"),
                "company", Db.str(u, "company_name"), "position", Db.str(u, "company_position"),
                "is_friend", isFriend(req, Db.str(a, "uid"))));
        return Db.row("collection_list", r);
    }

    // ---- cooperations -----------------------------------------------------------------------

    private static Object addCoordination(Req req) {
        JSONObject row = req.db().insert("coordination", Db.row("uid", req.userId(),
                "title", req.require("title", "请输入协同标题"), "poster", req.param("poster"),
                "introduction", req.param("introduction"), "demand", req.param("demand"),
                "begin", req.param("begin", Db.today()), "end", req.param("end"), "city_id", req.param("city"),
                "industry", req.param("industry"), "created_at", Db.now()));
        req.msg("发布成功");
        return Db.pick(row, "id");
    }

    /** A cooperation as the lists read it; city_id and industry carry names (the lists show them). */
    private static JSONObject coordRow(Req req, JSONObject c) {
        String id = Db.str(c, "id");
        JSONObject r = Db.pick(c, "id", "uid", "poster", "title", "introduction", "demand", "begin", "end", "created_at");
        r.put("city_id", nameOf(req, "city", Db.str(c, "city_id")));
        r.put("industry", nameOf(req, "industry", Db.str(c, "industry")));
        int contacts = req.db().where("coordination_user", "data_id", id).size();
        r.put("msg_num", String.valueOf(contacts));
        r.put("read_num", String.valueOf(num(Db.str(c, "read_num"))));
        r.put("hierarchy_type", contacts >= 3 ? "1" : "2");
        r.put("status", "1");
        if (Db.str(c, "poster").isEmpty()) {
            r.remove("poster"); // no poster: left out, as the app tests it for null before splitting and loading it
        }
        r.putAll(author(req, Db.str(c, "uid")));
        r.putAll(counters(req, "2", id));
        return r;
    }

    private static JSONObject feedCoord(Req req, JSONObject c) {
        JSONObject r = coordRow(req, c);
        JSONObject u = user(req, Db.str(c, "uid"));
        r.put("name", Db.str(c, "title"));
        r.put("need", Db.str(c, "demand"));
        r.put("userInfo", Db.row("id", Db.str(c, "uid"), "name", Db.str(u, "name"), "avatar", avatar(u),
                "telephone", Db.str(u, "telephone"), "company_name", Db.str(u, "company_name"),
                "company_position", Db.str(u, "company_position")));
        return r;
    }

    private static Object coordDetail(Req req) {
        JSONObject c = existing(req, "2", req.param("id"));
        c.put("read_num", String.valueOf(num(Db.str(c, "read_num")) + 1));
        JSONObject r = coordRow(req, c);
        JSONArray users = new JSONArray();
        for (JSONObject cu : req.db().where("coordination_user", "data_id", Db.str(c, "id"))) {
            JSONObject u = user(req, Db.str(cu, "uid"));
            users.add(Db.row("id", Db.str(cu, "id"), "uid", Db.str(cu, "uid"), "name", Db.str(u, "name"),
                    "avatar", avatar(u), "company_name", Db.str(u, "company_name"),
                    "company_position", Db.str(u, "company_position")));
        }
        r.put("coordination_user", users);
        return Db.row("collection_list", r);
    }

    private static Object contact(Req req) {
        JSONObject c = existing(req, "2", req.param("data_id"));
        String id = Db.str(c, "id");
        if (req.db().find("coordination_user", r -> id.equals(Db.str(r, "data_id")) && req.userId().equals(Db.str(r, "uid"))) == null) {
            req.db().insert("coordination_user", Db.row("uid", req.userId(), "data_id", id, "created_at", Db.now()));
        }
        return null;
    }

    private static Object recommended(Req req) {
        String industry = req.param("industry");
        List<JSONObject> same = new ArrayList<>();
        List<JSONObject> others = new ArrayList<>();
        for (JSONObject u : req.db().filter("user", u -> !Db.str(u, "name").isEmpty() && !Db.str(u, "id").equals(req.userId()))) {
            (Arrays.asList(Db.str(u, "labels").split(",")).contains(industry) ? same : others).add(u);
        }
        same.addAll(others);
        JSONArray out = new JSONArray();
        for (JSONObject u : same.subList(0, Math.min(6, same.size()))) {
            JSONObject r = Db.pick(u, "id", "name", "telephone", "yunxin_token", "yunxin_accid", "company_name", "company_position");
            r.put("avatar", avatar(u));
            r.put("is_friend", isFriend(req, Db.str(u, "id")));
            out.add(r);
        }
        return Db.row("recommended_collaborator", out);
    }

    // ---- comments ---------------------------------------------------------------------------

    private static Object addComment(Req req) {
        String type = req.require("data_type", "缺少data_type");
        String id = Db.str(existing(req, type, req.param("data_id")), "id");
        String text = req.param("comment").trim().isEmpty() ? req.param("content").trim() : req.param("comment").trim();
        if (text.isEmpty()) {
            throw new ApiException("1", "评论内容不能为空");
        }
        String parent = req.param("parent_id", "0");
        if (!"0".equals(parent) && req.db().find("comment", r -> parent.equals(Db.str(r, "id")) && id.equals(Db.str(r, "data_id"))
                && type.equals(Db.str(r, "data_type"))) == null) {
            throw new ApiException("1", "评论不存在");
        }
        JSONObject row = req.db().insert("comment", Db.row("uid", req.userId(), "data_type", type, "data_id", id,
                "comment", text, "parent_id", parent.isEmpty() ? "0" : parent, "created_at", Db.now()));
        req.msg("评论成功");
        return Db.pick(row, "id");
    }

    /** Top-level comments, newest first, each with its replies in data_info. */
    private static Object commentList(Req req) {
        String type = req.param("data_type");
        String id = req.param("data_id");
        List<JSONObject> top = req.db().filter("comment", r -> type.equals(Db.str(r, "data_type"))
                && id.equals(Db.str(r, "data_id")) && "0".equals(Db.str(r, "parent_id")));
        Collections.reverse(top);
        JSONArray out = new JSONArray();
        for (JSONObject c : top) {
            JSONObject r = commentRow(req, c);
            r.put("data_info", replies(req, Db.str(c, "id")));
            out.add(r);
        }
        return Db.row("comment_list", out);
    }

    /** The replies under a comment (and under its replies), oldest first. */
    private static JSONArray replies(Req req, String id) {
        JSONArray out = new JSONArray();
        for (JSONObject c : req.db().where("comment", "parent_id", id)) {
            JSONObject r = commentRow(req, c);
            JSONObject parent = req.db().byId("comment", id);
            r.put("to_uid", Db.str(parent, "uid"));
            r.put("to_name", Db.str(user(req, Db.str(parent, "uid")), "name"));
            out.add(r);
            out.addAll(replies(req, Db.str(c, "id")));
        }
        return out;
    }

    private static JSONObject commentRow(Req req, JSONObject c) {
        JSONObject r = Db.pick(c, "id", "uid", "data_type", "data_id", "comment", "created_at");
        r.put("parent_comment_id", Db.str(c, "parent_id"));
        r.put("status", "1");
        r.putAll(author(req, Db.str(c, "uid")));
        return r;
    }

    // ---- likes, collections, deletion, search -------------------------------------------------

    /** Adds a like or a collection of the item by me, once. */
    private static Object mark(Req req, String table, String msg) {
        String type = req.require("data_type", "缺少data_type");
        String id = req.require("data_id", "缺少data_id");
        if (!"4".equals(type)) {
            existing(req, type, id);
        }
        if (req.db().find(table, mine(req, type, id)) == null) {
            req.db().insert(table, Db.row("uid", req.userId(), "data_type", type, "data_id", id, "created_at", Db.now()));
            req.msg(msg);
        } else {
            req.db().delete(table, mine(req, type, id));
            req.msg("已取消");
        }
        return null;
    }

    private static Object collectionList(Req req) {
        String type = req.param("type", "1");
        List<JSONObject> marks = req.db().filter("collection", r -> req.userId().equals(Db.str(r, "uid")) && type.equals(Db.str(r, "data_type")));
        Collections.reverse(marks);
        JSONArray out = new JSONArray();
        for (JSONObject m : marks) {
            JSONObject item = req.db().byId(table(type), Db.str(m, "data_id"));
            if (item != null) {
                out.add(row(req, type, item));
            }
        }
        return Db.row("collection_list", out);
    }

    private static Object delete(Req req) {
        String type = req.require("data_type", "缺少data_type");
        String id = req.require("data_id", "缺少data_id");
        String table = "4".equals(type) ? "conversation" : table(type);
        JSONObject item = req.db().byId(table, id);
        if (item == null || !req.userId().equals(Db.str(item, "uid"))) {
            throw new ApiException("1", "内容不存在或无权删除");
        }
        req.db().deleteById(table, id);
        Predicate<JSONObject> of = r -> type.equals(Db.str(r, "data_type")) && id.equals(Db.str(r, "data_id"));
        // a topic's likes are on its discussions: their thumb rows hold the discussion's id
        List<String> liked = new ArrayList<>();
        for (JSONObject r : "4".equals(type) ? req.db().filter("comment", of) : Collections.singletonList(item)) {
            liked.add(Db.str(r, "id"));
        }
        req.db().delete("comment", of);
        req.db().delete("thumb", r -> type.equals(Db.str(r, "data_type")) && liked.contains(Db.str(r, "data_id")));
        req.db().delete("collection", of);
        req.msg("已删除");
        return null;
    }

    private static Object search(Req req) {
        String so = req.param("so").trim();
        String type = req.param("type", "1");
        List<JSONObject> hits = req.db().filter(table(type), r -> {
            String text = "1".equals(type) ? Db.str(r, "content") + Db.str(user(req, Db.str(r, "uid")), "name")
                    : Db.str(r, "title") + Db.str(r, "introduction") + Db.str(r, "demand") + Db.str(r, "content");
            return text.contains(so);
        });
        Collections.reverse(hits);
        JSONArray out = new JSONArray();
        for (JSONObject r : hits) {
            out.add(row(req, type, r));
        }
        return Db.row("collection_list", out);
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static String table(String type) {
        switch (type) {
            case "1":
                return "dynamic";
            case "2":
                return "coordination";
            case "3":
                return "article";
            case "4":
                return "conversation";
            default:
                throw new ApiException("1", "data_type 无效");
        }
    }

    private static JSONObject row(Req req, String type, JSONObject item) {
        return "1".equals(type) ? dynamicRow(req, item) : "2".equals(type) ? coordRow(req, item) : articleRow(req, item);
    }

    /** The item of that type and id; code "1" when there is none. */
    private static JSONObject existing(Req req, String type, String id) {
        JSONObject item = req.db().byId(table(type), id);
        if (item == null) {
            throw new ApiException("1", "内容不存在或已删除");
        }
        return item;
    }

    private static boolean isFirstPage(Req req) {
        return num(req.param("min_id")) <= 0;
    }

    /** Rows of a table, newest (highest id) first, below min_id when one is sent, PAGE at a time. */
    private static JSONArray page(Req req, String table, Predicate<JSONObject> test, java.util.function.Function<JSONObject, JSONObject> map) {
        long min = num(req.param("min_id"));
        List<JSONObject> rows = req.db().filter(table, r -> test.test(r) && (min <= 0 || num(Db.str(r, "id")) < min));
        rows.sort((a, b) -> Long.compare(num(Db.str(b, "id")), num(Db.str(a, "id"))));
        JSONArray out = new JSONArray();
        for (JSONObject r : rows.subList(0, Math.min(PAGE, rows.size()))) {
            out.add(map.apply(r));
        }
        return out;
    }

    private static JSONArray latest(Req req, String table, int n, java.util.function.Function<JSONObject, JSONObject> map) {
        JSONArray all = page(req, table, r -> true, map);
        return new JSONArray(all.subList(0, Math.min(n, all.size())));
    }

    private static JSONObject user(Req req, String id) {
        return req.db().byId("user", id);
    }

    /** The author fields every list row carries, is_friend seen from me. */
    private static JSONObject author(Req req, String uid) {
        JSONObject u = user(req, uid);
        JSONObject r = Db.pick(u, "name", "company_name", "company_position");
        r.put("avatar", avatar(u));
        r.put("authentication_res", authRes(u));
        r.put("is_friend", isFriend(req, uid));
        return r;
    }

    /** The user's avatar; a default picture when none is set (the app loads every avatar it gets). */
    private static String avatar(JSONObject user) {
        String a = Db.str(user, "avatar");
        return a.isEmpty() ? "{baseUrl}/uploads/placeholder-avatar.png" : a;
    }

    private static String authRes(JSONObject user) {
        String a = Db.str(user, "authentication_res");
        return a.isEmpty() ? "0" : a;
    }

    /** "1" when a friend row between me and uid (either way) is accepted, else "0". */
    private static String isFriend(Req req, String uid) {
        String me = req.userId();
        return req.db().find("friend", r -> "1".equals(Db.str(r, "status"))
                && (me.equals(Db.str(r, "uid")) && uid.equals(Db.str(r, "to_uid"))
                || uid.equals(Db.str(r, "uid")) && me.equals(Db.str(r, "to_uid")))) != null ? "1" : "0";
    }

    private static JSONObject counters(Req req, String type, String id) {
        Predicate<JSONObject> of = r -> type.equals(Db.str(r, "data_type")) && id.equals(Db.str(r, "data_id"));
        return Db.row("comment_num", req.db().count("comment", of), "thumb_num", req.db().count("thumb", of),
                "collection_num", req.db().count("collection", of),
                "thumb_status", req.db().find("thumb", mine(req, type, id)) != null ? "1" : "0",
                "collection_status", req.db().find("collection", mine(req, type, id)) != null ? "1" : "0");
    }

    private static Predicate<JSONObject> mine(Req req, String type, String id) {
        return r -> req.userId().equals(Db.str(r, "uid")) && type.equals(Db.str(r, "data_type")) && id.equals(Db.str(r, "data_id"));
    }

    /** The name of a city or industry by id; the value itself when no row has that id. */
    private static String nameOf(Req req, String table, String id) {
        JSONObject r = req.db().byId(table, id);
        return r == null ? id : Db.str(r, "name");
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
