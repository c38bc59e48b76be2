package co.braberio.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import ba.a_2;

import com.kochava.tracker.Tracker;
import com.kochava.tracker.events.Events;

import r9.b_2;

public class KochavaManager {

    private static KochavaManager mInstance=null;

    private Activity activity;

    private boolean isInit = false;

    final String LOG_TAG_NAME = getClass().getSimpleName();

    public static KochavaManager getInstance() {
        if( mInstance == null ){
            mInstance = new KochavaManager();
        }
        return mInstance;
    }

    public void init(Activity _activity){
        if( isInit == true)
            return;

        int resId = _activity.getResources().getIdentifier("kochava_guid", "string", _activity.getPackageName());
        if( resId == 0){
            Log.e(LOG_TAG_NAME, "Kochava not load due to missing ID");
            return;
        }

        activity = _activity;
        String myAppId = activity.getResources().getString(resId);
        Tracker.getInstance().e(a_2.INFO);
        Tracker.getInstance().d(activity.getApplicationContext(), myAppId);

        Log.v(LOG_TAG_NAME, "Kochava init");
        Tracker.getInstance().a();

        SdkBridge.getInstance().logMessage("AttributionApiEvent", "Send");

        Tracker.getInstance().c((b_2 attribution) -> {

            SdkBridge.getInstance().logMessage("AttributionApiEvent","Received: " + (attribution.c() ? "Attributed" : "Not Attributed"));

            if(attribution.c()){
                Log.v(LOG_TAG_NAME, "Kochava isAttributed");
                if( attribution.a() != null){
                    SdkBridge.getInstance().setAttribution( attribution.a().toString() );
                    Log.v(LOG_TAG_NAME, attribution.a().toString());
                }
            } else{
                Log.v(LOG_TAG_NAME, "Kochava is not Attributed");
            }

        });

        isInit = true;
    }

    public void setUserProperty(final String key , final String value){
        if( !isInit )
            return;

        Events.getInstance().f(key, value);
    }

    public void setUserId(String userId){
        if( !isInit )
            return;

        Tracker.getInstance().b("UID", userId);
    }

    public void logEvent(String s, Bundle result){
        if( !isInit )
            return;

        Events.getInstance().h(s, result);
    }

    public void sendKochavaEvent( v9.b_2 event){
        if( !isInit )
            return;

        event.h();
    }

}
