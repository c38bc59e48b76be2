// Stands in for Facebook's LoginManager, a sign-in service: a plain stand-in.
// Logging in signs a user in at once: it makes a current access token for the user and reports success to the
// registered callback; logging out clears the token. A login result handed back through the activity's
// onActivityResult is answered too: OK signs in, cancelled reports a cancel, any other result an error.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        callbackManager.registerHandler(LOGIN_REQUEST_CODE, this::onLoginResult);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Log.i("LoginManager", "log in asking for " + permissions);
        onLoginResult(Activity.RESULT_OK, null);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private void onLoginResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            AccessToken accessToken = new AccessToken(UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                    System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60));
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Log in failed with result " + resultCode));
        }
    }
}
