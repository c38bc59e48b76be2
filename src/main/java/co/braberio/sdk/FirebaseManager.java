package co.braberio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import c7.m_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import s6.a_2;
import s6.b_2;

import z5.d_2;
import z5.i_2;

public class FirebaseManager {

    private static FirebaseManager mInstance=null;

    private Activity activity;

    private FirebaseAnalytics mFirebaseAnalytics;

    final String LOG_TAG_NAME = getClass().getSimpleName();

    public static FirebaseManager getInstance() {
        if( mInstance == null ){
            mInstance = new FirebaseManager();
        }
        return mInstance;
    }

    public void triggerEvent(String eventName){
        m_2.e().i(eventName);
    }

    public void setUserProperty(final String key , final String value){
        mFirebaseAnalytics.d(key, value);
    }

    public void setUserId(String userId){
        mFirebaseAnalytics.c(userId);
    }
    
    public void logEvent(String s, Bundle result){
        mFirebaseAnalytics.a(s, result);
    }

    public void requestFcm(final FirebaseTokenListener listener){
        FirebaseMessaging.l().o().c(new d_2<String>() {
            @Override
            public void onComplete(i_2<String> task) {
                if (!task.p()) {
                    Log.w(getClass().getSimpleName(), "Fetching FCM registration token failed", task.k());
                    listener.onTokenResponse(null);
                    return;
                }

                // Get new FCM registration token
                String token = task.l();
                listener.onTokenResponse(token);
            }
        });
    }

    public void checkDeepLink(final Intent intent){
        a_2.b()
                .a(intent)
                .f(activity, (b_2 pendingDynamicLinkData) -> {
                    Log.v(LOG_TAG_NAME, "checkDeepLink success");
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink = pendingDynamicLinkData.a();
                        Log.v(LOG_TAG_NAME, "deepLink "+ deepLink);
                        SdkBridge.getInstance().setDeepLinkQuery(deepLink);
                    }else{
                        Log.v(LOG_TAG_NAME, "checkDeepLink success no custom deeplink");
                        SdkBridge.getInstance().handleCustomDeepLink(intent);
                    }
                })
                .d(activity, e -> {
                    Log.w(LOG_TAG_NAME, "getDynamicLink:onFailure", e);
                    SdkBridge.getInstance().handleCustomDeepLink(intent);
                });
    }

    public void init( Activity _activity){
        activity = _activity;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        mFirebaseAnalytics.b(true);
    }

}
