package co.braberio.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.o_2;
import com.facebook.login.d0_2;

import j2.a_2;
import j2.f0_2;
import j2.n_2;
import j2.p_2;
import j2.s_2;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;

public class FacebookManager {

    private static FacebookManager mInstance= null;

    private Activity activity;
    private o_2 logger;

    private FacebookListener facebookListener =null;

    public n_2 callbackManager = null;

    final String LOG_TAG_NAME = getClass().getSimpleName();

    public static FacebookManager getInstance() {
        if( mInstance == null ){
            mInstance = new FacebookManager();
        }
        return mInstance;
    }

    public String getCurrentAccessToken(){
        a_2 accessToken = a_2.d();
        if( accessToken ==null || accessToken.p()){
            return null;
        }else{
            return accessToken.n();
        }
    }

    public String getCurrentUserId(){
        a_2 accessToken = a_2.d();
        if( accessToken ==null || accessToken.p()){
            return null;
        }else{
            return accessToken.o();
        }
    }

    public void init( Activity _activity){
        f0_2.W(true);
        f0_2.V(true);

        activity = _activity;
        logger = o_2.d(activity);
        Log.v(LOG_TAG_NAME, "init");
        callbackManager = n_2.a_2.a();
        d0_2.i().q(callbackManager,new p_2<com.facebook.login.f0_2>(){
            @Override
            public void onCancel() {
                Log.v(LOG_TAG_NAME, "login cancel");
                facebookListener.onLoginFail();
            }

            @Override
            public void onError(s_2 exception) {
                Log.v(LOG_TAG_NAME, "login fail");
                Log.v(LOG_TAG_NAME, String.valueOf(exception.getMessage()));
                facebookListener.onLoginFail();
            }

            @Override
            public void onSuccess(com.facebook.login.f0_2 loginResult) {
                Log.v(LOG_TAG_NAME, "login success");
                if( facebookListener != null){
                    FacebookLoginData result = new FacebookLoginData(true, getCurrentAccessToken(), getCurrentUserId());
                    facebookListener.onLoginSuccess(result);
                }
            }
        });
    }

    public boolean isConnected(){
        a_2 accessToken = a_2.d();
        return accessToken != null && !accessToken.p();
    }

    public void logEvent(String s, Bundle result){
        logger.b(s, result);
    }

    public void logPurchase(double price, String currencyCode ){
        logger.c( BigDecimal.valueOf(price), Currency.getInstance(currencyCode) );
    }

    public  void login() throws IOException {
        Log.v(LOG_TAG_NAME, "facebook login");
        d0_2.i().l(activity, Arrays.asList( "public_profile"));
    }

    public  void logout() {
        d0_2.i().m();
    }

    public void setFacebookListener( FacebookListener _facebookListener){
        facebookListener= _facebookListener;
    }

}
