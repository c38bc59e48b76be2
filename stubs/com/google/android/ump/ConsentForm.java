// Stands in for the User Messaging Platform's ConsentForm: a plain stand-in whose user consents a second after it shows.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        Log.i("UserMessagingPlatform", "consent form shown over " + activity.getLocalClassName());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ConsentInformation.instance.obtain();
            listener.onConsentFormDismissed(null);
        }, 1000);
    }
}
