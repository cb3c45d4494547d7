// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// how a team handles join requests (Free: join without approval).
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free, Apply, Private
}
