/*
 * Tests WeChat sign-in without WeChat itself. signInWithWeChat taps the WeChat button on
 * LoginActivity, then feeds WXEntryActivity an auth response. The test then waits for the login
 * screen to close and returns the next screen it opened. An unknown code goes to phone binding,
 * which then leads to profile completion. The same code after binding goes straight to
 * MainActivity.
 */
package com.quaneno.app.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.quaneno.app.R;
import com.quaneno.app.support.AppTest;
import com.quaneno.app.support.TestServer;
import com.quaneno.app.util.SharedPreferencesUtils;
import com.quaneno.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** WeChat sign-in; an unbound account binds a phone first, a bound one goes to the main screen. */
public class WeChatLoginTest extends AppTest {

    /** WeChat answers the sign-in request by calling WXEntryActivity back with an auth code. */
    private Intent signInWithWeChat(String code) {
        // Permissions are granted so LoginActivity does not stop for PermissionsActivity.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.wechat).performClick();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The response's errCode is left at 0, which equals ERR_OK, so WXEntryActivity stores the
        // code and sends "authlogin" to the login screen.
        start(WXEntryActivity.class, null).onResp(resp);
        waitUntil(login::isFinishing);
        return nextStarted();
    }

    @Test
    public void aResumedLoginScreenListensForWeChatOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A pause then resume must still leave exactly one "authlogin" receiver registered; a
        // second one would handle each sign-in twice.
        Robolectric.buildActivity(LoginActivity.class).setup().pause().resume();
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent("authlogin")).size());
    }

    @Test
    public void unboundAccountBindsAPhoneThenBoundAccountSignsIn() {
        // The first sign-in with this code finds no bound phone, so binding opens. Its openid
        // extra matches the one kept under "wxopenid" in WX_SP.
        Intent bind = signInWithWeChat("wx-code-13802000021");
        assertEquals(RegisteredBindingActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(bind.getStringExtra("openid"),
                app.getSharedPreferences("WX_SP", 0).getString("wxopenid", ""));

        RegisteredBindingActivity binding = start(RegisteredBindingActivity.class, bind);
        EditText phone = binding.findViewById(R.id.edt_phonenumber);
        phone.setText("13802000021");
        binding.findViewById(R.id.ll_getcode).performClick();
        // Waits until the server has issued an SMS code for the number before typing it.
        waitUntil(() -> TestServer.smsCode("13802000021") != null);
        ((EditText) binding.findViewById(R.id.edt_codenumber)).setText(TestServer.smsCode("13802000021"));
        shadowOf(getMainLooper()).idle();
        binding.findViewById(R.id.btn_binding).performClick();
        waitUntil(binding::isFinishing);
        // A newly bound account still lacks a profile, so CompleteInformationActivity follows.
        assertEquals(CompleteInformationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The profile is filled in through the API, so the next sign-in counts as a complete
        // account.
        post("user/getinformation", "token", (String) SharedPreferencesUtils.getParam(app, "token", ""),
                "name", "赵六", "sex", "1", "cityid", "101", "companyname", "全诺", "companyposition", "设计师");

        // Clearing the token signs the app out before the second WeChat sign-in.
        SharedPreferencesUtils.setParam(app, "token", "");
        // The same code now maps to a bound, complete account, so sign-in goes to MainActivity.
        assertEquals(MainActivity.class.getName(),
                signInWithWeChat("wx-code-13802000021").getComponent().getClassName());
        assertEquals(bind.getStringExtra("openid"), app.getSharedPreferences("WX_SP", 0).getString("wxopenid", ""));
        // The name saved through the API is written to local preferences on sign-in.
        assertEquals("赵六", SharedPreferencesUtils.getParam(app, "name", ""));
    }
}
