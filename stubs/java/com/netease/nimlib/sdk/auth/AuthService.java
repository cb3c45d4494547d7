// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// login (non-empty account and token succeed, else onFailed(302)) and logout of the current account.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
