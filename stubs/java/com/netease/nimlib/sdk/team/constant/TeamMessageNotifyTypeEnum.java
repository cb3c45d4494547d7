// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// which team messages notify (a Team property type).
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All, Manager, Mute
}
