// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// profile fields the app updates.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name,
    AVATAR
}
