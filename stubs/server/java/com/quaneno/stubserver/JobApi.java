/*
 * Stand-in for the app's backend (not available): jobs and résumés: companies, positions, applications, visits, shields, preferences, work and education.
 *
 * Recruiter side
 *  position/release_recruitment_company   token -> {release_recruitment_list:{company_name, company_name_id}} ("" when no company yet)
 *  Position/add_updata_enterprise_information token, company_name, company_size, company_nature, corporate_welfare (welfare ids,
 *                                          comma-joined), company_introduction, company_photo, company_logo -> the company; a
 *                                          parameter not sent keeps its stored value
 *  Position/corporate_welfare_list         -> {corporate_welfare_list:[{id, corporate_welfare}]} (seed table "welfare")
 *  Position/release_recruitment            token, [id], picture, industries_id, position_name, education, working_hours, salary,
 *                                          job_description, company_name, city_id (city id; read back by name) -> {id, status}; with
 *                                          the id of one of my positions it is edited (a parameter not sent keeps its stored
 *                                          value), else a new one is made. Review is instant: "2" (passed)
 *                                          when name, salary, city, education, working years and company are given, else "0"
 *  position/position_administration_list_effective token -> {position_administration_list_effective:[position]} mine, not deleted
 *  position/recruitment_position_state     token, id, status ("2" open, "3" close, "4" delete) -> {id, status}
 *  Position/recruitment_management         token -> {recruitment_management: summary text}
 *  Position/resume_so                      token, position_id (mine) -> {resume_so:[{id (sender's user id), name, avatar, ...}]}
 *  Position/personnel_visit_record         token -> {resume_management:[visitor]} who opened my positions, latest visit first
 * Job-seeker side
 *  position/job_base                       token -> {} (records that the job page was opened)
 *  position/recommend_position             min_id ("0" = first page; else older than that id) -> {recommend_position:[position]}
 *                                          the published ("2") positions, newest first, 20 a page
 *  Position/job_details                    token, recruit_id -> {position, company, position_recommend[], accounts}; a visit is
 *                                          recorded when someone other than the publisher opens it
 *  Position/sending_resume                 token, position_id -> {id}; code "1" when closed/missing, my own, or already sent
 *  Position/my_sending_resume              token, min_id -> {my_sending_resume:[position]} newest first
 *  Position/job_seeking_management_list    token -> {job_seeking_management_list:{job_hunting_status, industry, city, salary,
 *                                          position, ...}} (industry and city shown by name)
 *  Position/add_job_seeking_management     token, job_hunting_status, industry (id or name), city (id or name), salary, position;
 *                                          a parameter not sent keeps its stored value
 *  position/list_company_shield            token -> {so_company_shield:[{id, uid, company_name, creation_time}]}
 *  position/so_company_shield              company_name_so -> {so_company_shield:[{company_name}]} companies whose name contains it
 *  Position/add_company_shield             token, company_name (comma-joined) -> {}
 *  Position/detele_company_shield          token, company_id (= the shield row's id) -> {}
 * Résumé
 *  Position/resume_details                 token -> {resume_details:{user_arr, essential_information, work_experience[],
 *                                          education_experience[]}}
 *  Position/update_essential_information   token, working_life, mailbox, position, education (a parameter not sent is kept)
 *  Position/add_work_experience            token, company_name, post, start_time, end_time, content -> the entry
 *  Position/update_work_experience         token, id, company_name, post, start_time, end_time, content -> the entry
 *  Position/add_education_experience       token, school, major, education, start_time, end_time, content -> the entry
 *  Position/update_education_experience    token, id, school, major, education, start_time, end_time, content -> the entry
 *
 * Tables (owned here): enterprise, position, resume_send, visit, company_shield, job_preference, resume (essentials),
 * work_experience, education_experience, job_base. Read: user (name, avatar, company, and MeApi's birthday, location;
 * authentication_res), city, industry, welfare.
 * Pictures the app hands to Picasso are never "" (Picasso refuses an empty path): an empty one becomes a placeholder.
 */
package com.quaneno.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class JobApi {

    private static final String[] POSITION_FIELDS = {"id", "uid", "picture", "industries_id", "position_name", "education",
            "working_hours", "salary", "job_description", "company_name", "city_id", "create_time", "status", "detele", "updata_time"};
    private static final int PAGE = 20;

    private JobApi() {
    }

    static void register(Server s) {
        s.route("position/job_base", true, req -> {
            if (req.db().find("job_base", "uid", req.userId()) == null) {
                req.db().insert("job_base", Db.row("uid", req.userId(), "created_at", Db.now()));
            }
            return null;
        });
        s.route("position/release_recruitment_company", true, req -> {
            JSONObject c = company(req.db(), req.userId());
            return Db.row("release_recruitment_list", Db.row("company_name", Db.str(c, "company_name"), "company_name_id", Db.str(c, "id")));
        });
        s.route("position/add_updata_enterprise_information", true, JobApi::updateCompany);
        s.route("position/corporate_welfare_list", false, req ->
                Db.row("corporate_welfare_list", Db.pickAll(req.db().table("welfare"), "id", "corporate_welfare")));
        s.route("position/release_recruitment", true, JobApi::release);
        s.route("position/position_administration_list_effective", true, req -> {
            JSONArray list = new JSONArray();
            for (JSONObject p : newestFirst(req.db().filter("position", p -> mine(req, p) && !deleted(p)))) {
                list.add(position(req, p));
            }
            return Db.row("position_administration_list_effective", list);
        });
        s.route("position/recruitment_position_state", true, JobApi::changeState);
        s.route("position/recruitment_management", true, req -> {
            List<JSONObject> mine = req.db().filter("position", p -> mine(req, p) && !deleted(p));
            int open = 0;
            int resumes = 0;
            for (JSONObject p : mine) {
                open += "2".equals(Db.str(p, "status")) ? 1 : 0;
                resumes += req.db().where("resume_send", "position_id", Db.str(p, "id")).size();
            }
            return Db.row("recruitment_management", "已发布职位 " + mine.size() + " 个，招聘中 " + open + " 个，共收到简历 " + resumes + " 份");
        });
        s.route("position/resume_so", true, JobApi::resumesSent);
        s.route("position/personnel_visit_record", true, JobApi::visits);
        s.route("position/recommend_position", false, req -> {
            long below = number(req.param("min_id", "0"));
            JSONArray list = new JSONArray();
            for (JSONObject p : newestFirst(req.db().filter("position", p -> open(p) && (below <= 0 || number(Db.str(p, "id")) < below)))) {
                if (list.size() < PAGE) {
                    list.add(listed(req, p));
                }
            }
            return Db.row("recommend_position", list);
        });
        s.route("position/job_details", true, JobApi::details);
        s.route("position/sending_resume", true, JobApi::send);
        s.route("position/my_sending_resume", true, req -> {
            long below = number(req.param("min_id", "0"));
            JSONArray list = new JSONArray();
            for (JSONObject sent : newestFirst(req.db().where("resume_send", "uid", req.userId()))) {
                JSONObject p = req.db().byId("position", Db.str(sent, "position_id"));
                if (p != null && list.size() < PAGE && (below <= 0 || number(Db.str(sent, "id")) < below)) {
                    JSONObject row = listed(req, p);
                    row.put("id", Db.str(sent, "id"));
                    list.add(row);
                }
            }
            return Db.row("my_sending_resume", list);
        });
        s.route("position/job_seeking_management_list", true, req -> {
            JSONObject p = req.db().find("job_preference", "uid", req.userId());
            JSONObject out = Db.pick(p, "id", "uid", "job_hunting_status", "industry", "city", "salary", "create_time", "position");
            out.put("uid", req.userId());
            out.put("industry", nameOf(req.db(), "industry", Db.str(p, "industry")));
            out.put("city", nameOf(req.db(), "city", Db.str(p, "city")));
            return Db.row("job_seeking_management_list", out);
        });
        s.route("position/add_job_seeking_management", true, req -> {
            JSONObject p = req.db().find("job_preference", "uid", req.userId());
            if (p == null) {
                p = req.db().insert("job_preference", Db.row("uid", req.userId(), "create_time", Db.now()));
            }
            for (String f : new String[]{"job_hunting_status", "industry", "city", "salary", "position"}) {
                if (req.has(f)) {
                    p.put(f, req.param(f).trim());
                }
            }
            req.msg("提交成功");
            return Db.pick(p, "id");
        });
        s.route("position/list_company_shield", true, req -> Db.row("so_company_shield",
                Db.pickAll(req.db().where("company_shield", "uid", req.userId()), "id", "uid", "company_name", "creation_time")));
        s.route("position/so_company_shield", false, req -> {
            String text = req.param("company_name_so").trim();
            Set<String> names = new LinkedHashSet<>();
            for (String table : new String[]{"enterprise", "user"}) {
                for (JSONObject r : req.db().table(table)) {
                    String name = Db.str(r, "company_name");
                    if (!text.isEmpty() && name.contains(text)) {
                        names.add(name);
                    }
                }
            }
            JSONArray list = new JSONArray();
            for (String name : names) {
                list.add(Db.row("company_name", name));
            }
            return Db.row("so_company_shield", list);
        });
        s.route("position/add_company_shield", true, req -> {
            for (String name : req.require("company_name", "屏蔽公司不能为空").split(",")) {
                String n = name.trim();
                if (!n.isEmpty() && req.db().find("company_shield", r -> mine(req, r) && n.equals(Db.str(r, "company_name"))) == null) {
                    req.db().insert("company_shield", Db.row("uid", req.userId(), "company_name", n, "creation_time", Db.now()));
                }
            }
            req.msg("屏蔽成功");
            return null;
        });
        s.route("position/detele_company_shield", true, req -> {
            String id = req.require("company_id", "请选择公司");
            if (req.db().delete("company_shield", r -> mine(req, r) && id.equals(Db.str(r, "id"))) == 0) {
                throw new ApiException("1", "屏蔽记录不存在");
            }
            req.msg("已取消屏蔽");
            return null;
        });
        s.route("position/resume_details", true, JobApi::resume);
        s.route("position/update_essential_information", true, req -> {
            JSONObject r = essentials(req);
            for (String f : new String[]{"working_life", "mailbox", "position", "education"}) {
                if (req.has(f)) {
                    r.put(f, req.param(f).trim());
                }
            }
            req.msg("保存成功");
            return Db.pick(r, "working_life", "mailbox", "position", "education");
        });
        String[] work = {"company_name", "post", "start_time", "end_time", "content"};
        String[] education = {"school", "major", "education", "start_time", "end_time", "content"};
        s.route("position/add_work_experience", true, req -> addEntry(req, "work_experience", work));
        s.route("position/update_work_experience", true, req -> updateEntry(req, "work_experience", work, "工作经历不存在"));
        s.route("position/add_education_experience", true, req -> addEntry(req, "education_experience", education));
        s.route("position/update_education_experience", true, req -> updateEntry(req, "education_experience", education, "教育经历不存在"));
    }

    // ---- companies and positions --------------------------------------------------------------

    private static JSONObject company(Db db, String uid) {
        return db.find("enterprise", "uid", uid);
    }

    private static Object updateCompany(Req req) {
        JSONObject c = company(req.db(), req.userId());
        if (c == null) {
            c = req.db().insert("enterprise", Db.row("uid", req.userId(), "company_logo", "", "company_name", "", "company_size", "",
                    "company_nature", "", "corporate_welfare", "", "company_introduction", "", "company_photo", "",
                    "company_address", "", "create_time", Db.now()));
        }
        for (String f : new String[]{"company_name", "company_size", "company_nature", "corporate_welfare", "company_introduction",
                "company_photo", "company_logo"}) {
            if (req.has(f)) {
                c.put(f, req.param(f).trim());
            }
        }
        req.msg("信息更新成功");
        return Db.pick(c, "id", "uid", "company_logo", "company_name", "company_size", "company_nature", "corporate_welfare",
                "company_introduction", "company_photo");
    }

    private static Object release(Req req) {
        String id = req.param("id").trim();
        JSONObject p = id.isEmpty() ? null : req.db().byId("position", id);
        if (!id.isEmpty() && (p == null || !mine(req, p) || deleted(p))) {
            throw new ApiException("1", "职位不存在");
        }
        if (p == null) {
            p = req.db().insert("position", Db.row("uid", req.userId(), "create_time", Db.now(), "detele", "0"));
        }
        for (String f : new String[]{"picture", "industries_id", "position_name", "education", "working_hours", "salary",
                "job_description", "company_name", "city_id"}) {
            if (req.has(f)) {
                p.put(f, req.param(f).trim());
            }
        }
        boolean complete = true;
        for (String f : new String[]{"position_name", "salary", "city_id", "education", "working_hours", "company_name"}) {
            complete &= !Db.str(p, f).isEmpty();
        }
        p.put("status", complete ? "2" : "0");
        p.put("updata_time", Db.now());
        req.msg(complete ? (id.isEmpty() ? "发布成功" : "修改成功") : "职位信息不完整，审核未通过");
        return Db.pick(p, "id", "status");
    }

    private static Object changeState(Req req) {
        JSONObject p = req.db().byId("position", req.require("id", "请选择职位"));
        if (p == null || !mine(req, p) || deleted(p)) {
            throw new ApiException("1", "职位不存在");
        }
        String status = req.param("status").trim();
        if (!status.equals("2") && !status.equals("3") && !status.equals("4")) {
            throw new ApiException("1", "状态错误");
        }
        p.put("status", status);
        p.put("detele", status.equals("4") ? "1" : "0");
        p.put("updata_time", Db.now());
        req.msg(status.equals("2") ? "已开启" : status.equals("3") ? "已关闭" : "已删除");
        return Db.pick(p, "id", "status");
    }

    private static boolean mine(Req req, JSONObject row) {
        return req.userId().equals(Db.str(row, "uid"));
    }

    private static boolean deleted(JSONObject p) {
        return "1".equals(Db.str(p, "detele"));
    }

    private static boolean open(JSONObject p) {
        return "2".equals(Db.str(p, "status")) && !deleted(p);
    }

    /** A position as its publisher stored it, with the city by name. */
    private static JSONObject position(Req req, JSONObject p) {
        JSONObject out = Db.pick(p, POSITION_FIELDS);
        out.put("city_id", nameOf(req.db(), "city", Db.str(p, "city_id")));
        return out;
    }

    /**
     * A position in a list seen by job seekers (picture never "": the company logo or a placeholder), with its company's
     * nature and size and the publisher's verification.
     */
    private static JSONObject listed(Req req, JSONObject p) {
        JSONObject out = position(req, p);
        JSONObject c = company(req.db(), Db.str(p, "uid"));
        out.put("picture", picture(req, Db.str(p, "picture"), Db.str(c, "company_logo"), "logo"));
        out.put("company_nature", Db.str(c, "company_nature"));
        out.put("company_size", Db.str(c, "company_size"));
        out.put("authentication_res", verified(req.db().byId("user", Db.str(p, "uid"))));
        return out;
    }

    private static Object details(Req req) {
        JSONObject p = req.db().byId("position", req.require("recruit_id", "请选择职位"));
        if (p == null || (deleted(p) && !mine(req, p))) {
            throw new ApiException("1", "职位不存在");
        }
        String owner = Db.str(p, "uid");
        if (!mine(req, p)) {
            req.db().insert("visit", Db.row("uid", req.userId(), "to_uid", owner, "position_id", Db.str(p, "id"), "create_time", Db.now()));
        }
        JSONObject c = company(req.db(), owner);
        JSONObject company = Db.pick(c, "id", "uid", "company_logo", "company_name", "company_size", "company_nature",
                "company_introduction", "company_photo", "company_address", "longitude", "latitude", "create_time");
        company.put("uid", owner);
        if (company.getString("company_name").isEmpty()) {
            company.put("company_name", Db.str(p, "company_name"));
        }
        JSONArray welfare = new JSONArray();
        for (String w : Db.str(c, "corporate_welfare").split(",")) {
            JSONObject row = req.db().byId("welfare", w.trim());
            if (row != null) {
                welfare.add(Db.row("corporate_welfare_id", Db.str(row, "id"), "corporate_welfare", Db.str(row, "corporate_welfare")));
            }
        }
        company.put("corporate_welfare", welfare);
        JSONArray similar = new JSONArray();
        for (JSONObject o : newestFirst(req.db().filter("position", o -> open(o) && o != p
                && (Db.str(o, "industries_id").equals(Db.str(p, "industries_id")) || Db.str(o, "uid").equals(owner))))) {
            if (similar.size() < 5) {
                similar.add(listed(req, o));
            }
        }
        JSONObject u = req.db().byId("user", owner);
        JSONObject accounts = Db.pick(u, "id", "name", "company_name", "company_position");
        accounts.put("id", owner);
        accounts.put("avatar", picture(req, Db.str(u, "avatar"), "", "avatar"));
        accounts.put("authentication_res", verified(u));
        accounts.put("start_end", open(p) ? "招聘中" : "已停止招聘");
        return Db.row("position", position(req, p), "company", company, "position_recommend", similar, "accounts", accounts);
    }

    private static Object send(Req req) {
        JSONObject p = req.db().byId("position", req.require("position_id", "请选择职位"));
        if (p == null || !open(p)) {
            throw new ApiException("1", "该职位已停止招聘");
        }
        if (mine(req, p)) {
            throw new ApiException("1", "不能投递自己发布的职位");
        }
        String pid = Db.str(p, "id");
        if (req.db().find("resume_send", r -> mine(req, r) && pid.equals(Db.str(r, "position_id"))) != null) {
            throw new ApiException("1", "您已投递过该职位");
        }
        JSONObject sent = req.db().insert("resume_send", Db.row("uid", req.userId(), "position_id", pid, "create_time", Db.now()));
        req.msg("投递成功");
        return Db.pick(sent, "id");
    }

    private static Object resumesSent(Req req) {
        JSONObject p = req.db().byId("position", req.require("position_id", "请选择职位"));
        if (p == null || !mine(req, p)) {
            throw new ApiException("1", "职位不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject sent : newestFirst(req.db().where("resume_send", "position_id", Db.str(p, "id")))) {
            JSONObject u = req.db().byId("user", Db.str(sent, "uid"));
            JSONObject r = req.db().find("resume", "uid", Db.str(sent, "uid"));
            JSONObject row = person(req, u);
            row.put("sex", "1".equals(Db.str(u, "sex")) ? "男" : "2".equals(Db.str(u, "sex")) ? "女" : "");
            row.put("location", Db.str(u, "location").isEmpty() ? Db.str(u, "city") : Db.str(u, "location"));
            row.put("working_life", Db.str(r, "working_life"));
            row.put("education", Db.str(r, "education"));
            row.put("mailbox", Db.str(r, "mailbox"));
            list.add(row);
        }
        return Db.row("resume_so", list);
    }

    private static Object visits(Req req) {
        JSONArray list = new JSONArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JSONObject v : newestFirst(req.db().where("visit", "to_uid", req.userId()))) {
            if (seen.add(Db.str(v, "uid"))) {
                JSONObject u = req.db().byId("user", Db.str(v, "uid"));
                JSONObject row = person(req, u);
                row.put("id", Db.str(v, "id"));
                row.put("uid", Db.str(u, "id"));
                row.put("sex", Db.str(u, "sex"));
                row.put("score", Db.str(u, "score"));
                row.put("location", Db.str(u, "location"));
                row.put("create_time", Db.str(v, "create_time"));
                list.add(row);
            }
        }
        return Db.row("resume_management", list);
    }

    /** id, name, avatar (never ""), company, position and verification of a user. */
    private static JSONObject person(Req req, JSONObject u) {
        JSONObject row = Db.pick(u, "id", "name", "company_name", "company_position");
        row.put("avatar", picture(req, Db.str(u, "avatar"), "", "avatar"));
        row.put("authentication_res", verified(u));
        return row;
    }

    // ---- résumé --------------------------------------------------------------------------------

    private static JSONObject essentials(Req req) {
        JSONObject r = req.db().find("resume", "uid", req.userId());
        if (r == null) {
            r = req.db().insert("resume", Db.row("uid", req.userId(), "working_life", "", "mailbox", "", "position", "", "education", ""));
        }
        return r;
    }

    private static Object resume(Req req) {
        JSONObject u = req.user();
        JSONObject r = essentials(req);
        List<JSONObject> work = req.db().where("work_experience", "uid", req.userId());
        List<JSONObject> education = req.db().where("education_experience", "uid", req.userId());
        String[] parts = {Db.str(u, "name"), Db.str(u, "avatar"), Db.str(u, "company_name"), Db.str(u, "company_position"),
                Db.str(u, "telephone"), Db.str(u, "birthday"), Db.str(r, "working_life"), Db.str(r, "mailbox"),
                work.isEmpty() ? "" : "1", education.isEmpty() ? "" : "1"};
        int filled = 0;
        for (String part : parts) {
            filled += part.isEmpty() ? 0 : 1;
        }
        JSONObject user = Db.pick(u, "name", "company_name", "company_position", "telephone");
        user.put("avatar", picture(req, Db.str(u, "avatar"), "", "avatar"));
        user.put("authentication", verified(u));
        user.put("proportion", String.valueOf(filled * 100 / parts.length));
        JSONObject essential = Db.pick(r, "working_life", "mailbox");
        essential.put("year", Db.str(u, "birthday"));
        return Db.row("resume_details", Db.row("user_arr", user, "essential_information", essential,
                "work_experience", Db.pickAll(work, "id", "company_name", "post", "start_time", "end_time", "content"),
                "education_experience", Db.pickAll(education, "id", "education", "school", "start_time", "end_time", "content", "major")));
    }

    private static Object addEntry(Req req, String table, String[] fields) {
        JSONObject row = Db.row("uid", req.userId(), "create_time", Db.now());
        for (String f : fields) {
            row.put(f, req.param(f).trim());
        }
        req.msg("添加成功");
        return Db.pick(req.db().insert(table, row), fields);
    }

    private static Object updateEntry(Req req, String table, String[] fields, String missing) {
        JSONObject row = req.db().byId(table, req.require("id", missing));
        if (row == null || !mine(req, row)) {
            throw new ApiException("1", missing);
        }
        for (String f : fields) {
            row.put(f, req.param(f).trim());
        }
        req.msg("修改成功");
        return Db.pick(row, fields);
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The name of the row of table with this id; a value that is no id (e.g. already a name) is given back as it is. */
    private static String nameOf(Db db, String table, String value) {
        JSONObject row = value.isEmpty() ? null : db.byId(table, value);
        return row == null ? value : Db.str(row, "name");
    }

    private static String verified(JSONObject user) {
        return "1".equals(Db.str(user, "authentication_res")) ? "1" : "0";
    }

    /** url, else fallback, else a placeholder picture: the app hands these to Picasso, which refuses "". */
    private static String picture(Req req, String url, String fallback, String kind) {
        if (!url.isEmpty()) {
            return url;
        }
        return fallback.isEmpty() ? "{baseUrl}/uploads/placeholder-" + kind + ".png" : fallback;
    }
}
