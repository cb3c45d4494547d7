// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// whole-team mute mode (a Team property type).
package com.netease.nimlib.sdk.team.constant;

public enum TeamAllMuteModeEnum {
    Cancel, MuteNormal, MuteALL
}
