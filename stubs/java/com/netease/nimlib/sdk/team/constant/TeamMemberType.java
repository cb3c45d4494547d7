// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// a member's role in a team (String.valueOf gives the constant name, e.g. "Owner").
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Normal, Owner, Manager
}
