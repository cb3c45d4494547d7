/*
 * Builds a notice of each kind and checks both places they show. Another user comments on the
 * poster's post. A test hook approves the poster's card authentication. A chat message is sent
 * through the NIM SDK. The messages tab then lists the recent chat, and the notice centre lists
 * the comment on its first page and the authentication result on its second.
 */
package com.quaneno.app.misc;

import android.view.View;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.quaneno.app.R;
import com.quaneno.app.activity.InformMainActivity;
import com.quaneno.app.activity.MainActivity;

import org.junit.Test;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;

/** The messages tab (recent chats) and the notice centre (comments on my posts, authentication results). */
public class NoticeTest extends MiscTest {

    @Test
    public void messagesTabShowsRecentChatsAndNoticesOfCommentsAndAuthentications() throws Exception {
        String other = signInComplete("13808000302", "评论者乙").getString("token");
        String me = signInComplete("13808000301", "发帖者甲").getString("token");
        String post = addDynamic(me, "周末团建", "");
        // parent_id 0 makes this a top-level comment on the post, which should produce a notice
        // for its author.
        post("Homelist/comment_set", "token", other, "data_type", "1", "data_id", post, "comment", "照片呢？", "parent_id", "0");
        post("My/authentication", "token", me, "type", "1", "picture", server + "/uploads/placeholder-card.png");
        // The test hook approves the authentication submitted just above, so a result notice
        // exists.
        HTTP.newCall(new Request.Builder().url(server + "/__test/review_authentication?telephone=13808000301&type=1&status=1")
                .build()).execute().close();
        // The chat goes to account 9059 as a one-to-one text message.
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("9059", SessionTypeEnum.P2P, "明天见"), false);

        MainActivity main = mainOnTab(R.id.rb_information);
        ListView chats = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.recent_contacts_fragment).getView();
        waitUntil(() -> chats.getAdapter().getCount() > 0);
        // Each recent-chat item reads as the account, a newline, then the last message.
        assertEquals("9059\n明天见", chats.getAdapter().getItem(0));

        main.findViewById(R.id.ll_inform).performClick();
        // The notice centre is built from the intent that the inform row started.
        InformMainActivity notices = start(InformMainActivity.class, nextStarted());
        View comment = row(notices, 0, 0);
        assertEquals("评论者乙 · 经理", text(comment, R.id.tv_name));
        assertEquals("动态", text(comment, R.id.tv_type));
        assertEquals("照片呢？", text(comment, R.id.content));
        assertEquals("您提交的名片认证已通过审核", text(row(notices, 1, 0), R.id.content));
    }
}
