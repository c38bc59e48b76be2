// Stands in for Facebook's LoginManager (obfuscated com.facebook.login.d0_2), a sign-in service: a plain stand-in.
// Logging in signs a user in at once: it makes a current access token for the user and reports success to the
// registered callback; logging out clears the token. A login result handed back through the activity's
// onActivityResult is answered too: OK signs in, cancelled reports a cancel, any other result an error.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import j2.a_2;
import j2.n_2;
import j2.p_2;
import j2.s_2;

import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class d0_2 {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static final d0_2 instance = new d0_2();

    private p_2<f0_2> callback;

    public static d0_2 i() {
        return instance;
    }

    public void q(n_2 callbackManager, p_2<f0_2> callback) {
        this.callback = callback;
        callbackManager.registerHandler(LOGIN_REQUEST_CODE, this::onLoginResult);
    }

    public void l(Activity activity, Collection<String> permissions) {
        Log.i("LoginManager", "log in asking for " + permissions);
        onLoginResult(Activity.RESULT_OK, null);
    }

    public void m() {
        a_2.setCurrentAccessToken(null);
    }

    private void onLoginResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            a_2 accessToken = new a_2(UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                    System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60));
            a_2.setCurrentAccessToken(accessToken);
            callback.onSuccess(new f0_2(accessToken));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new s_2("Log in failed with result " + resultCode));
        }
    }
}
