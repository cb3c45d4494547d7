// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// kind of team (the app creates Advanced teams).
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal, Advanced
}
