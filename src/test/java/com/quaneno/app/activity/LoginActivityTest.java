/*
 * Drives LoginActivity against the test server. It covers the SMS countdown, a successful phone
 * login, refusals for a missing agreement tick, a wrong code or no network, the agreement page and
 * the permission request. open() grants the permissions up front. requestCode() types the phone,
 * taps "get code", waits for the "sent" toast and returns the code the server issued. Tests that
 * go offline restart the server before they end.
 */
package com.quaneno.app.activity;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quaneno.app.R;
import com.quaneno.app.permissions.PermissionsActivity;
import com.quaneno.app.support.AppTest;
import com.quaneno.app.support.TestServer;
import com.quaneno.app.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS code, phone login, user agreement, permissions. */
public class LoginActivityTest extends AppTest {

    private LoginActivity open() {
        // Granting storage and camera first keeps LoginActivity from launching
        // PermissionsActivity; the last test leaves them out on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return start(LoginActivity.class, null);
    }

    private void type(LoginActivity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.edt_phonenumber)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_codenumber)).setText(code);
    }

    private String requestCode(LoginActivity login, String phone) {
        // The code field is cleared so only the phone number is present when the code is
        // requested.
        type(login, phone, "");
        shadowOf(getMainLooper()).idle();
        login.findViewById(R.id.ll_getcode).performClick();
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return TestServer.smsCode(phone);
    }

    @Test
    public void getCodeSendsSmsAndCountsDown() {
        LoginActivity login = open();
        // With no phone number typed, the tap only shows the "enter phone" toast and sends
        // nothing.
        login.findViewById(R.id.ll_getcode).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        assertNotNull(requestCode(login, "13802000001"));
        TextView getCode = login.findViewById(R.id.tv_getcode);
        // After a code is sent, the label counts down and the button stops taking clicks.
        assertTrue(getCode.getText().toString().endsWith("秒后重发"));
        assertFalse(login.findViewById(R.id.ll_getcode).isClickable());
        // After 61 seconds of looper time the countdown has ended and the label reads "重新获取"
        // again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", getCode.getText().toString());
    }

    @Test
    public void loginWithTheIssuedCodeStoresTheSessionAndCompletesANewProfile() {
        LoginActivity login = open();
        String code = requestCode(login, "13802000002");
        type(login, "13802000002", code);
        ((CheckBox) login.findViewById(R.id.select)).setChecked(true);
        // The agreement box is ticked just before this, as login is refused without it.
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        // A brand-new number has no profile, so login goes on to CompleteInformationActivity.
        assertEquals(CompleteInformationActivity.class.getName(), nextStarted().getComponent().getClassName());
        String token = (String) SharedPreferencesUtils.getParam(app, "token", "");
        // The server answers code "0" when the stored token is used, which shows the saved session
        // is valid.
        assertEquals("0", post("user/city", "type", "1", "token", token).getString("code"));
        // After login the stored userid and accid hold the same value.
        assertEquals(SharedPreferencesUtils.getParam(app, "userid", ""), SharedPreferencesUtils.getParam(app, "accid", ""));
    }

    @Test
    public void loginIsRefusedWithoutAgreementOrWithAWrongCodeOrOffline() throws Exception {
        LoginActivity login = open();
        String code = requestCode(login, "13802000003");
        type(login, "13802000003", code);
        // The agreement box is still unticked here, so the refusal comes before any request.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.select)).setChecked(true);
        // Picks a code that cannot match the issued one: "222222" if the server issued "111111",
        // otherwise "111111".
        type(login, "13802000003", code.equals("111111") ? "222222" : "111111");
        shadowOf(getMainLooper()).idle();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A rejected code must leave no token behind.
        assertEquals("", SharedPreferencesUtils.getParam(app, "token", ""));

        offline();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // The server is restarted so later tests find it running.
        TestServer.start();
    }

    @Test
    public void agreementOpensFromLoginAndFromSettings() {
        LoginActivity login = open();
        login.findViewById(R.id.user_agreement).performClick();
        RegisterWebViewActivity page = started(RegisterWebViewActivity.class);
        // The extra's default is true here, so reading false proves the screen set isOpenFile to
        // false explicitly.
        assertFalse(page.getIntent().getBooleanExtra("isOpenFile", true));
        assertEquals(server + "/index.php/api/User/agreement", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        SettingActivity settings = start(SettingActivity.class, null);
        settings.findViewById(R.id.ll_agreement).performClick();
        // Settings launches the page through a plain start, so its intent is taken from
        // nextStarted and started here.
        page = start(RegisterWebViewActivity.class, nextStarted());
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server + "/index.php/api/User/agreement", url);
    }

    @Test
    public void missingPermissionsAreAskedForAndARefusalLeaves() {
        // Without granted permissions, LoginActivity starts PermissionsActivity for a result.
        // Answering PERMISSIONS_DENIED makes it finish.
        LoginActivity login = start(LoginActivity.class, null);
        Intent ask = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        shadowOf(login).receiveResult(ask, PermissionsActivity.PERMISSIONS_DENIED, null);
        assertTrue(login.isFinishing());
    }
}
