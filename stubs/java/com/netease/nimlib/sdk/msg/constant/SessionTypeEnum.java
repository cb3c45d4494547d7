// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// kind of chat session: one-to-one (P2P) or team.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
