/*
 * Starts the Kochava tracker once per process, using an app GUID read from the string resource
 * kochava_guid, then forwards user properties, identity links and events to it. init looks the
 * resource up by name, starts the tracker and requests install attribution. When the install is
 * attributed, it passes the raw attribution data to SdkBridge. Every other method returns silently
 * until init has succeeded, so calls made before that, or when the resource is missing, are
 * dropped.
 */
package co.braberio.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.kochava.tracker.Tracker;
import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.events.EventApi;
import com.kochava.tracker.events.Events;
import com.kochava.tracker.log.LogLevel;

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
        // Repeat calls after a success do nothing; a failed lookup leaves isInit false, so a later
        // call can try again.
        if( isInit == true)
            return;

        // getIdentifier returns 0 when the app's package has no string resource with that name.
        int resId = _activity.getResources().getIdentifier("kochava_guid", "string", _activity.getPackageName());
        if( resId == 0){
            Log.e(LOG_TAG_NAME, "Kochava not load due to missing ID");
            return;
        }

        activity = _activity;
        String myAppId = activity.getResources().getString(resId);
        Tracker.getInstance().setLogLevel(LogLevel.INFO);
        Tracker.getInstance().startWithAppGuid(activity.getApplicationContext(), myAppId);

        Log.v(LOG_TAG_NAME, "Kochava init");
        Tracker.getInstance().getDeviceId();

        SdkBridge.getInstance().logMessage("AttributionApiEvent", "Send");

        // The callback runs later; raw data is forwarded only when the install is attributed and
        // the raw value is non-null.
        Tracker.getInstance().retrieveInstallAttribution((InstallAttributionApi attribution) -> {

            SdkBridge.getInstance().logMessage("AttributionApiEvent","Received: " + (attribution.isAttributed() ? "Attributed" : "Not Attributed"));

            if(attribution.isAttributed()){
                Log.v(LOG_TAG_NAME, "Kochava isAttributed");
                if( attribution.getRaw() != null){
                    SdkBridge.getInstance().setAttribution( attribution.getRaw().toString() );
                    Log.v(LOG_TAG_NAME, attribution.getRaw().toString());
                }
            } else{
                Log.v(LOG_TAG_NAME, "Kochava is not Attributed");
            }

        });

        // Set right after the attribution request is sent, not when it answers, so the forwarding
        // methods work at once.
        isInit = true;
    }

    public void setUserProperty(final String key , final String value){
        if( !isInit )
            return;

        Events.getInstance().registerDefaultStringParameter(key, value);
    }

    public void setUserId(String userId){
        if( !isInit )
            return;

        // The user id is linked under the fixed key UID.
        Tracker.getInstance().registerIdentityLink("UID", userId);
    }

    public void logEvent(String s, Bundle result){
        if( !isInit )
            return;

        Events.getInstance().sendWithBundle(s, result);
    }

    public void sendKochavaEvent( EventApi event){
        if( !isInit )
            return;

        event.send();
    }

}
