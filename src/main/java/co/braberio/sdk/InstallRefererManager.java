package co.braberio.sdk;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

public class InstallRefererManager {

    private static InstallRefererManager mInstance = null;

    private InstallReferrerClient referrerClient;

    final String LOG_TAG_NAME = getClass().getSimpleName();

    public static InstallRefererManager getInstance() {
        if( mInstance == null ){
            mInstance = new InstallRefererManager();
        }
        return mInstance;
    }

    public void init(Activity activity) {
        referrerClient = InstallReferrerClient.newBuilder(activity).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Log.v(LOG_TAG_NAME, "onInstallReferrerSetupFinished " + responseCode);
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        SdkBridge.getInstance().setInstallReferer(referrerClient.getInstallReferrer().getInstallReferrer());
                    } catch (RemoteException e) {
                        Log.e(LOG_TAG_NAME, "getInstallReferrer failed", e);
                    }
                }
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(LOG_TAG_NAME, "onInstallReferrerServiceDisconnected");
            }
        });
    }
}
