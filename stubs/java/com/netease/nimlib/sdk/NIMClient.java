// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// entry point that hands out the in-memory singleton services (AuthService, UserService,
// TeamService, MsgService, ChatRoomService).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.internal.NimStore;

public final class NIMClient {
    private NIMClient() {
    }

    public static <T> T getService(Class<T> clazz) {
        return NimStore.service(clazz);
    }
}
