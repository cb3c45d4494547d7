// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// team fields passed to TeamService.createTeam.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, ICON, Introduce, Announcement, VerifyType, BeInviteMode
}
