/*
 * Receives the WeChat SDK's callbacks on this screen. Both onCreate and onNewIntent hand the
 * current intent to the IWXAPI, which calls onResp back. onResp stores a successful sign-in code
 * and closes the screen.
 */
package com.quaneno.app.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaneno.app.contants.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls this screen back after sign-in: the auth code is kept under "code" in the prefs
 * "WX_SP" and "authlogin" is broadcast, on which LoginActivity signs in with it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api must exist before handleIntent, and onNewIntent reuses this field, so onCreate
        // has to run first.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent returns this callback instead of the one
        // that created the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful sign-in response is kept. Any other response type or error code skips
        // straight to finish.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // apply updates the in-memory preferences at once, so a receiver in this process can
            // read the code as soon as the broadcast arrives.
            getSharedPreferences("WX_SP", Context.MODE_PRIVATE).edit()
                    .putString("code", ((SendAuth.Resp) resp).code).apply();
            sendBroadcast(new Intent("authlogin"));
        }
        // Runs for every response, so the screen never stays open after a callback.
        finish();
    }
}
