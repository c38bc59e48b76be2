/*
 * Brings Firebase analytics, in-app messaging, cloud messaging and dynamic link handling together
 * behind one shared instance. init stores the activity and creates the analytics instance used by
 * setUserProperty, setUserId and logEvent. checkDeepLink binds its listeners to that same
 * activity, so init must run first. requestFcm and checkDeepLink are asynchronous: the token goes
 * to the caller's listener, while a resolved link or the fallback goes to SdkBridge.
 */
package co.braberio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FirebaseMessaging;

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
        // Triggers in-app messages tied to eventName; it does not depend on any state set in init.
        FirebaseInAppMessaging.getInstance().triggerEvent(eventName);
    }

    public void setUserProperty(final String key , final String value){
        mFirebaseAnalytics.setUserProperty(key, value);
    }

    public void setUserId(String userId){
        mFirebaseAnalytics.setUserId(userId);
    }
    
    public void logEvent(String s, Bundle result){
        mFirebaseAnalytics.logEvent(s, result);
    }

    public void requestFcm(final FirebaseTokenListener listener){
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // On failure the listener is still called, with null, so callers must handle a
                // missing token.
                if (!task.isSuccessful()) {
                    Log.w(getClass().getSimpleName(), "Fetching FCM registration token failed", task.getException());
                    listener.onTokenResponse(null);
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();
                listener.onTokenResponse(token);
            }
        });
    }

    public void checkDeepLink(final Intent intent){
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(activity, (PendingDynamicLinkData pendingDynamicLinkData) -> {
                    Log.v(LOG_TAG_NAME, "checkDeepLink success");
                    // A null result means the intent carried no dynamic link, so the intent is
                    // handed to SdkBridge to look for a custom deep link instead.
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink = pendingDynamicLinkData.getLink();
                        Log.v(LOG_TAG_NAME, "deepLink "+ deepLink);
                        SdkBridge.getInstance().setDeepLinkQuery(deepLink);
                    }else{
                        Log.v(LOG_TAG_NAME, "checkDeepLink success no custom deeplink");
                        SdkBridge.getInstance().handleCustomDeepLink(intent);
                    }
                })
                .addOnFailureListener(activity, e -> {
                    // A failed lookup falls back to the same custom deep link handling as a
                    // missing link.
                    Log.w(LOG_TAG_NAME, "getDynamicLink:onFailure", e);
                    SdkBridge.getInstance().handleCustomDeepLink(intent);
                });
    }

    public void init( Activity _activity){
        activity = _activity;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // Turns analytics collection on every time init runs.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

}
