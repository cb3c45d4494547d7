// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// whether an invitee must agree before being added (NoAuth: added directly).
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum {
    NeedAuth, NoAuth
}
