// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// who may edit the team extension (a Team property type).
package com.netease.nimlib.sdk.team.constant;

public enum TeamExtensionUpdateModeEnum {
    Manager, All
}
