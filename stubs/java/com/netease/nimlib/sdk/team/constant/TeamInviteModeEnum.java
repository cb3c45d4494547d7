// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// who may invite members (a Team property type).
package com.netease.nimlib.sdk.team.constant;

public enum TeamInviteModeEnum {
    Manager, All
}
