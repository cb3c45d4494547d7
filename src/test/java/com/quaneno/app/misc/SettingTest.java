/*
 * Drives the settings screen and the feedback screen against the test server. Cache size is
 * checked before and after clearing, using a file written into the cache directory. The two
 * switches are checked to hold separate states. Log out must clear the app's login flag and
 * invalidate the token on the server. Feedback must be refused while empty and then sent with a
 * phone number changed through a dialog.
 */
package com.quaneno.app.misc;

import android.content.Intent;
import android.widget.EditText;

import com.quaneno.app.MyApplication;
import com.quaneno.app.R;
import com.quaneno.app.activity.FeedbackActivity;
import com.quaneno.app.activity.LoginActivity;
import com.quaneno.app.activity.RegardActivity;
import com.quaneno.app.activity.RegisterWebViewActivity;
import com.quaneno.app.activity.SettingActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** Settings (version, cache, agreement, about, switches, log out) and feedback. */
public class SettingTest extends MiscTest {

    @Test
    public void settingsShowVersionClearTheCacheAndOpenAgreementAndAbout() throws Exception {
        signIn("13808000201");
        File cached = new File(app.getCacheDir(), "page.html");
        // 2048 bytes written to the cache show as 2048/1024 = 2.0K.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = start(SettingActivity.class, null);
        assertEquals("版本1.0", text(settings.getWindow().getDecorView(), R.id.tv_version));
        assertEquals("2.0K", text(settings.getWindow().getDecorView(), R.id.tv_cache_size));

        settings.findViewById(R.id.clear_cache).performClick();
        // Clearing needs confirmation. Afterwards the size reads in megabytes and the written file
        // is gone.
        tapInDialog("确定");
        assertEquals("0.0M", text(settings.getWindow().getDecorView(), R.id.tv_cache_size));
        assertFalse(cached.exists());
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());

        tapOpens(settings.findViewById(R.id.ll_agreement), RegisterWebViewActivity.class, null, null);
        settings.findViewById(R.id.ll_regard).performClick();
        RegardActivity about = start(RegardActivity.class, nextStarted());
        assertEquals("关于销客邦", text(about.getWindow().getDecorView(), R.id.title_name));
    }

    @Test
    public void eachSwitchKeepsItsOwnState() {
        signIn("13808000202");
        SettingActivity settings = start(SettingActivity.class, null);
        SwitchButton one = settings.findViewById(R.id.switchButton_one);
        SwitchButton two = settings.findViewById(R.id.switchButton_two);
        boolean first = one.isChecked();
        // Toggling the second switch must leave the first unchanged. The toast follows the second
        // switch's new state.
        two.toggle(false);
        assertEquals(first, one.isChecked());
        assertEquals(two.isChecked() ? "接收消息通知" : "关闭消息通知", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutOpensLoginAndEndsTheSession() {
        String token = signIn("13808000203").getString("token");
        // The flag is set first, so the log-out reset is visible.
        MyApplication.getApplication().setIslogin(true);
        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.tv_quit).performClick();
        tapInDialog("确认退出");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(MyApplication.getApplication().isIslogin());
        // Lets the log-out request finish. After that, the server rejects the old token with a
        // code other than "0".
        settle();
        assertNotEquals("0", post("my/index", "token", token).getString("code"));
    }

    @Test
    public void feedbackIsSentWithTheChosenPhone() {
        signIn("13808000204");
        // The phone shown on the screen comes from the phonenum extra.
        FeedbackActivity feedback = start(FeedbackActivity.class,
                new Intent(app, FeedbackActivity.class).putExtra("phonenum", "13808000204"));
        assertEquals("13808000204", text(feedback.getWindow().getDecorView(), R.id.phonenum));
        feedback.findViewById(R.id.btn_submit).performClick();
        // Submitting with no text is refused before any request is made.
        assertEquals("请填写您的意见或建议", ShadowToast.getTextOfLatestToast());

        feedback.findViewById(R.id.change).performClick();
        // The phone is changed through the dialog's input and confirm button. The number sent and
        // still shown after submitting is the new one.
        typeInDialog(R.id.edt_add, R.id.confirm, "13808000299");
        ((EditText) feedback.findViewById(R.id.et_issue)).setText("希望增加夜间模式");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("系统已收到，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("13808000299", text(feedback.getWindow().getDecorView(), R.id.phonenum));
    }
}
