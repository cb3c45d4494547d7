// Stand-in for the NetEase IM SDK (not served in the form the app uses):
// the payload of a custom message; toJson gives its JSON form.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
