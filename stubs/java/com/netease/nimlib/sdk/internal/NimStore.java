// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// the in-memory state of one process (current account, profiles, teams, messages) and the
// singleton service implementations NIMClient hands out. Results reach callbacks on the main looper.
package com.netease.nimlib.sdk.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps one process's IM state in memory behind the single LOCK (the logged-in account, profiles,
 * teams and sent messages) and serves it through the five service objects that
 * NIMClient.getService looks up here. Unlike the SDK, nothing reaches a server: results are
 * decided locally, and all state is lost when the process ends. Calls that return a future do
 * their work at once and hand back an already-finished future. Its setCallback posts onSuccess or
 * onFailed to the main looper.
 */
public final class NimStore {
    public static final int OK = 200;
    public static final int AUTH_FAILED = 302;
    public static final int NOT_LOGGED_IN = 403;
    public static final int BAD_PARAM = 414;
    public static final int TEAM_NOT_FOUND = 803;
    public static final int NOT_IN_TEAM = 804;

    private static final Object LOCK = new Object();
    private static String account;
    private static final Map<String, Map<UserInfoFieldEnum, Object>> profiles = new HashMap<>();
    private static final Map<String, TeamData> teams = new LinkedHashMap<>();
    private static long nextTeamId = 1000001L;
    private static final Map<String, Message> messages = new LinkedHashMap<>();
    private static long nextSeq = 1L;

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(AuthService.class, new Auth());
        SERVICES.put(UserService.class, new Users());
        SERVICES.put(TeamService.class, new Teams());
        SERVICES.put(MsgService.class, new Msgs());
        SERVICES.put(ChatRoomService.class, new ChatRooms());
    }

    private NimStore() {
    }

    public static <T> T service(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("IM stand-in has no service " + clazz.getName());
        }
        return clazz.cast(service);
    }

    /** The account logged in through AuthService, or null. */
    public static String currentAccount() {
        synchronized (LOCK) {
            return account;
        }
    }

    /** The kept messages of one session, oldest first (used by the stand-in chat screen). */
    public static List<IMMessage> messagesOf(String sessionId, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        synchronized (LOCK) {
            for (Message m : messages.values()) {
                if (m.sessionType == type && m.sessionId != null && m.sessionId.equals(sessionId)) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    // ---- futures ----

    static <T> InvocationFuture<T> success(T result) {
        return new Done<>(OK, result);
    }

    static <T> InvocationFuture<T> failure(int code) {
        return new Done<>(code, null);
    }

    private static final class Done<T> implements InvocationFuture<T> {
        private final int code;
        private final T result;

        Done(int code, T result) {
            this.code = code;
            this.result = result;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            // Outcomes reach the callback only through onSuccess or onFailed, and onException is
            // never invoked here, whereas the SDK can also report a call through onException.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (code == OK) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailed(code);
                    }
                }
            });
        }
    }

    // ---- services ----

    private static final class Auth implements AuthService {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            // Any non-empty account and token log in. The token is never checked against a server
            // as it is by the SDK, so a wrong token still succeeds.
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return failure(AUTH_FAILED);
            }
            synchronized (LOCK) {
                account = info.getAccount();
            }
            return success(info);
        }

        @Override
        public void logout() {
            synchronized (LOCK) {
                account = null;
            }
        }
    }

    private static final class Users implements UserService {
        @Override
        public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
            synchronized (LOCK) {
                if (account == null) {
                    return failure(NOT_LOGGED_IN);
                }
                Map<UserInfoFieldEnum, Object> profile = profiles.get(account);
                if (profile == null) {
                    profile = new EnumMap<>(UserInfoFieldEnum.class);
                    profiles.put(account, profile);
                }
                if (fields != null) {
                    profile.putAll(fields);
                }
            }
            return success(null);
        }
    }

    private static final class Teams implements TeamService {
        @Override
        public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                             String postscript, List<String> members) {
            synchronized (LOCK) {
                String id;
                do {
                    id = String.valueOf(nextTeamId++);
                } while (teams.containsKey(id));
                TeamData team = new TeamData(id, account, type);
                if (fields != null) {
                    team.name = text(fields.get(TeamFieldEnum.Name));
                    team.icon = text(fields.get(TeamFieldEnum.ICON));
                    team.introduce = text(fields.get(TeamFieldEnum.Introduce));
                    team.announcement = text(fields.get(TeamFieldEnum.Announcement));
                    Object verify = fields.get(TeamFieldEnum.VerifyType);
                    if (verify instanceof VerifyTypeEnum) {
                        team.verifyType = (VerifyTypeEnum) verify;
                    }
                    Object beInvite = fields.get(TeamFieldEnum.BeInviteMode);
                    if (beInvite instanceof TeamBeInviteModeEnum) {
                        team.beInviteMode = (TeamBeInviteModeEnum) beInvite;
                    }
                }
                if (account != null) {
                    team.add(account, TeamMemberType.Owner);
                }
                if (members != null) {
                    for (String member : members) {
                        if (!TextUtils.isEmpty(member)) {
                            team.add(member, TeamMemberType.Normal);
                        }
                    }
                }
                teams.put(id, team);
                return success(new CreateTeamResult(team));
            }
        }

        @Override
        public InvocationFuture<List<Team>> queryTeamList() {
            List<Team> mine = new ArrayList<>();
            synchronized (LOCK) {
                for (TeamData team : teams.values()) {
                    if (account != null && team.members.containsKey(account)) {
                        mine.add(team);
                    }
                }
            }
            return success(mine);
        }

        @Override
        public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
            synchronized (LOCK) {
                TeamData team = teamId == null ? null : teams.get(teamId);
                if (team == null) {
                    return failure(teamId == null ? BAD_PARAM : TEAM_NOT_FOUND);
                }
                return success(new ArrayList<TeamMember>(team.members.values()));
            }
        }

        @Override
        public InvocationFuture<Team> searchTeam(String teamId) {
            synchronized (LOCK) {
                TeamData team = teamId == null ? null : teams.get(teamId);
                if (team == null) {
                    return failure(TEAM_NOT_FOUND);
                }
                return success((Team) team);
            }
        }

        @Override
        public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
            synchronized (LOCK) {
                if (TextUtils.isEmpty(teamId)) {
                    return failure(BAD_PARAM);
                }
                if (account == null) {
                    return failure(NOT_LOGGED_IN);
                }
                TeamData team = teams.get(teamId);
                if (team == null) {
                    // The app's circles live on its backend; this memory starts empty each process,
                    // so a circle id it has not seen yet becomes a team here on first join.
                    team = new TeamData(teamId, null, TeamTypeEnum.Advanced);
                    teams.put(teamId, team);
                }
                team.add(account, TeamMemberType.Normal);
                return success((Team) team);
            }
        }

        @Override
        public InvocationFuture<Void> quitTeam(String teamId) {
            synchronized (LOCK) {
                if (account == null) {
                    return failure(NOT_LOGGED_IN);
                }
                TeamData team = teamId == null ? null : teams.get(teamId);
                if (team == null) {
                    return failure(TEAM_NOT_FOUND);
                }
                MemberData member = team.members.remove(account);
                if (member == null) {
                    return failure(NOT_IN_TEAM);
                }
                member.inTeam = false;
                return success(null);
            }
        }
    }

    private static final class Msgs implements MsgService {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            // The resend flag is ignored, and a sent message is only recorded in this process's
            // memory; unlike with the SDK, no other account or device ever receives it.
            if (!(message instanceof Message) || TextUtils.isEmpty(message.getSessionId())) {
                return failure(BAD_PARAM);
            }
            Message m = (Message) message;
            synchronized (LOCK) {
                m.seq = nextSeq++;
                m.time = System.currentTimeMillis();
                messages.put(m.uuid, m);
            }
            return success(null);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            Map<String, Message> latest = new LinkedHashMap<>();
            synchronized (LOCK) {
                for (Message m : messages.values()) {
                    latest.put(m.sessionType + "/" + m.sessionId, m);
                }
            }
            List<Message> sorted = new ArrayList<>(latest.values());
            Collections.sort(sorted, (a, b) -> Long.compare(b.seq, a.seq));
            List<RecentContact> recents = new ArrayList<>();
            for (Message m : sorted) {
                recents.add(new Recent(m));
            }
            return success(recents);
        }

        @Override
        public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
            List<IMMessage> found = new ArrayList<>();
            if (uuids == null) {
                return found;
            }
            synchronized (LOCK) {
                for (String uuid : uuids) {
                    Message m = messages.get(uuid);
                    if (m != null) {
                        found.add(m);
                    }
                }
            }
            return found;
        }
    }

    private static final class ChatRooms implements ChatRoomService {
        @Override
        public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            // retryCount is ignored, and any non-empty room id is entered without checking that
            // the room exists, which the SDK learns from its server.
            if (data == null || TextUtils.isEmpty(data.getRoomId())) {
                return failure(BAD_PARAM);
            }
            return success(new EnterChatRoomResultData(data.getRoomId(), currentAccount()));
        }
    }

    private static String text(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    // ---- models ----

    /** A message built by MessageBuilder; kept by MsgService.sendMessage. */
    public static final class Message implements IMMessage {
        final String uuid = UUID.randomUUID().toString();
        final String sessionId;
        final SessionTypeEnum sessionType;
        final String fromAccount = currentAccount();
        final String content;
        final MsgAttachment attachment;
        long time = System.currentTimeMillis();
        long seq;

        public Message(String sessionId, SessionTypeEnum sessionType, String content, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.content = content;
            this.attachment = attachment;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public Map<String, Object> getRemoteExtension() {
            // MessageBuilder sets no remote extension.
            return null;
        }

        @Override
        public long getTime() {
            return time;
        }

        @Override
        public String toString() {
            return "IMMessage{" + sessionType + "/" + sessionId + ": " + content + "}";
        }
    }

    private static final class Recent implements RecentContact {
        private final Message latest;

        Recent(Message latest) {
            this.latest = latest;
        }

        @Override
        public String getContactId() {
            return latest.sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return latest.sessionType;
        }

        @Override
        public String getRecentMessageId() {
            return latest.uuid;
        }

        @Override
        public String getContent() {
            return latest.content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return latest.attachment;
        }

        @Override
        public long getTime() {
            return latest.time;
        }

        @Override
        public String toString() {
            return "RecentContact{" + latest.sessionType + "/" + latest.sessionId + "}";
        }
    }

    private static final class TeamData implements Team {
        final String id;
        final String creator;
        final TeamTypeEnum type;
        final long createTime = System.currentTimeMillis();
        final Map<String, MemberData> members = new LinkedHashMap<>();
        String name;
        String icon;
        String introduce;
        String announcement;
        String extension;
        VerifyTypeEnum verifyType = VerifyTypeEnum.Apply;
        TeamBeInviteModeEnum beInviteMode = TeamBeInviteModeEnum.NeedAuth;

        TeamData(String id, String creator, TeamTypeEnum type) {
            this.id = id;
            this.creator = creator;
            this.type = type == null ? TeamTypeEnum.Advanced : type;
        }

        void add(String member, TeamMemberType role) {
            if (!members.containsKey(member)) {
                members.put(member, new MemberData(id, member, role));
            }
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIcon() {
            return icon;
        }

        @Override
        public TeamTypeEnum getType() {
            return type;
        }

        @Override
        public String getAnnouncement() {
            return announcement;
        }

        @Override
        public String getIntroduce() {
            return introduce;
        }

        @Override
        public String getCreator() {
            return creator;
        }

        @Override
        public int getMemberCount() {
            synchronized (LOCK) {
                return members.size();
            }
        }

        @Override
        public int getMemberLimit() {
            return 200;
        }

        @Override
        public VerifyTypeEnum getVerifyType() {
            return verifyType;
        }

        @Override
        public long getCreateTime() {
            return createTime;
        }

        @Override
        public boolean isMyTeam() {
            String me = currentAccount();
            synchronized (LOCK) {
                return me != null && members.containsKey(me);
            }
        }

        @Override
        public void setExtension(String extension) {
            this.extension = extension;
        }

        @Override
        public String getExtension() {
            return extension;
        }

        @Override
        public String getExtServer() {
            return null;
        }

        @Override
        public TeamMessageNotifyTypeEnum getMessageNotifyType() {
            return TeamMessageNotifyTypeEnum.All;
        }

        @Override
        public TeamInviteModeEnum getTeamInviteMode() {
            return TeamInviteModeEnum.Manager;
        }

        @Override
        public TeamBeInviteModeEnum getTeamBeInviteMode() {
            return beInviteMode;
        }

        @Override
        public TeamUpdateModeEnum getTeamUpdateMode() {
            return TeamUpdateModeEnum.Manager;
        }

        @Override
        public TeamExtensionUpdateModeEnum getTeamExtensionUpdateMode() {
            return TeamExtensionUpdateModeEnum.Manager;
        }

        @Override
        public boolean isAllMute() {
            // Always false here, whatever the team's settings, whereas the SDK reports the team's
            // own mute state.
            return false;
        }

        @Override
        public TeamAllMuteModeEnum getMuteMode() {
            return TeamAllMuteModeEnum.Cancel;
        }

        @Override
        public boolean mute() {
            // Always false for every team here, unlike the SDK, where this reflects the team's
            // actual mute setting.
            return false;
        }

        @Override
        public String toString() {
            return "Team{" + id + ", " + name + "}";
        }
    }

    private static final class MemberData implements TeamMember {
        final String tid;
        final String account;
        final TeamMemberType type;
        final long joinTime = System.currentTimeMillis();
        boolean inTeam = true;

        MemberData(String tid, String account, TeamMemberType type) {
            this.tid = tid;
            this.account = account;
            this.type = type;
        }

        @Override
        public String getTid() {
            return tid;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public TeamMemberType getType() {
            return type;
        }

        @Override
        public String getTeamNick() {
            return null;
        }

        @Override
        public boolean isInTeam() {
            return inTeam;
        }

        @Override
        public Map<String, Object> getExtension() {
            return Collections.emptyMap();
        }

        @Override
        public boolean isMute() {
            return false;
        }

        @Override
        public long getJoinTime() {
            return joinTime;
        }

        @Override
        public String toString() {
            return "TeamMember{" + tid + ", " + account + ", " + type + "}";
        }
    }
}
