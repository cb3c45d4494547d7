// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// one entry of the recent-session list: a session and its latest message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getRecentMessageId();

    String getContent();

    MsgAttachment getAttachment();

    long getTime();
}
