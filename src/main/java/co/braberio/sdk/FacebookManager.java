/*
 * Wraps the Facebook SDK in one shared instance. init stores the activity, creates an app events
 * logger and registers a login callback on the LoginManager. login then starts a read-permission
 * login, and the callback passes the outcome to the listener set with setFacebookListener. The
 * token and user id getters read the SDK's current access token and treat an expired token as
 * absent. logEvent and logPurchase go through the logger created in init, so init must run before
 * them.
 */
package co.braberio.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;

public class FacebookManager {

    /**
     * Created on the first getInstance call; later calls return the same object, so the state set
     * by init and setFacebookListener is shared by every caller.
     */
    private static FacebookManager mInstance= null;

    private Activity activity;
    private AppEventsLogger logger;

    private FacebookListener facebookListener =null;

    /**
     * Created in init and bound to the login callback; it stays null until init has run.
     */
    public CallbackManager callbackManager = null;

    final String LOG_TAG_NAME = getClass().getSimpleName();

    public static FacebookManager getInstance() {
        if( mInstance == null ){
            mInstance = new FacebookManager();
        }
        return mInstance;
    }

    public String getCurrentAccessToken(){
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Returns null both when nobody is logged in and when the token has expired, so callers
        // cannot tell these two cases apart.
        if( accessToken ==null || accessToken.isExpired()){
            return null;
        }else{
            return accessToken.getToken();
        }
    }

    public String getCurrentUserId(){
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if( accessToken ==null || accessToken.isExpired()){
            return null;
        }else{
            return accessToken.getUserId();
        }
    }

    public void init( Activity _activity){
        // Turns on SDK auto initialization and automatic app event logging before the logger is
        // created and the login callback is registered below.
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.setAutoLogAppEventsEnabled(true);

        activity = _activity;
        logger = AppEventsLogger.newLogger(activity);
        Log.v(LOG_TAG_NAME, "init");
        callbackManager = CallbackManager.Factory.create();
        // Cancel and error both end in onLoginFail, so the listener sees no difference between
        // them; success builds its data from the SDK's current token rather than from loginResult.
        LoginManager.getInstance().registerCallback(callbackManager,new FacebookCallback<LoginResult>(){
            @Override
            public void onCancel() {
                Log.v(LOG_TAG_NAME, "login cancel");
                facebookListener.onLoginFail();
            }

            @Override
            public void onError(FacebookException exception) {
                Log.v(LOG_TAG_NAME, "login fail");
                Log.v(LOG_TAG_NAME, String.valueOf(exception.getMessage()));
                facebookListener.onLoginFail();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.v(LOG_TAG_NAME, "login success");
                if( facebookListener != null){
                    // Reads the token and user id back through the getters, which give null if the
                    // token is already expired; the first argument is the constant true.
                    FacebookLoginData result = new FacebookLoginData(true, getCurrentAccessToken(), getCurrentUserId());
                    facebookListener.onLoginSuccess(result);
                }
            }
        });
    }

    public boolean isConnected(){
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

    public void logEvent(String s, Bundle result){
        logger.logEvent(s, result);
    }

    public void logPurchase(double price, String currencyCode ){
        // BigDecimal.valueOf uses the double's shortest decimal form, so 1.99 stays 1.99;
        // currencyCode must be an ISO 4217 code, or Currency.getInstance throws
        // IllegalArgumentException.
        logger.logPurchase( BigDecimal.valueOf(price), Currency.getInstance(currencyCode) );
    }

    public  void login() throws IOException {
        Log.v(LOG_TAG_NAME, "facebook login");
        // Asks only for the public_profile read permission; the result arrives later through the
        // callback registered in init.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList( "public_profile"));
    }

    public  void logout() {
        LoginManager.getInstance().logOut();
    }

    public void setFacebookListener( FacebookListener _facebookListener){
        facebookListener= _facebookListener;
    }

}
