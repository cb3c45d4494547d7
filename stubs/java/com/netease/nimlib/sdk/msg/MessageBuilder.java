// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// builds text and custom (attachment) messages from the current account to a session.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.internal.NimStore;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new NimStore.Message(sessionId, sessionType, text, null);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment) {
        return new NimStore.Message(sessionId, sessionType, content, attachment);
    }
}
